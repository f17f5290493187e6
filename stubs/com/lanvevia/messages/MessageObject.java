package com.lanvevia.messages;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the larger program's response messages: only the members this service calls.
 *
 */
public class MessageObject {

    public static String stringify(String code, String message) {
        return stringify(code, message, false);
    }

    /**
     * With inner set, the members come without braces, to sit inside the caller's own object.
     */
    public static String stringify(String code, String message, boolean inner) {
        JSONObject object = new JSONObject(true);
        object.put("code", code);
        object.put("message", message);
        String json = object.toJSONString();
        return inner ? json.substring(1, json.length() - 1) : json;
    }
}
