/*
 * Drives the data rule endpoints over MockMvc and checks ids directly in the data_rule table.
 * Before each test, clean() deletes every rule, so the counts and totals in the tests are exact.
 * Unlike the model endpoints, failures here come back with code -1 and the failure text in data,
 * while the HTTP status stays 200, as call() asserts.
 */
package com.lanvevia.data.schemas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 数据规则接口测试: 真实的 MariaDB
 *
 */
@SpringBootTest
@AutoConfigureMockMvc
class DataRuleControllerTest {

    private static final String API = "/api/data/schemas/dataRule";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbc;

    private JSONObject call(String path, Object body) throws Exception {
        return JSON.parseObject(mockMvc.perform(post(API + path)
                .contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * queryForObject fails unless exactly one rule has the name; the cleared table and the
     * distinct names in each test make sure of that.
     */
    private String idOf(String name) {
        return jdbc.queryForObject("select id from data_rule where name = ?", String.class, name);
    }

    @BeforeEach
    void clean() {
        jdbc.update("delete from data_rule");
    }

    @Test
    void saveInsertsThenUpdatesAndFailsForUnknownId() throws Exception {
        // Without an id, save inserts the rule, and the generated id is read back by name.
        assertEquals("0", call("/save", new JSONObject().fluentPut("name", "必填")).getString("code"));
        String id = idOf("必填");

        // The same id with a new name updates that row in place, so looking up the new name gives
        // back the old id.
        assertEquals("0", call("/save", new JSONObject().fluentPut("id", id).fluentPut("name", "长度")).getString("code"));
        assertEquals(id, idOf("长度"));

        // An id that matches no row makes save answer code -1, with 保存失败! in data.
        JSONObject failed = call("/save", new JSONObject().fluentPut("id", "missing").fluentPut("name", "x"));
        assertEquals("-1", failed.getString("code"));
        assertEquals("保存失败!", failed.getString("data"));
    }

    @Test
    void deleteSucceedsOnceThenGivesMinusOne() throws Exception {
        call("/save", new JSONObject().fluentPut("name", "必填"));
        JSONObject body = new JSONObject().fluentPut("id", idOf("必填"));

        assertEquals("0", call("/delete", body).getString("code"));
        // The second delete of the same id answers -1, with 删除失败! in data.
        JSONObject again = call("/delete", body);
        assertEquals("-1", again.getString("code"));
        assertEquals("删除失败!", again.getString("data"));
    }

    @Test
    void findAllPagesOnlyWhenPagingIsGiven() throws Exception {
        call("/save", new JSONObject().fluentPut("name", "规则一"));
        call("/save", new JSONObject().fluentPut("name", "规则二"));
        call("/save", new JSONObject().fluentPut("name", "其他"));

        // The name filter 规则 matches 规则一 and 规则二 but not 其他. With an empty paging object, all
        // matches come back and total equals their count.
        JSONObject all = call("/findAll", new JSONObject()
                .fluentPut("where", new JSONObject().fluentPut("name", "规则")).fluentPut("paging", new JSONObject()));
        assertEquals(2, all.getJSONArray("data").size());
        assertEquals(2, all.getJSONObject("paging").getLongValue("total"));

        // With page 1 of size 2 and no filter, data holds two rows while total counts all three
        // rules, so the total is not limited to the page.
        JSONObject page = call("/findAll", new JSONObject().fluentPut("where", new JSONObject())
                .fluentPut("paging", new JSONObject().fluentPut("currentPage", 1).fluentPut("pageSize", 2)));
        assertEquals(2, page.getJSONArray("data").size());
        assertEquals(3, page.getJSONObject("paging").getLongValue("total"));
        assertEquals("查询成功!", page.getString("message"));
    }
}
