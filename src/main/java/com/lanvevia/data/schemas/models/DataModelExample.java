/*
 * Model query conditions whose groups add a like condition on display_name and a between condition
 * on created_date. Each method returns the group so that calls can chain.
 */
package com.lanvevia.data.schemas.models;

import java.util.Date;

/**
 * 数据模型查询条件
 *
 */
public class DataModelExample extends BaseExample<DataModelExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {

        public Criteria andDisplayNameLike(String value) {
            addCriterion("display_name like", value);
            return this;
        }

        /**
         * Both dates go into one Criterion that is marked as between.
         */
        public Criteria andCreatedDateBetween(Date value1, Date value2) {
            addCriterion("created_date between", value1, value2);
            return this;
        }
    }
}
