/*
 * Serves metadata rows through a MyBatis mapper, and findAll caches each model's rows in Redis as
 * a hash keyed by model id. On a miss it queries by model id, stores the rows as a JSON string
 * under the hash field "value" and returns the queried list; on a hit it parses that string back
 * into DataMetadata objects. Only findAll reads or writes Redis; save and both deletes go straight
 * to the mapper.
 */
package com.lanvevia.data.schemas.services.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvevia.data.schemas.mappers.DataMetadataMapper;
import com.lanvevia.data.schemas.models.DataMetadata;
import com.lanvevia.data.schemas.models.DataMetadataExample;
import com.lanvevia.data.schemas.services.DataMetadataService;
import com.lanvevia.data.schemas.util.RedisUtil;
import com.lanvevia.digitalnumber.DigitalNumberContext;
import com.lanvevia.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

@Service
public class DataMetadataServiceImpl implements DataMetadataService {

    protected static Logger logger = LoggerFactory.getLogger(DataMetadataService.class);

    @Autowired
    private DataMetadataMapper dataMetadataMapper;
    /**
     * A single Jedis connection is held by a singleton service, so findAll uses it one call at a
     * time.
     */
    private Jedis redis = RedisUtil.getJedis();

    @Override
    public DataMetadata findOne(String id) {
        return dataMetadataMapper.selectByPrimaryKey(id);
    }

    @Override
    public synchronized List<DataMetadata> findAll(String modelId) {
        // Stays empty when modelId is null or empty, so such callers get an empty list rather than
        // null.
        List list = new ArrayList();
        if (StringUtil.isNullOrEmpty(modelId)) {
            logger.info("-----参数为空-------");
        } else {
            // If the held connection has dropped, a new Jedis replaces the field for this and
            // later calls.
            if (!redis.isConnected())
                redis = RedisUtil.getJedis();
            Map map = new HashMap();
            // Serve from the redis hash cache if present, otherwise query and cache the result
            if (redis.exists(modelId)) {
                // The hash holds a single "value" field, so hvals yields one element: the JSON
                // array of rows. Element 0 is that array, read back as DataMetadata objects.
                list = JSONArray.parseArray(String.valueOf(redis.hvals(modelId)));
                return ((JSONArray) list.get(0)).toJavaList(DataMetadata.class);
            } else {
                DataMetadataExample example = new DataMetadataExample();
                DataMetadataExample.Criteria criteria = example.createCriteria();
                criteria.andModelIdEqualTo(modelId);
                // An empty result is cached too, as an empty JSON array, so later calls for that
                // model are served from Redis.
                list = dataMetadataMapper.selectByExample(example);
                map.put("value", JSONObject.toJSONString(list));
                redis.hmset(modelId, map);
            }

        }
        return list;
    }

    @Override
    public int save(DataMetadata entity) {
        Date date = new Date();
        // A new row gets a generated id, and its created and modified dates share one Date.
        if (StringUtil.isNullOrEmpty(entity.getId())) {
            String id = DigitalNumberContext.generate("Key_Guid");
            entity.setId(id);
            entity.setCreatedDate(date);
            entity.setModifiedDate(date);
            return dataMetadataMapper.insert(entity);
        } else {
            entity.setModifiedDate(date);
            // updateByPrimaryKey writes every column, null ones included, so the entity must carry
            // createdDate and its other stored fields.
            return dataMetadataMapper.updateByPrimaryKey(entity);
        }
    }

    @Override
    public int deleteOne(String id) {
        return dataMetadataMapper.deleteByPrimaryKey(id);
    }

    @Override
    public int delete(String id) {
        // Takes a model id, not a row id, and removes every metadata row of that model.
        return dataMetadataMapper.deleteByModelId(id);
    }
}
