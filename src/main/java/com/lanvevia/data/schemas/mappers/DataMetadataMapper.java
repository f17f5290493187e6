/*
 * MyBatis data-access interface for metadata field rows. It offers CRUD by primary key or by
 * DataMetadataExample criteria, plus a bulk delete by owning model.
 */
package com.lanvevia.data.schemas.mappers;

import com.lanvevia.data.schemas.models.DataMetadata;
import com.lanvevia.data.schemas.models.DataMetadataExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 元数据数据库映射层
 *
 */
@Mapper
public interface DataMetadataMapper {
    int deleteByPrimaryKey(String id);

    /**
     * Removes the rows tied to one model id and returns the number deleted, so all of a model's
     * fields go in one call.
     */
    int deleteByModelId(String modelId);

    int insert(DataMetadata record);

    int insertSelective(DataMetadata record);

    List<DataMetadata> selectByExample(DataMetadataExample example);

    DataMetadata selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") DataMetadata record, @Param("example") DataMetadataExample example);

    int updateByExample(@Param("record") DataMetadata record, @Param("example") DataMetadataExample example);

    int updateByPrimaryKeySelective(DataMetadata record);

    int updateByPrimaryKey(DataMetadata record);
}
