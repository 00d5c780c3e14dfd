package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

/**
 * Stand-in for the HTTP stack's gson adapter, under the name the app calls: it hands out a Gson.
 */
public class GsonAdapter {
    public Gson fortyonerrwxdazg() {
        return new Gson();
    }
}
