package com.didichuxing.pkg.download.http;

/**
 * Stand-in for the package downloader's HTTP adapter that the host hands in.
 */
public interface IHttpAdapter {
}
