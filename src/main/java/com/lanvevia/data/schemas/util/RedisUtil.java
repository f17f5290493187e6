/*
 * Opens a new Jedis client to localhost on port 6379 each time it is called.
 */
package com.lanvevia.data.schemas.util;

import redis.clients.jedis.Jedis;

/**
 * Redis 连接工具
 *
 */
public class RedisUtil {

    public static Jedis getJedis() {
        return new Jedis("localhost", 6379);
    }
}
