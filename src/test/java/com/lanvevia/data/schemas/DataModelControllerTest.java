/*
 * Drives the data model endpoints over MockMvc with JSON bodies, then checks the results in the
 * database through JdbcTemplate and in Redis through a Jedis client. Every request is a POST under
 * API, and call() asserts HTTP 200 before parsing the body, so business failures show up only in
 * the code and message fields. No table is cleared here; instead, each model's display name
 * carries a random UUID, so rows from earlier runs or parallel tasks do not match. The cache is a
 * Redis hash keyed by model id, whose "value" field holds a JSON array of that model's fields.
 */
package com.lanvevia.data.schemas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvevia.data.schemas.services.DataMetadataService;
import com.lanvevia.data.schemas.util.RedisUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import redis.clients.jedis.Jedis;

/**
 * 数据模型接口测试: 真实的 MariaDB 与 Redis
 *
 */
@SpringBootTest
@AutoConfigureMockMvc
class DataModelControllerTest {

    private static final String API = "/api/data/schemas/dataModel";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private DataMetadataService dataMetadataService;

    /**
     * One client per test instance, opened when the instance is built; by default, JUnit creates a
     * new instance for each test method.
     */
    private final Jedis redis = RedisUtil.getJedis();

    /**
     * Accepts any object as the body because fastjson serialises it. The response is decoded with
     * UTF-8 as the charset used when the response names none, so the Chinese messages come out
     * right.
     */
    private JSONObject call(String path, Object body) throws Exception {
        return JSON.parseObject(mockMvc.perform(post(API + path)
                .contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8));
    }

    /** Saves a new model with the given field names and returns its id. */
    private String saveModel(String displayName, String... fields) throws Exception {
        // Each field is sent with only a name; the server assigns the ids, which the tests later
        // read from the database or from findOne.
        JSONArray metaDataList = new JSONArray();
        for (String field : fields) {
            metaDataList.add(new JSONObject().fluentPut("name", field));
        }
        // The request holds the entity, the fields to save, and an empty list of fields to delete.
        JSONObject saved = call("/save", new JSONObject()
                .fluentPut("entity", new JSONObject().fluentPut("displayName", displayName))
                .fluentPut("metaDataList", metaDataList)
                .fluentPut("deleteMetadataList", new JSONArray()));
        assertEquals("0", saved.getString("code"));
        assertEquals("保存成功!", saved.getString("message"));
        // The response carries no id, so the id is looked up by display name. queryForObject fails
        // unless exactly one row matches, which the UUID in the name ensures.
        return jdbc.queryForObject("select id from data_model where display_name = ?", String.class, displayName);
    }

    private JSONArray findAll(JSONObject where) throws Exception {
        // The filters go inside a query object next to paging, unlike the rule endpoint, where
        // where sits at the top level of the body.
        JSONObject found = call("/findAll", new JSONObject()
                .fluentPut("query", new JSONObject().fluentPut("where", where))
                .fluentPut("paging", new JSONObject().fluentPut("currentPage", 1).fluentPut("pageSize", 10)));
        assertEquals("查询成功!", found.getString("message"));
        return found.getJSONArray("data");
    }

    private JSONArray cached(String modelId) {
        // Jedis hget returns null when the key or the field is missing.
        return JSON.parseArray(redis.hget(modelId, "value"));
    }

    @Test
    void saveStoresModelWithFieldsAndCachesThem() throws Exception {
        String id = saveModel("模型-" + UUID.randomUUID(), "姓名", "电话");

        JSONObject found = call("/findOne", new JSONObject().fluentPut("id", id));
        assertEquals(id, found.getJSONObject("data").getString("id"));
        JSONArray fields = found.getJSONArray("metaDataList");
        assertEquals(2, fields.size());
        // Right after the save, the cache holds the same two fields.
        assertEquals(2, cached(id).size());
        String fieldId = fields.getJSONObject(0).getString("id");
        // The field's id appears in the cached JSON, so the cache stores field ids as well as
        // names.
        assertTrue(cached(id).toJSONString().contains(fieldId));
        // The metadata service agrees with the endpoint: the field points back to the model, and
        // both listings put the same field first.
        assertEquals(id, dataMetadataService.findOne(fieldId).getModelId());
        assertEquals(fields.getJSONObject(0).getString("name"), dataMetadataService.findAll(id).get(0).getName());

        // A save with only the entity, and no metaDataList or deleteMetadataList, still succeeds
        // and leaves both cached fields in place.
        JSONObject withoutLists = call("/save", new JSONObject().fluentPut("entity", new JSONObject().fluentPut("id", id)
                .fluentPut("displayName", "改名-" + id)));
        assertEquals("保存成功!", withoutLists.getString("message"));
        assertEquals(2, cached(id).size());
    }

