package com.didi.mait.sdk.bean;

/**
 * A module of a bundle that is ready to load.
 */
public class ModuleInfo {
    public String name;
    public String version;
}
