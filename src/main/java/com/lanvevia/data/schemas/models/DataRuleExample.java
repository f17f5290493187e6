/*
 * Rule query conditions whose groups add andNameLike, a one-value like condition on the name
 * column that returns the group for chaining.
 */
package com.lanvevia.data.schemas.models;

/**
 * 数据规则查询条件
 *
 */
public class DataRuleExample extends BaseExample<DataRuleExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {

        public Criteria andNameLike(String value) {
            addCriterion("name like", value);
            return this;
        }
    }
}
