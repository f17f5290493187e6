/*
 * Label query conditions; its groups are plain GeneratedCriteria, with no condition methods added.
 */
package com.lanvevia.data.schemas.models;

/**
 * 数据标签查询条件
 *
 */
public class DataLabelExample extends BaseExample<BaseExample.GeneratedCriteria> {

    @Override
    protected GeneratedCriteria newCriteria() {
        return new GeneratedCriteria();
    }
}
