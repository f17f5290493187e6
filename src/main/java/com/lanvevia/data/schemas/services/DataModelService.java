/*
 * Data model storage; save returns the model's id, which is generated when the model is new.
 */
package com.lanvevia.data.schemas.services;

import com.lanvevia.data.schemas.models.DataModel;
import com.lanvevia.data.schemas.models.DataModelExample;

import java.util.List;

public interface DataModelService {

    List<DataModel> findAll(DataModelExample example);

    String save(DataModel entity);

    int delete(String id);

    DataModel findOne(String id);

}
