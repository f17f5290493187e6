/*
 * Read-only catalog lookups: query by example, the properties tree, and the properties list for
 * one id.
 */
package com.lanvevia.data.schemas.services;

import com.lanvevia.data.schemas.models.DataCatalog;
import com.lanvevia.data.schemas.models.DataCatalogExample;

import java.util.List;

public interface DataCatalogService {

    List<DataCatalog> findAll(DataCatalogExample example);

    List<DataCatalog> getPropsTree();

    List<DataCatalog> propsList(String id);

}
