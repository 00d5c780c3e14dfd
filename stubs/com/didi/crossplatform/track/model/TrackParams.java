package com.didi.crossplatform.track.model;

/**
 * Stand-in for the cross-platform tracker's params: which engine and module an event is about.
 */
public class TrackParams {
    public String engineName;
    public String engineVersion;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
