package com.didi.navi.core;

import com.didi.hawiinav.v2.request.params.RequestParams;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for the route engine: it answers each route request with the next reply queued on it
 * (a route's data, or an error code); with none queued it answers a route made from the request
 * itself, which holds no more than its type (no caller gives it a start or end).
 */
public final class RouteEngine {
    public interface Reply {
        void onRoute(byte[] data, String extra);

        void onError(int code);
    }

    private static final Queue<Object> REPLIES = new ArrayDeque<>();

    private RouteEngine() {
    }

    public static synchronized void queueRoute(byte[] data) {
        REPLIES.add(data);
    }

    public static synchronized void queueError(int code) {
        REPLIES.add(code);
    }

    public static void search(RequestParams params, Reply reply) {
        Object next;
        synchronized (RouteEngine.class) {
            next = REPLIES.poll();
        }
        if (next == null) {
            next = ("route type=" + params.getRequestType()).getBytes(StandardCharsets.UTF_8);
        }
        if (next instanceof byte[]) {
            reply.onRoute((byte[]) next, "type=" + params.getRequestType());
        } else {
            reply.onError((Integer) next);
        }
    }
}
