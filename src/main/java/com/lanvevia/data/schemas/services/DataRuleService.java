/*
 * Rule storage contract: query by example, an insert-or-update save, and delete by rule id.
 */
package com.lanvevia.data.schemas.services;

import com.lanvevia.data.schemas.models.DataRule;
import com.lanvevia.data.schemas.models.DataRuleExample;

import java.util.List;

public interface DataRuleService {

    List<DataRule> findAll(DataRuleExample example);

    int save(DataRule dataRule);

    int delete(String ruleId);

}
