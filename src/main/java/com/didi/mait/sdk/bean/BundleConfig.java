package com.didi.mait.sdk.bean;

/**
 * A bundle's release: its version, and whether the app must upgrade to it (1) or not (0).
 */
public class BundleConfig {
    public String version;
    public int isMandatory;

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + ", isMandatory=" + isMandatory + '}';
    }
}
