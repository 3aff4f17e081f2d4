/*
 * Turns JSON into a BaseHttpResult of the requested type, using Gson's default field mapping.
 */
package com.peldetec.lib.nettool.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.peldetec.lib.nettool.net.BaseHttpResult;

import java.lang.reflect.Type;

/**
 * 解析自定义返回的json数据
 */
public class GsonResponseDeserializer implements JsonDeserializer<BaseHttpResult> {
    @Override
    public BaseHttpResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson without this adapter is needed, because context.deserialize for the same
        // type would call this method again without end.
        Gson gson = new Gson();
        return gson.fromJson(json, typeOfT);
    }
}
