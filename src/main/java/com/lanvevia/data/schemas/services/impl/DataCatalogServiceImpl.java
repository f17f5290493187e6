/*
 * Pass-through to the catalog mapper: example queries, the properties tree and the property list
 * for one catalog id, each returned as the mapper builds it.
 */
package com.lanvevia.data.schemas.services.impl;

import com.lanvevia.data.schemas.mappers.DataCatalogMapper;
import com.lanvevia.data.schemas.models.DataCatalog;
import com.lanvevia.data.schemas.models.DataCatalogExample;
import com.lanvevia.data.schemas.services.DataCatalogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataCatalogServiceImpl implements DataCatalogService {

    @Autowired
    private DataCatalogMapper mapper;

    @Override
    public List<DataCatalog> findAll(DataCatalogExample example) {
        return mapper.selectByExample(example);
    }

    @Override
    public List<DataCatalog> getPropsTree(){
        return mapper.getPropsTree();
    }

    @Override
    public List<DataCatalog> propsList(String id){
        return mapper.propsList(id);
    }


}
