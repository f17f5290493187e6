/*
 * MyBatis data-access interface for data-model rows. It inserts, selects, updates and deletes by
 * primary key, and also selects or updates by DataModelExample criteria.
 */
package com.lanvevia.data.schemas.mappers;

import com.lanvevia.data.schemas.models.DataModel;
import com.lanvevia.data.schemas.models.DataModelExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据模型数据库映射层
 *
 */
@Mapper
public interface DataModelMapper {
    int deleteByPrimaryKey(String id);

    int insert(DataModel record);

    int insertSelective(DataModel record);

    List<DataModel> selectByExample(DataModelExample example);

    DataModel selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") DataModel record, @Param("example") DataModelExample example);

    int updateByExample(@Param("record") DataModel record, @Param("example") DataModelExample example);

    int updateByPrimaryKeySelective(DataModel record);

    int updateByPrimaryKey(DataModel record);
}
