package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

/**
 * Stand-in for the HTTP stack's gson adapter: it hands out a Gson.
 */
public class GsonAdapter {
    public Gson getGson() {
        return new Gson();
    }
}
