package com.didichuxing.pkg.download.log;

/**
 * Stand-in for the package downloader's logger that the host hands in.
 */
public interface Logger {
}
