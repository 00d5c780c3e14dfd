package com.kf.universal.base.web;

/**
 * A page container that web params are injected into.
 */
public interface WebContainer {
}
