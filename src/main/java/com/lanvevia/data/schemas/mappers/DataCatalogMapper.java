/*
 * MyBatis data-access interface for the DataCatalog table. It offers CRUD by primary key or by
 * DataCatalogExample criteria, plus tree and list queries whose rows come back as untyped lists.
 */
package com.lanvevia.data.schemas.mappers;

import com.lanvevia.data.schemas.models.DataCatalog;
import com.lanvevia.data.schemas.models.DataCatalogExample;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据属性数据库映射层
 *
 */
@Mapper
public interface DataCatalogMapper {
    /**
     * Returns, as a long, the number of rows matching the example's criteria.
     */
    long countByExample(DataCatalogExample example);

    int deleteByExample(DataCatalogExample example);

    int deleteByPrimaryKey(String id);

    int insert(DataCatalog record);

    int insertSelective(DataCatalog record);

    List<DataCatalog> selectByExample(DataCatalogExample example);

    DataCatalog selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") DataCatalog record, @Param("example") DataCatalogExample example);

    int updateByExample(@Param("record") DataCatalog record, @Param("example") DataCatalogExample example);

    int updateByPrimaryKeySelective(DataCatalog record);

    int updateByPrimaryKey(DataCatalog record);

    /**
     * 获取属性树形结构
     *
     * @return 集合
     */
    List getPropsTree();

    /**
     * 获取属性树形结构的编号集合
     *
     * @return 编号集合
     */
    List<String> getPropsTreeId();

    /**
     * 属性列表展示（分页使用）
     *
     * @param serchName 属性查询条件
     * @return 集合
     */
    List propsList(@Param("serchName") String serchName);
}
