/*
 * Metadata query conditions whose groups add andModelIdEqualTo, which records a one-value model_id
 * equality and returns the group so that calls can chain.
 */
package com.lanvevia.data.schemas.models;

/**
 * 元数据查询条件
 *
 */
public class DataMetadataExample extends BaseExample<DataMetadataExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {

        public Criteria andModelIdEqualTo(String value) {
            addCriterion("model_id =", value);
            return this;
        }
    }
}
