/*
 * Declares catalog-item operations: mapper-backed queries and writes, plus tree builders that
 * either flatten catalog ids with their descendants (getPropsTreeId) or nest child items under
 * form nodes (getformTree).
 */
package com.lanvevia.data.schemas.services;

import com.lanvevia.data.schemas.models.DataCatalogItem;
import com.lanvevia.data.schemas.models.DataCatalogItemExample;

import java.util.List;

public interface DataCatalogItemService {

    List<DataCatalogItem> findAll(DataCatalogItemExample example);

    List<DataCatalogItem> formList();

    List<DataCatalogItem> getChildNodes(String parentId);

    int save(DataCatalogItem dataCatalogItem);

    int delete(String id);

    int update(DataCatalogItem item, DataCatalogItemExample example);

    List getPropsTreeId();

    List findChild(String ids);

    List getList(String parentId, String keywords);

    List getformTree();

    List getChildItem(String id);

}
