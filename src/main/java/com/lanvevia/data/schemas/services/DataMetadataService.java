/*
 * Metadata grouped by model: findOne and deleteOne work by row id, findAll and delete by model id,
 * and save inserts or updates.
 */
package com.lanvevia.data.schemas.services;

import com.lanvevia.data.schemas.models.DataMetadata;

import java.util.List;

public interface DataMetadataService {


    DataMetadata findOne(String id);

    List<DataMetadata> findAll(String modelId);

    int save(DataMetadata entity);

    int deleteOne(String id);

    int delete(String id);

}
