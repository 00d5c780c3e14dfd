package com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg;

import android.text.TextUtils;

/**
 * A tolled stretch of a route, known by its name.
 */
public class TollSegment {
    public String name;

    @Override
    public boolean equals(Object other) {
        return other instanceof TollSegment && TextUtils.equals(name, ((TollSegment) other).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
