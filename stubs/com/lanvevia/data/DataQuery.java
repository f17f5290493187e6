package com.lanvevia.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * Stand-in for the larger program's query object: the "where" object of a query.
 *
 */
public class DataQuery {

    private final HashMap<String, Object> where = new HashMap<>();

    public static DataQuery create(String json) {
        DataQuery query = new DataQuery();
        JSONObject object = JSON.parseObject(json);
        JSONObject where = object == null ? null : object.getJSONObject("where");
        if (where != null) {
            query.where.putAll(where);
        }
        return query;
    }

    public HashMap<String, Object> getWhere() {
        return where;
    }
}
