package com.didi.safety.god;

import org.json.JSONObject;

/**
 * Stand-in for the risk SDK's callback to the app.
 */
public interface GodCallback {
    void onOpenUrl(String url);

    void onResult(JSONObject json);
}