    @Test
    void saveRemovesDeletedFieldFromDatabaseAndCache() throws Exception {
        String name = "模型-" + UUID.randomUUID();
        String id = saveModel(name, "姓名", "电话");
        // Fetches the id of the 电话 field so that it can be named in the delete list.
        String removed = jdbc.queryForObject("select id from data_metadata where model_id = ? and name = '电话'",
                String.class, id);

        // An empty metaDataList plus one deleted id, so only 电话 should go, from both the table and
        // the cache.
        call("/save", new JSONObject()
                .fluentPut("entity", new JSONObject().fluentPut("id", id).fluentPut("displayName", name))
                .fluentPut("metaDataList", new JSONArray())
                .fluentPut("deleteMetadataList", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", removed))));

        assertEquals(1, jdbc.queryForObject("select count(*) from data_metadata where model_id = ?", Integer.class, id));
        JSONArray cachedFields = cached(id);
        assertEquals(1, cachedFields.size());
        assertEquals("姓名", cachedFields.getJSONObject(0).getString("name"));
    }

    @Test
    void deleteRemovesModelFieldsAndCache() throws Exception {
        String id = saveModel("模型-" + UUID.randomUUID(), "姓名");

        JSONObject deleted = call("/delete", new JSONObject().fluentPut("id", id));

        assertEquals("删除成功!", deleted.getString("message"));
        assertEquals(0, jdbc.queryForObject("select count(*) from data_model where id = ?", Integer.class, id));
        assertEquals(0, jdbc.queryForObject("select count(*) from data_metadata where model_id = ?", Integer.class, id));
        // The model's whole Redis key is gone, not just its value field.
        assertFalse(redis.exists(id));
    }

    @Test
    void emptyIdOnDeleteAndFindOneStillAnswersSuccess() throws Exception {
        // A body without an id still answers code 0 on delete.
        assertEquals("0", call("/delete", new JSONObject()).getString("code"));

        // findOne with no id returns empty data and an empty field list rather than an error.
        JSONObject found = call("/findOne", new JSONObject());
        assertEquals("0", found.getString("code"));
        assertTrue(found.getJSONObject("data").isEmpty());
        assertTrue(found.getJSONArray("metaDataList").isEmpty());
    }

    @Test
    void findAllFiltersByNameAndByDateOnlyWhenBothDatesAreGiven() throws Exception {
        String name = "模型-" + UUID.randomUUID();
        String id = saveModel(name);
        // Today's date, in the yyyy-MM-dd form the endpoint takes; the model was just created, so
        // its creation date falls on today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        JSONArray byName = findAll(new JSONObject().fluentPut("name", name));
        assertEquals(1, byName.size());
        assertEquals(id, byName.getJSONObject(0).getString("id"));
        // With start and end both set to today the new model matches, so the range covers the
        // whole of the end day.
        assertEquals(1, findAll(new JSONObject().fluentPut("name", name)
                .fluentPut("startDate", today).fluentPut("endDate", today)).size());
        // A range in 2000 leaves the model out.
        assertEquals(0, findAll(new JSONObject().fluentPut("name", name)
                .fluentPut("startDate", "2000-01-01").fluentPut("endDate", "2000-01-02")).size());
        // With only a start date no date filter applies, so the name alone decides the match.
        assertEquals(1, findAll(new JSONObject().fluentPut("name", name)
                .fluentPut("startDate", "2000-01-01")).size());
        // Dates without a name match this model, and may match other rows from today too, so the
        // test only checks that the result is not empty.
        assertFalse(findAll(new JSONObject().fluentPut("startDate", today).fluentPut("endDate", today)).isEmpty());
    }

    @Test
    void concurrentSavesAndReadsEachGetTheirOwnFields() throws Exception {
        // 40 tasks each save a model whose display name and only field name share one UUID, then
        // read that model back. A task returns true only when findOne returns that task's own
        // field.
        List<Callable<Boolean>> calls = Collections.nCopies(40, () -> {
            String field = UUID.randomUUID().toString();
            String id = saveModel("模型-" + field, field);
            return call("/findOne", new JSONObject().fluentPut("id", id)).getJSONArray("metaDataList")
                    .toJSONString().contains(field);
        });
        // Eight threads overlap the saves and reads; a false result means a request saw another
        // model's fields or lost its own.
        for (Future<Boolean> result : Executors.newFixedThreadPool(8).invokeAll(calls)) {
            assertTrue(result.get());
        }
    }
}
