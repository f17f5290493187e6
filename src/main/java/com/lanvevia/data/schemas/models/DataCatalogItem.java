/*
 * Bean for a catalog item with an id, a name and a parentId. In the tests, parentId holds either a
 * catalog id or another item's id, and these links form the tree.
 */
package com.lanvevia.data.schemas.models;

/**
 * 数据目录项
 *
 */
public class DataCatalogItem {

    private String id;

    private String parentId;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
