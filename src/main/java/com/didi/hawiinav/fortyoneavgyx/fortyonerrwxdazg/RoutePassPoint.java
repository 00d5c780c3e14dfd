/*
 * Route node marking one pass point: pointId is what Route.getCurrentPassPointId reports, and
 * tagId keys the point's entry in the route's PassPointTracker.
 */
package com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg;

import com.didi.map.outer.model.LatLng;

public class RoutePassPoint extends RouteNode {

    public LatLng location;
    public int pointId;
    public int tagId;

    public RoutePassPoint() {
        // pointId stays -1 until it is assigned.
        this.pointId = -1;
    }

    public RoutePassPoint(RoutePassPoint routePassPoint) {
        super(routePassPoint);
        this.pointId = routePassPoint.pointId;
        this.tagId = routePassPoint.tagId;
    }
}
