package com.didi.hawiinav.v2.request.params;

/**
 * Stand-in for the route engine's request context.
 */
public class RequestContext {
}
