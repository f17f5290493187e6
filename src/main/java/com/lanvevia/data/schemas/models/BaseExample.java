/*
 * Common base of the query-condition objects: an order-by text plus a list of condition groups,
 * where each group is a list of Criterion entries. Each entry holds a condition fragment and one
 * or two values. Subclasses supply newCriteria, so createCriteria returns their own group type
 * with its typed condition methods, while the list stays typed as C. The example keeps the list
 * that getOredCriteria hands out, so callers see any later additions to it.
 */
package com.lanvevia.data.schemas.models;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询条件的公共部分: or 条件组, 条件项与排序
 *
 */
public abstract class BaseExample<C extends BaseExample.GeneratedCriteria> {

    protected String orderByClause;

    /**
     * Starts empty, and createCriteria is the only method here that adds to it; getOredCriteria
     * returns this same list, not a copy.
     */
    protected List<C> oredCriteria = new ArrayList<>();

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * The first criteria created joins the where clause; later ones stand alone.
     */
    public C createCriteria() {
        // newCriteria builds a fresh group on each call, so two groups never share their criterion
        // lists.
        C criteria = newCriteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C newCriteria();

    public static class GeneratedCriteria {

        protected List<Criterion> criteria = new ArrayList<>();

        /**
         * False for a group to which no condition has been added yet.
         */
        public boolean isValid() {
            return !criteria.isEmpty();
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        /**
         * Single-value form: secondValue is null and betweenValue false, as for "model_id =" with
         * one id.
         */
        protected void addCriterion(String condition, Object value) {
            criteria.add(new Criterion(condition, value, null, false));
        }

        /**
         * Two-value form for ranges: betweenValue true marks that both values belong to one
         * condition, as for "created_date between" with a start date and an end date.
         */
        protected void addCriterion(String condition, Object value1, Object value2) {
            criteria.add(new Criterion(condition, value1, value2, true));
        }
    }

    public static class Criterion {

        private final String condition;

        private final Object value;

        private final Object secondValue;

        private final boolean betweenValue;

        protected Criterion(String condition, Object value, Object secondValue, boolean betweenValue) {
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
            this.betweenValue = betweenValue;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public Object getSecondValue() {
            return secondValue;
        }

        public boolean isBetweenValue() {
            return betweenValue;
        }
    }
}
