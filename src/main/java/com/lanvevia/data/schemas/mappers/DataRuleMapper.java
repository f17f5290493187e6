/*
 * MyBatis data-access interface for data-rule rows. It provides counts, inserts, selects, updates
 * and deletes by primary key or by DataRuleExample criteria.
 */
package com.lanvevia.data.schemas.mappers;

import com.lanvevia.data.schemas.models.DataRule;
import com.lanvevia.data.schemas.models.DataRuleExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataRuleMapper {
    long countByExample(DataRuleExample example);

    int deleteByExample(DataRuleExample example);

    int deleteByPrimaryKey(String id);

    int insert(DataRule record);

    int insertSelective(DataRule record);

    List<DataRule> selectByExample(DataRuleExample example);

    DataRule selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") DataRule record, @Param("example") DataRuleExample example);

    int updateByExample(@Param("record") DataRule record, @Param("example") DataRuleExample example);

    int updateByPrimaryKeySelective(DataRule record);

    int updateByPrimaryKey(DataRule record);
}
