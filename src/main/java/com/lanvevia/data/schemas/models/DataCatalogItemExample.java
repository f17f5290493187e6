/*
 * Item query conditions; its groups are plain GeneratedCriteria, with no condition methods added.
 */
package com.lanvevia.data.schemas.models;

/**
 * 数据目录项查询条件
 *
 */
public class DataCatalogItemExample extends BaseExample<BaseExample.GeneratedCriteria> {

    @Override
    protected GeneratedCriteria newCriteria() {
        return new GeneratedCriteria();
    }
}
