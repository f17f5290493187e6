package com.lanvevia.data;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * Stand-in for the larger program's paging helpers.
 *
 */
public class DataPagingUtil {

    public static DataPaging create(String json) {
        return JSON.parseObject(json, DataPaging.class);
    }

    /**
     * PageHelper's total when the list is a page, else its size.
     */
    public static long getTotal(List list) {
        return list instanceof Page ? ((Page) list).getTotal() : list.size();
    }
}
