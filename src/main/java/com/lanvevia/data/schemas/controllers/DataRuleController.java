/*
 * Lists, saves and deletes data rules over POST. The list uses PageHelper for paging, and each
 * write reports its outcome from the affected row count.
 */
package com.lanvevia.data.schemas.controllers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.lanvevia.data.DataPaging;
import com.lanvevia.data.DataPagingUtil;
import com.lanvevia.data.schemas.models.DataRule;
import com.lanvevia.data.schemas.models.DataRuleExample;
import com.lanvevia.data.schemas.services.DataRuleService;
import com.lanvevia.globalization.I18n;
import com.lanvevia.messages.MessageObject;
import com.lanvevia.util.StringUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Lazy
@RestController
@RequestMapping("/api/data/schemas/dataRule")
public class DataRuleController {
	@Autowired
	private DataRuleService dataRuleService;

//分页查询
@PostMapping (value = "/findAll")
public String findAll (@RequestBody String data){
	// The body is parsed once per key, and both "where" and "paging" must be present as objects. A
	// name in where matches anywhere inside the rule name.
	JSONObject where = JSONObject.parseObject (data).getJSONObject ("where");
	JSONObject paging = JSONObject.parseObject (data).getJSONObject ("paging");

	DataRuleExample dataRuleExample = new DataRuleExample ();
	DataRuleExample.Criteria criteria = dataRuleExample.createCriteria ();
	// Rows are ordered most recently modified first.
	dataRuleExample.setOrderByClause ("modified_date desc");

	String name = where.getString("name");
	if(!StringUtil.isNullOrEmpty (name)) {
		criteria.andNameLike ("%" + name + "%");
	}


	DataPaging dataPaging = DataPagingUtil.create (paging.toJSONString ());
	// An empty paging object skips PageHelper, so every matching rule comes back in one list.
	if(paging.size () != 0) {
		PageHelper.startPage (dataPaging.getCurrentPage (), dataPaging.getPageSize ());
	}

	List<DataRule> list = dataRuleService.findAll (dataRuleExample);
	dataPaging.setTotal (DataPagingUtil.getTotal (list));
	return "{\"data\":"+ JSON.toJSONString (list)+",\"paging\":"+ JSON.toJSONString (dataPaging) +
			","+MessageObject.stringify(
			"0",
			I18n.getStrings().text("msg_query_success"),true)+
			"}";
}

//保存
	@PostMapping (value = "/save")
	public String save (@RequestBody String data){
		JSONObject param = JSONObject.parseObject (data);
		// Unlike the model save, the whole body is mapped onto DataRule rather than a nested
		// "entity" field.
		DataRule dataRule = param.toJavaObject (DataRule.class);
		int count = dataRuleService.save (dataRule);
		// Only exactly one affected row counts as success. Zero rows, or more than one, give code
		// -1 with a failure text.
		if(count == 1) {
			return "{\"data\":\"保存成功!\",\"code\":\"0\"}";
		}
		return "{\"data\":\"保存失败!\",\"code\":\"-1\"}";
	}
//删除方法
	@PostMapping (value = "/delete")
	public String delete (@RequestBody String data){
		JSONObject param = JSONObject.parseObject (data);
		String id = param.getString ("id");
		int count = dataRuleService.delete (id);
		// Same rule as save: exactly one deleted row means success, so an id that matches no row
		// yields code -1.
		if(count == 1) {
			return "{\"data\":\"删除成功!\",\"code\":\"0\"}";
		}
		return "{\"data\":\"删除失败!\",\"code\":\"-1\"}";
	}
}
