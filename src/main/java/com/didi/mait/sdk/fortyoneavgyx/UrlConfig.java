/*
 * Holds the fixed endpoints, folder names and file-name patterns for package configurations. It
 * also builds the URL of a config file from a package id, a bundle version and a release type.
 * getConfigUrl picks one of three name patterns under the CDN base URL and fills it in with
 * String.format. The other getters ignore their release-type argument and return a single
 * constant.
 */
package com.didi.mait.sdk.fortyoneavgyx;

import android.text.TextUtils;

public class UrlConfig {

    public static final String MAIT_NAME = "mait";
    public static final String MAIT_FOLDER = "mait";
    public static final String PACKAGES_FOLDER_2 = "packages";
    public static final String STAR_BASE_URL = "https://platform.example";
    public static final String PUBLIC_URLS_ENDPOINT_PRIMARY = STAR_BASE_URL + "/upload/getPublicUrls.node";
    public static final String PUBLIC_URLS_ENDPOINT_SECONDARY = STAR_BASE_URL + "/upload/getPublicUrls.node";
    public static final String CONFIG_CDN_URL = "https://cdn.example/mait/config/";
    public static final String CONFIG_FILE_NAME = "config.json";
    public static final String PACKAGES_FOLDER = "packages";

    public static final String STABLE_CONFIG_FORMAT = "mait_%s_android%s_stable.json";
    public static final String NORMAL_FILE_FORMAT = "mait_%s_android%s.json";
    public static final String PREVIEW_CONFIG_FORMAT = "mait_%s_preview.json";

    public static final String SUCCESS_SUFFIX = ".SUCCESS";
    public static final String LAZY_MODE = "lazy";
    public static final String PREVIEW_CHANNEL = "preview";
    public static final String NORMAL_CHANNEL = "normal";

    public static final String STAR_BASE_URL_BACKUP = STAR_BASE_URL;
    public static final String CONFIG_CDN_URL_BACKUP = CONFIG_CDN_URL;

    public static String getConfigUrl(String packageUnionId, String bundleVersion,
            int releaseType, int releaseId) {
        String clientVersion = getAndroidClientVersion(bundleVersion);

        String configFormat;
        String formatArgs;

        // Release type 2 picks the stable pattern and 3 picks the preview pattern, which has no
        // version part; any other value uses the normal pattern.
        switch (releaseType) {
            case 2:
                configFormat = CONFIG_CDN_URL + STABLE_CONFIG_FORMAT;
                formatArgs = clientVersion;
                break;
            case 3:
                configFormat = CONFIG_CDN_URL + PREVIEW_CONFIG_FORMAT;
                // The preview pattern has only one %s, so String.format ignores this empty second
                // argument.
                formatArgs = "";
                break;
            default:
                configFormat = CONFIG_CDN_URL + NORMAL_FILE_FORMAT;
                formatArgs = clientVersion;
        }

        // For id "abc", bundle version "5.1" and type 1, this gives CONFIG_CDN_URL followed by
        // "mait_abc_android_5.1.json"; with an empty version it gives "mait_abc_android.json".
        return String.format(configFormat, packageUnionId, formatArgs);
    }

    private static String getAndroidClientVersion(String bundleVersion) {
        // The leading underscore separates the version from "android" in the pattern; a null or
        // empty version gives an empty string.
        return !TextUtils.isEmpty(bundleVersion) ? "_" + bundleVersion : "";
    }

    public static String getStarBaseUrl(int releaseType) {
        return STAR_BASE_URL;
    }

    public static String getPublicUrlsEndpoint(int releaseType) {
        return PUBLIC_URLS_ENDPOINT_PRIMARY;
    }

    public static String getPackagesFolder(int releaseType) {
        return PACKAGES_FOLDER;
    }
}
