/*
 * Label storage contract: query by example, a save that inserts or updates, and delete by id.
 */
package com.lanvevia.data.schemas.services;

import com.lanvevia.data.schemas.models.DataLabel;
import com.lanvevia.data.schemas.models.DataLabelExample;

import java.util.List;

public interface DataLabelService {

    List<DataLabel> findAll(DataLabelExample dataLabelExample);

    int save(DataLabel dataLabel);

    int delete(String id);
}
