/*
 * Mutable holder for an application's identity and build details: version code, package name,
 * build number, channel, build time and label. Each setter returns the same instance, so values
 * can be chained in one expression, for example new AppInfo().setPackageName(p).setVersionCode(3).
 */
package com.didi.thirdpartylogin.base.model;

public class AppInfo {

    /**
     * Nothing initialises these fields, so an unset number reads as 0 and an unset string reads as
     * null.
     */
    private int versionCode;
    private String packageName;
    private int buildNumber;
    private String channel;
    private long buildTime;
    private String label;

    public String getLabel() {
        return label;
    }

    public AppInfo setLabel(String label) {
        this.label = label;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public AppInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public AppInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    public AppInfo setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public AppInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public long getBuildTime() {
        return buildTime;
    }

    public AppInfo setBuildTime(long buildTime) {
        this.buildTime = buildTime;
        return this;
    }
}
