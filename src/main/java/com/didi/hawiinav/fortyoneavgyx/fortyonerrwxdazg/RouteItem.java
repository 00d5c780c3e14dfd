/*
 * Base item with a name, description, integer code and index, reached through plain getters and
 * setters; TollRouteItem extends it and compares code and name in its equals.
 */
package com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RouteItem implements com.didi.hawiinav.common.io.StreamSerializable {
    protected int code;
    protected String description;
    protected int index;

    public String name;

    /**
     * Name and description start as empty strings rather than null, because subclass equals calls
     * name.equals directly; code and index stay 0.
     */
    public RouteItem() {
        this.name = "";
        this.description = "";
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws Exception {
    }

    @Override
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {
    }
}
