/*
 * Checks that GsonUtils.toObject and toList return null rather than throwing for null, empty,
 * truncated, non-JSON or wrongly typed input, and that valid JSON still parses.
 */
package com.talrinex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.model.HotSearchBean;

import org.junit.Test;

import java.util.List;

public class GsonUtilsTest {

    @Test
    public void nullEmptyOrMalformedJsonGivesNull() {
        for (String json : new String[]{null, "", "{\"id\":", "<h1>400 Bad Request</h1>", "{\"sex\":\"x\"}"}) {
            assertNull(json, GsonUtils.toObject(json, LoginData.class));
            assertNull(json, GsonUtils.toList(json, new TypeToken<List<HotSearchBean>>() {}));
        }
        // The same "sex" field holding a number parses, so the earlier null for "x" comes from the
        // value's type.
        assertEquals("7", GsonUtils.toObject("{\"id\":\"7\",\"sex\":1}", LoginData.class).getId());
    }
}
