/*
 * MyBatis data-access interface for catalog items. It offers single-table CRUD by primary key or
 * by criteria held in a DataCatalogItemExample. It also provides parent and child node queries for
 * the item tree, plus form lists returned as untyped rows.
 */
package com.lanvevia.data.schemas.mappers;

import com.lanvevia.data.schemas.models.DataCatalogItem;
import com.lanvevia.data.schemas.models.DataCatalogItemExample;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据目录项数据库映射层
 *
 */
@Mapper
public interface DataCatalogItemMapper {
    long countByExample(DataCatalogItemExample example);

    int deleteByExample(DataCatalogItemExample example);

    int deleteByPrimaryKey(String id);

    int insert(DataCatalogItem record);

    int insertSelective(DataCatalogItem record);

    List<DataCatalogItem> selectByExample(DataCatalogItemExample example);

    DataCatalogItem selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") DataCatalogItem record, @Param("example") DataCatalogItemExample example);

    int updateByExample(@Param("record") DataCatalogItem record, @Param("example") DataCatalogItemExample example);

    int updateByPrimaryKeySelective(DataCatalogItem record);

    int updateByPrimaryKey(DataCatalogItem record);

    List formList();

    /**
     * 获取子节点集合
     *
     * @param parentId 父级节点编号
     * @return 子节点编号
     */
    List getChildNodes(@Param("parentId") String parentId);

    /**
     * 获取子节点集合
     *
     * @param id 节点编号
     * @return 子节点编号
     */
    List<String> getChildId(@Param("id") String id);

    /**
     * 获取子节点集合
     *
     * @param ids 节点编号
     * @param name 名称
     * @return 子节点编号
     */
    List<String> getList(@Param("ids") String ids, @Param("name") String name);

    /**
     * Rows come back as column-to-value maps rather than DataCatalogItem objects.
     */
    List<Map> getChildItem(@Param(value = "id") String id);

    List<Map> getFormTreeList();
}
