/*
 * Serves the data-model endpoints, parsing raw JSON bodies with fastjson and returning JSON built
 * by string concatenation. save and delete change three things together: the model table, the
 * metadata table, and a Redis hash keyed by model id whose "value" field holds the JSON list of
 * that model's metadata. The one Jedis connection in the redis field is shared by all requests and
 * is replaced when found disconnected. save, delete and findOne are synchronized on the
 * controller, so those three never overlap.
 */
package com.lanvevia.data.schemas.controllers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.lanvevia.data.DataPaging;
import com.lanvevia.data.DataPagingUtil;
import com.lanvevia.data.DataQuery;
import com.lanvevia.data.schemas.models.DataMetadata;
import com.lanvevia.data.schemas.models.DataModel;
import com.lanvevia.data.schemas.models.DataModelExample;
import com.lanvevia.data.schemas.services.DataMetadataService;
import com.lanvevia.data.schemas.services.DataModelService;
import com.lanvevia.data.schemas.util.RedisUtil;
import com.lanvevia.globalization.I18n;
import com.lanvevia.messages.MessageObject;
import com.lanvevia.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.Jedis;

/**
 * 数据模型 Controller 层业务逻辑
 *
 */
@Lazy
@RestController
@RequestMapping("/api/data/schemas/dataModel")
public class DataModelController {

  protected static Logger logger = LoggerFactory.getLogger(DataModelController.class);

  /**
   * 数据模型类型的实现
   */
  @Autowired
  private DataModelService dataModelService;

  /**
   * 元数据信息的基本实现
   */
  @Autowired
  private DataMetadataService dataMetadataService;

  /**
   * 连接Redis服务器
   */
  private Jedis redis = RedisUtil.getJedis();

  /**
   * Expects a "query" string whose where map may hold name, startDate and endDate, and a "paging"
   * string with the current page and page size; an empty where map adds no filter at all.
   */
  @RequestMapping("/findAll")
  public String findAll(@RequestBody String data) {
    JSONObject req = JSON.parseObject(data);

    DataQuery query = DataQuery.create(req.getString("query"));
    HashMap queryWhere = query.getWhere();

    DataPaging paging = DataPagingUtil.create(req.getString("paging"));

    DataModelExample example = new DataModelExample();
    DataModelExample.Criteria criteria = example.createCriteria();

    // 定义时间类型
    Date startDate1 = null;
    Date endDate1 = null;

    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // 设置查询条件
    if (queryWhere.size() > 0) {
      String name = Objects.toString(queryWhere.get("name"), "");
      String startDate = Objects.toString(queryWhere.get("startDate"), "");
      String endDate = Objects.toString(queryWhere.get("endDate"), "");

      if (!StringUtil.isNullOrEmpty(name)) {
        criteria.andDisplayNameLike("%" + name + "%");
      }

      // The date filter applies only when both ends are given, so a single bound is ignored. Each
      // bound is a day padded to a full timestamp, so start d and end d match rows created on day
      // d from 00:00:00 through 23:59:59.
      if (!StringUtil.isNullOrEmpty(startDate) && !StringUtil.isNullOrEmpty(endDate)) {

        startDate = startDate + " 00:00:00";
        endDate = endDate + " 23:59:59";

        // Both strings are parsed before the criterion is added. If either fails, the stack trace
        // is printed and the query runs without any date filter.
        try {
          endDate1 = sDateFormat.parse(endDate);
          startDate1 = sDateFormat.parse(startDate);
          criteria.andCreatedDateBetween(startDate1, endDate1);
        } catch (ParseException e) {
          e.printStackTrace();
        }

      }

    }
    // 设置分页信息
    PageHelper.startPage(paging.getCurrentPage(), paging.getPageSize());
    //查询数据
    List<DataModel> list = dataModelService.findAll(example);
    // 封装分页信息
    paging.setTotal(DataPagingUtil.getTotal(list));

    // The reply holds the page of rows and the paging object with its total filled in. The
    // MessageObject status fields are spliced in between a comma and the closing brace.
    return "{\"data\":" + JSON.toJSONString(list)
        + ",\"paging\":" + JSON.toJSONString(paging) + ","
        + MessageObject.stringify("0",
        I18n.getStrings().text("msg_query_success"), true)
        + "}";

  }

