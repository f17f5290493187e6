/*
 * MyBatis data-access interface for DataLabel rows. It provides counts, inserts, selects, updates
 * and deletes, either by primary key or by criteria held in a DataLabelExample.
 */
package com.lanvevia.data.schemas.mappers;

import com.lanvevia.data.schemas.models.DataLabel;
import com.lanvevia.data.schemas.models.DataLabelExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据标签数据库映射层
 *
 */
@Mapper
public interface DataLabelMapper {
    long countByExample(DataLabelExample example);

    int deleteByExample(DataLabelExample example);

    int deleteByPrimaryKey(String id);

    int insert(DataLabel record);

    int insertSelective(DataLabel record);

    List<DataLabel> selectByExample(DataLabelExample example);

    DataLabel selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") DataLabel record, @Param("example") DataLabelExample example);

    int updateByExample(@Param("record") DataLabel record, @Param("example") DataLabelExample example);

    int updateByPrimaryKeySelective(DataLabel record);

    int updateByPrimaryKey(DataLabel record);
}
