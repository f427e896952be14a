// Stands in for com.umeng.message.entity.UMessage (Umeng push): a push message read from its JSON
// ({"body":{"title","text","ticker","builder_id"},"extra":{...}}).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads only title, text, ticker, builder_id and extra; Umeng's UMessage also parses msg_id,
 * custom and more.
 */
public class UMessage {
    public Map<String, String> extra = new HashMap<>();
    public String title, text, ticker;
    public int builder_id;
    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            ticker = body.optString("ticker");
            builder_id = body.optInt("builder_id");
        }
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ex.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
