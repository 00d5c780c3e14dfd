/*
 * Holds one navigation route's display data (traffic tags, ETA, geometry, sections) together with
 * an ordered list of pass points and a PassPointTracker that records which pass point is current.
 * addPassPoint and addPassPoints append to the list and also put a tracker entry keyed by each
 * point's tagId. advancePassPoint and setCurrentPassIndex then move the tracker's currentIndex
 * through that list, and getCurrentPassPointId reads the point at that index. The list and the
 * tracker are shared state: clearPassPoints empties both, while setPassPoints swaps only the list.
 * setLastSection asks the tracker to refresh, and finalize releases the attached RouteExtraInfo.
 */
package com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg;

import com.didi.hawaii.log.HWLog;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class Route implements com.didi.hawiinav.common.io.StreamSerializable {
    public static final int ADVANCE_TO_NEXT = 2;
    public static final int ADVANCE_TO_END = 1;
    public static final int PASS_STATE_WAITING = 1;
    public static final int PASS_STATE_APPROACHING = 2;
    public static final int PASS_STATE_ARRIVED = 3;
    public static final int PASS_MODE_SINGLE = 1;
    public static final int PASS_STATE_PASSED = 4;
    public static final int ADVANCE_NONE = 0;
    public static final int PASS_MODE_MULTI = 2;
    public static final String FUTURE_TRAFFIC_TAG_EXPECT_TIME = "future_traffic_tag_expect_time";
    public static final int PASS_MODE_NONE = 0;

    public int status;
    public String futureTrafficTag;
    public LatLng futureTrafficPos;
    public String futureTrafficTagEta;
    public String futureTrafficToast;
    public ArrayList<com.didi.navi.outer.tag.RouteTagItem> tagItems;
    public String routeId;
    public String routeDesc;
    public String trafficInfo;
    public OffsetRange highlightRange;
    public byte[] routeData;
    public int eta;
    public LatLng startPos;
    public long createTime;
    public ArrayList<com.didi.navi.outer.tag.RouteTagItem> extraTagItems;
    public byte[] trafficData;
    public byte[] extendData;
    public byte[] lightData;
    public LatLng destPos;
    public long updateTime;
    public String routeText;
    public boolean valid;
    public ArrayList<ClickBlockBubbleParam> blockBubbles;
    public ArrayList<ReasonForUnreasonableRouteIconParam> unreasonableIcons;
    public com.didi.navi.outer.tag.RouteTagGroup tagGroup;
    private RouteNode firstSection;
    private RouteNode lastSection;
    private String tagKey;
    private Object userData;
    private String routeName;
    private int routeLevel;
    private String routeTag;
    private com.didi.hawiinav.route.extra.RouteExtraInfo extraInfo;
    public int distance = 0;
    public int duration = 0;
    private final int initialCode;
    public int passMode;
    private List<RoutePassPoint> passPoints;
    public List<LatLng> pathPoints;
    public int pathVersion;
    public String tagPrefix;
    /**
     * Final, so the list object is never replaced, only its contents change; equals compares it
     * element by element.
     */
    public final ArrayList<LatLng> anchorPoints;
    public List<RouteSectionWithName> sections;
    public Collection<RouteSectionWithName> sectionSet;
    public ArrayList<Integer> indexList;
    public List<LatLng> junctionPoints;
    public ArrayList<Long> timeList;
    public boolean hasSections;
    public int startIndex;
    public LatLng endPos;
    public int distanceLeft;
    public int turnCount;
    public int nextIndex;
    public boolean isHighway;
    public boolean isTunnel;
    public ArrayList<com.didi.navi.core.model.point.NodePoint> nodes;
    private int priority;
    private String routeLabel;
    /**
     * Whole percent from setTrafficPercent, or -1 until that is called.
     */
    private int trafficPercent;
    /**
     * These are fixed at construction and are the timing values used for every entry that
     * addPassPoints creates; equals also compares them.
     */
    public final int timeoutSec;
    public final int intervalExtra;
    /**
     * Tracker for pass-point progress; its entries and currentIndex must stay in step with
     * passPoints.
     */
    private final PassPointTracker progress;

    public Route(int timeoutSec, int intervalExtra) {
        initialCode = 101;
        passMode = PASS_MODE_SINGLE;
        passPoints = new ArrayList<>();
        pathPoints = new ArrayList<>();
        pathVersion = 0;
        tagPrefix = "";
        anchorPoints = new ArrayList<>();
        sections = new ArrayList<>();
        sectionSet = new HashSet<>();
        indexList = new ArrayList<>();
        junctionPoints = new ArrayList<>();
        timeList = new ArrayList<>();
        hasSections = false;
        startIndex = -1;
        endPos = null;
        distanceLeft = 0;
        turnCount = 0;
        nextIndex = -1;
        isHighway = false;
        isTunnel = false;
        nodes = new ArrayList<>();
        priority = -1;
        routeLabel = "";
        trafficPercent = -1;
        this.timeoutSec = timeoutSec;
        this.intervalExtra = intervalExtra;
        // Built last, after every list field is assigned, because the tracker is handed this
        // route.
        progress = new PassPointTracker(this);
    }

    /**
     * A null point is ignored; otherwise the point goes to the list and the tracker gets an entry
     * whose timeout is the minutes times 60, so 5 minutes becomes 300.
     */
    public void addPassPoint(RoutePassPoint routePassPoint, int timeoutMin, int interval) {
        if (routePassPoint == null) {
            return;
        }
        this.passPoints.add(routePassPoint);
        // the tracker keeps the timeout in seconds
        this.progress.entries.put(routePassPoint.tagId, new PassPointTracker.Entry(routePassPoint.tagId, timeoutMin * 60, interval));
    }

    public List<RoutePassPoint> getPassPoints() {
        return this.passPoints;
    }

    /**
     * Replaces only the list reference; tracker entries from earlier adds are left as they were.
     */
    public void setPassPoints(List<RoutePassPoint> list) {
        this.passPoints = list;
    }

    public void addPassPoints(Collection<RoutePassPoint> collection) {
        if (collection == null) {
            return;
        }
        // Null elements are appended to the list too, but only non-null ones get a tracker entry,
        // built from the route-wide timeoutSec and intervalExtra.
        this.passPoints.addAll(collection);
        for (RoutePassPoint routePassPoint : collection) {
            if (routePassPoint != null) {
                this.progress.entries.put(routePassPoint.tagId, new PassPointTracker.Entry(routePassPoint.tagId, this.timeoutSec * 60, this.intervalExtra));
            }
        }
    }

    public int getPassPointCount() {
        return this.passPoints.size();
    }

    /**
     * Any index outside 0 to size-1, such as -1 or size, yields null instead of throwing.
     */
    public RoutePassPoint getPassPoint(int i) {
        if (i >= 0 && i < this.passPoints.size()) {
            return this.passPoints.get(i);
        }
        return null;
    }

    /**
     * Clears the list and the tracker together so no entry outlives its point.
     */
    public void clearPassPoints() {
        this.passPoints.clear();
        this.progress.clear();
    }

    public void setLastSection(RouteNode routeNode) {
        this.lastSection = routeNode;
        // Only the last section triggers a tracker refresh; setFirstSection does not.
        this.progress.refresh();
    }

    public RouteNode getLastSection() {
        return this.lastSection;
    }

    public void setFirstSection(RouteNode routeNode) {
        this.firstSection = routeNode;
    }

    public RouteNode getFirstSection() {
        return this.firstSection;
    }

    public PassPointTracker getProgress() {
        return this.progress;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Route)) {
            // For a non-Route argument this falls to identity comparison, so it is false.
            return super.equals(obj);
        }
        Route route = (Route) obj;
        // Equality uses only pass mode, timing values, tag prefix, first and last section and
        // anchor points; routeId, passPoints and the display fields are ignored.
        if (route.passMode != this.passMode || route.intervalExtra != this.intervalExtra || !com.didi.hawaii.utils.EqualsUtil.isEqual(route.tagPrefix, this.tagPrefix) || !com.didi.hawaii.utils.EqualsUtil.isEqual(route.firstSection, this.firstSection) || !com.didi.hawaii.utils.EqualsUtil.isEqual(route.lastSection, this.lastSection) || route.timeoutSec != this.timeoutSec || route.anchorPoints.size() != this.anchorPoints.size()) {
            return false;
        }
        for (int i = 0; i < route.anchorPoints.size(); i++) {
            if (!com.didi.hawaii.utils.EqualsUtil.isEqual(route.anchorPoints.get(i), this.anchorPoints.get(i))) {
                return false;
            }
        }
        return true;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public String getTagKey() {
        return this.tagKey;
    }

    public int getCurrentIndex() {
        return this.progress.currentIndex;
    }

    /**
     * With 3 points and currentIndex 0, the index moves to 1 and 2 (ADVANCE_TO_NEXT) is returned;
     * from index 2 it moves to 3 and returns 1 (ADVANCE_TO_END); from 3 it logs and returns 0
     * (ADVANCE_NONE).
     */
    public int advancePassPoint() {
        if (this.progress.currentIndex + 1 < this.passPoints.size()) {
            this.progress.currentIndex += 1;
            PassPointTracker tracker = this.progress;
            tracker.setEntry(tracker.currentIndex, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 2;
        } else if (this.progress.currentIndex + 1 == this.passPoints.size()) {
            this.progress.currentIndex += 1;
            this.progress.setEntry(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 1;
        } else {
            HWLog.log(1, "Route", "can't set passpoint because " + this.progress.currentIndex + ", while passpoint.size=" + this.passPoints.size());
            return 0;
        }
    }

    /**
     * -1 is returned before the first pass point and after stepping past the last one.
     */
    public int getCurrentPassPointId() {
        if (this.progress.currentIndex == -1 || this.progress.currentIndex >= this.passPoints.size()) {
            return -1;
        }
        return this.passPoints.get(this.progress.currentIndex).pointId;
    }

    public void setCurrentPassIndex(int i) {
        this.progress.setCurrent(i);
    }

    /**
     * Only indices strictly after the current one are accepted: with currentIndex 1, index 1
     * returns false and index 2 goes to the tracker.
     */
    public boolean setPassTiming(int index, int timeout, int interval) {
        if (index > getCurrentIndex()) {
            return this.progress.setEntry(index, timeout, interval);
        }
        return false;
    }

    public boolean setPassTiming(int timeout, int interval) {
        return this.progress.setEntry(timeout, interval);
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setUserData(Object obj) {
        this.userData = obj;
    }

    public Object getUserData() {
        return this.userData;
    }

    /**
     * Builds a new list on each call, holding each node's position in node order.
     */
    public ArrayList<LatLng> getNodePositions() {
        ArrayList<LatLng> arrayList = new ArrayList<>();
        Iterator<com.didi.navi.core.model.point.NodePoint> it = this.nodes.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().position);
        }
        return arrayList;
    }

    public String getRouteName() {
        return this.routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteLabel() {
        return this.routeLabel;
    }

    public void setRouteLabel(String routeLabel) {
        this.routeLabel = routeLabel;
    }

    public int getTrafficPercent() {
        return this.trafficPercent;
    }

    /**
     * Truncates toward zero, so 0.456 becomes 45.
     */
    public void setTrafficPercent(double d) {
        this.trafficPercent = (int) (d * 100.0d);
    }

    public int getRouteLevel() {
        return this.routeLevel;
    }

    public void setRouteLevel(int i) {
        this.routeLevel = i;
    }

    public String getRouteTag() {
        return this.routeTag;
    }

    public void setRouteTag(String routeTag) {
        this.routeTag = routeTag;
    }

    public com.didi.hawiinav.route.extra.RouteExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(com.didi.hawiinav.route.extra.RouteExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Returns the text of the first tag item whose type matches, or null when tagItems is null,
     * empty or has no match.
     */
    public String getTextByType(int i) {
        ArrayList<com.didi.navi.outer.tag.RouteTagItem> arrayList = this.tagItems;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<com.didi.navi.outer.tag.RouteTagItem> it = this.tagItems.iterator();
            while (it.hasNext()) {
                com.didi.navi.outer.tag.RouteTagItem next = it.next();
                if (next.type == i) {
                    return next.text;
                }
            }
        }
        return null;
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing Route.
     */
    public class OffsetRange {
        public int endOffset;
        public int startOffset;
        public String text;
        public int weight;

        public OffsetRange() {
        }
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws Exception {
    }

    public void readFrom(DataInputStream dataInputStream, boolean z) throws Exception {
    }

    @Override
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {
    }

    /**
     * Only the future-traffic fields are printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Route{futureTrafficTag='");
        sb.append(this.futureTrafficTag);
        sb.append('\'');
        sb.append(", futureTrafficPos=");
        sb.append(this.futureTrafficPos);
        sb.append(", futureTrafficTagETA='");
        sb.append(this.futureTrafficTagEta);
        sb.append('\'');
        sb.append(", futureTrafficToast='");
        sb.append(this.futureTrafficToast);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Releases extraInfo when the route is collected, unless NavFlags.skipFinalizeRelease is set;
     * the field is nulled so release runs once.
     */
    @Override
    protected void finalize() throws Throwable {
        if (!com.didi.hawiinav.common.utils.NavFlags.skipFinalizeRelease && this.extraInfo != null) {
            this.extraInfo.release();
            this.extraInfo = null;
        }
        super.finalize();
    }
}
