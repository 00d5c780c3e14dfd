package com.didichuxing.tracklib;

import java.util.Map;

/**
 * Where the track lib reports to.
 */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
