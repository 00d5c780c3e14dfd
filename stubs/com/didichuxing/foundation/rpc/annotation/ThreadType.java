package com.didichuxing.foundation.rpc.annotation;

/**
 * Stand-in for the RPC SDK's choice of the thread that a reply is delivered on.
 */
public enum ThreadType {
    MAIN,
    WORKER
}
