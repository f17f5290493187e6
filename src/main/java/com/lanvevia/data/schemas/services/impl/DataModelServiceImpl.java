/*
 * Stores data models through the model mapper; save gives new models a generated id and returns
 * the id whether it inserted or updated.
 */
package com.lanvevia.data.schemas.services.impl;

import com.lanvevia.data.schemas.mappers.DataModelMapper;
import com.lanvevia.data.schemas.models.DataModel;
import com.lanvevia.data.schemas.models.DataModelExample;
import com.lanvevia.data.schemas.services.DataModelService;
import com.lanvevia.digitalnumber.DigitalNumberContext;
import com.lanvevia.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataModelServiceImpl implements DataModelService {

    @Autowired
    private DataModelMapper dataModelMapper;

    @Override
    public List<DataModel> findAll(DataModelExample example) {
        return dataModelMapper.selectByExample(example);
    }

    @Override
    public String save(DataModel entity) {
        Date date = new Date();
        String id = entity.getId();
        // A null or empty id means a new model: for example, an entity with id "" gets a fresh
        // generated id, which is both set on the entity and returned.
        if (StringUtil.isNullOrEmpty(id)) {
            id = DigitalNumberContext.generate("Key_Guid");
            entity.setId(id);
            entity.setCreatedDate(date);
            entity.setModifiedDate(date);
            dataModelMapper.insert(entity);
        } else {
            entity.setModifiedDate(date);
            // As in DataMetadataServiceImpl, this update writes all columns, so createdDate must
            // be present on the entity to keep its value.
            dataModelMapper.updateByPrimaryKey(entity);
        }

        // The insert or update row count is discarded, and only the id comes back.
        return id;
    }

    @Override
    public int delete(String id) {
        return dataModelMapper.deleteByPrimaryKey(id);
    }

    @Override
    public DataModel findOne(String id) {
        return dataModelMapper.selectByPrimaryKey(id);
    }


}
