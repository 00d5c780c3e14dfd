package com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg;

/**
 * A node of a route: its place in the route's list of nodes.
 */
public class RouteNode {
    public int index;

    public RouteNode() {
    }

    public RouteNode(RouteNode other) {
        this.index = other.index;
    }
}
