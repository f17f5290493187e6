/*
 * Stores data rules through the rule mapper, stamps dates on save, and chooses insert or update by
 * whether the id is empty.
 */
package com.lanvevia.data.schemas.services.impl;

import com.lanvevia.data.schemas.mappers.DataRuleMapper;
import com.lanvevia.data.schemas.models.DataRule;
import com.lanvevia.data.schemas.models.DataRuleExample;
import com.lanvevia.data.schemas.services.DataRuleService;
import com.lanvevia.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataRuleServiceImpl implements DataRuleService {

    @Autowired
    private DataRuleMapper dataRuleMapper;

    @Override
    public List<DataRule> findAll(DataRuleExample example) {
        return dataRuleMapper.selectByExample(example);
    }

    @Override
    public int save(DataRule dataRule) {
        dataRule.setModifiedDate(new Date());
        // No id is generated here, so a new rule is inserted with whatever id it carries.
        if (StringUtil.isNullOrEmpty(dataRule.getId())) {
            dataRule.setCreatedDate(new Date());
            return dataRuleMapper.insert(dataRule);
        } else {
            // The selective update leaves null fields as stored, including createdDate, which is
            // unset on this path.
            return dataRuleMapper.updateByPrimaryKeySelective(dataRule);
        }
    }

    @Override
    public int delete(String ruleId) {
        return dataRuleMapper.deleteByPrimaryKey(ruleId);
    }
}
