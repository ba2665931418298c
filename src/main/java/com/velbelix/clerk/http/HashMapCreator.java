package com.velbelix.clerk.http;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * data 里声明为 Map 的字段建成 HashMap，调用方可以把它当 HashMap 用。
 */
class HashMapCreator implements InstanceCreator<Map> {
    @Override
    public Map createInstance(Type type) {
        return new HashMap();
    }
}
