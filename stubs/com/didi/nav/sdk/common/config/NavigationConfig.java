package com.didi.nav.sdk.common.config;

/**
 * Stand-in for the navigation SDK's config.
 */
public class NavigationConfig {
}
