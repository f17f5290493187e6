/*
 * Stores labels through the label mapper and stamps dates on save; a null or empty id selects
 * insert, any other id selects update.
 */
package com.lanvevia.data.schemas.services.impl;

import com.lanvevia.data.schemas.mappers.DataLabelMapper;
import com.lanvevia.data.schemas.models.DataLabel;
import com.lanvevia.data.schemas.models.DataLabelExample;
import com.lanvevia.data.schemas.services.DataLabelService;
import com.lanvevia.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataLabelServiceImpl implements DataLabelService {

    @Autowired
    private DataLabelMapper dataLabelMapper;


    @Override
    public List<DataLabel> findAll(DataLabelExample dataLabelExample) {
        return dataLabelMapper.selectByExample(dataLabelExample);
    }

    @Override
    public int save(DataLabel dataLabel) {
        // Set before the branch, so both inserts and updates get a fresh modified date.
        dataLabel.setModifiedDate(new Date());
        // No id is generated here, so a new label is inserted with whatever id it carries.
        if (StringUtil.isNullOrEmpty(dataLabel.getId())) {
            dataLabel.setCreatedDate(new Date());
            return dataLabelMapper.insert(dataLabel);
        } else {
            // The selective update skips null fields, so createdDate, left unset on this path,
            // keeps its stored value.
            return dataLabelMapper.updateByPrimaryKeySelective(dataLabel);
        }
    }

    @Override
    public int delete(String id) {
        return dataLabelMapper.deleteByPrimaryKey(id);
    }
}