  /**
   * Takes "entity" as a JSON string for the model, plus optional "metaDataList" and
   * "deleteMetadataList" arrays; a missing array becomes an empty list, so the size checks never
   * see null.
   */
  @RequestMapping("/save")
  public synchronized String save(@RequestBody String data) {
    JSONObject req = JSON.parseObject(data);

    DataModel entity = JSONObject.parseObject(req.getString("entity"), DataModel.class);
    List metaDataList = Objects.requireNonNullElse(req.getJSONArray("metaDataList"),
        new ArrayList());
    List deleteMetadataList = Objects.requireNonNullElse(req.getJSONArray("deleteMetadataList"),
        new ArrayList());

    // 1:模型
    String modelId = dataModelService.save(entity);

    // 2:字段
    // 如果元数据的信息有改变,则对Redis里面的信息进行处理
    if (metaDataList.size() > 0 || deleteMetadataList.size() > 0) {
      // Cleanup runs only when some field is added, changed or removed, and the connection is
      // reopened first if it has dropped.
      if (!redis.isConnected()) {
        redis = RedisUtil.getJedis();
      }
      // 如果已经存在Redis记录中,则把原始数据进行删除
      if (redis.exists(modelId)) {
        redis.hdel(modelId, "value");
      }
    }

    if (metaDataList.size() > 0) {

      for (int i = 0; i < metaDataList.size(); i++) {
        DataMetadata metadata = JSONObject.parseObject(String.valueOf(metaDataList.get(i)),
            DataMetadata.class);

        // The model is saved first because its returned id is needed here: fields sent without a
        // model id, such as those of a new model, are attached to it.
        if (StringUtil.isNullOrEmpty(metadata.getModelId())) {
          metadata.setModelId(modelId);
        }

        //保存字段
        dataMetadataService.save(metadata);

      }
    }

    //删除的字段
    if (deleteMetadataList.size() > 0) {
      for (int i = 0; i < deleteMetadataList.size(); i++) {

        String id = ((JSONObject) deleteMetadataList.get(i)).getString("id");

        dataMetadataService.deleteOne(id);

      }
    }

    // 3:保存到Redis中
    Map map = new HashMap();
    // The cache is rebuilt from the database after all saves and deletes, so it reflects the
    // stored fields. This write happens on every save, even when no field list was sent.
    List list = dataMetadataService.findAll(modelId);
    map.put("value", JSONObject.toJSONString(list));
    redis.hmset(modelId, map);

    return MessageObject.stringify("0",
        I18n.getStrings().text("msg_save_success"));
  }

  /**
   * Removes the cached field list, then the model row, then passes the same id to the metadata
   * service. An empty or missing id only logs and still returns the success message.
   */
  @RequestMapping("/delete")
  public synchronized String delete(@RequestBody String data) {
    JSONObject req = JSON.parseObject(data);
    String id = req.getString("id");

    if (!StringUtil.isNullOrEmpty(id)) {
      // 根据id判断Redis中是否存在该数据,存在并删除
      if (!redis.isConnected()) {
        redis = RedisUtil.getJedis();
      }
      if (redis.exists(id)) {
        redis.hdel(id, "value");
      }

      //根据id删除数据
      dataModelService.delete(id);

      // 删除dataMetadata数据
      dataMetadataService.delete(id);

    } else {
      logger.info("delete -----参数为空");
    }

    return MessageObject.stringify("0", I18n.getStrings().text("msg_delete_success"));
  }

  /**
   * Reads from the database, not from Redis. With an empty or missing id it returns a blank
   * DataModel and an empty field list along with the query-success message.
   */
  @RequestMapping("/findOne")
  public synchronized String findOne(@RequestBody String data) {
    JSONObject req = JSON.parseObject(data);
    String id = req.getString("id");

    DataModel dataModel = new DataModel();
    List<DataMetadata> metaDataList = new ArrayList<>();

    if (!StringUtil.isNullOrEmpty(id)) {
      // 1.查询模型表信息
      dataModel = dataModelService.findOne(id);

      // 2.查询元数据信息
      metaDataList = dataMetadataService.findAll(id);

    } else {
      logger.info("findOne------参数为空");
    }

    return "{\"data\":" + JSON.toJSONString(dataModel)
        + ",\"metaDataList\":" + JSON.toJSONString(metaDataList) + ","
        + MessageObject.stringify("0",
        I18n.getStrings().text("msg_query_success"), true)
        + "}";

  }
}
