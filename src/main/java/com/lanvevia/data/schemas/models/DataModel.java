/*
 * Bean for a data model: an id, a displayName, and creation and modification dates. The model's
 * fields are kept apart, as DataMetadata rows that carry this id as their modelId.
 */
package com.lanvevia.data.schemas.models;

import java.util.Date;

/**
 * 数据模型
 *
 */
public class DataModel {

    private String id;

    /**
     * The tests look models up by this value in the display_name column, and DataModelExample
     * filters on it with like.
     */
    private String displayName;

    private Date createdDate;

    private Date modifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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
