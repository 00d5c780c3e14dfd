/*
 * Serializes an object into a byte stream by converting it to a Gson tree and joining the JSON
 * text of each top-level field value, without keys or separators.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PoiJsonSerializer extends com.didichuxing.foundation.fortyonerrwxdazg.Serializer<Object> {

    @Override
    public InputStream serialize(Object s) throws IOException {
        // 拼接对象各字段的JSON值
        StringBuilder builder = new StringBuilder();
        GsonAdapter adapter = new GsonAdapter();
        Gson gson = adapter.getGson();
        // The object must serialize to a JSON object, because getAsJsonObject throws for null, for
        // primitives and for arrays.
        JsonElement element = gson.toJsonTree(s);

        Set<Map.Entry<String, JsonElement>> entrySet = element.getAsJsonObject().entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            JsonElement data = entry.getValue();
            // Values are appended back to back, so fields a=1 and b="x" produce 1"x", in the order
            // Gson lists the fields.
            builder.append(data.toString());
        }

        // getBytes() encodes with the platform default charset.
        return new ByteArrayInputStream(builder.toString().getBytes());
    }
}
