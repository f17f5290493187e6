/*
 * Bean for one metadata field of a data model: its own id, the modelId of the model it belongs to,
 * a name, and creation and modification dates.
 */
package com.lanvevia.data.schemas.models;

import java.util.Date;

/**
 * 元数据
 *
 */
public class DataMetadata {

    private String id;

    /**
     * Links the field to a DataModel id; the tests list a model's fields by this value, and
     * DataMetadataExample filters on the model_id column.
     */
    private String modelId;

    private String name;

    private Date createdDate;

    private Date modifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
