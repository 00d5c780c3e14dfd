package com.didichuxing.foundation.fortyoneavgyx.fortyonerrwxdazg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the foundation SDK's marker of a push-listener contract.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface PushListenerContract {
}
