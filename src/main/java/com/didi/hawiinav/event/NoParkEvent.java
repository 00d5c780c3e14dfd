/*
 * Value object for a no-parking event on a route, built only through the nested Builder because
 * the constructor is private. It holds display and flash state, top and bottom text, start, end
 * and icon positions with their indexes, ids, a force-update flag and drawing offsets. Callers
 * chain Builder setters, then call build, which copies every builder field into a new event. The
 * event has only getters, so no method of its own changes it after build.
 */
package com.didi.hawiinav.event;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {
    /**
     * Values for the state field. A builder whose setState is never called yields 0, which is
     * STATE_INIT, because int fields default to 0.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_SHOWING = 1;
    public static final int STATE_UPDATE_PENDING = 2;
    public static final int STATE_DEFAULT = 3;
    public static final int STATE_CLOSED = 4;

    /**
     * Values for flashState. The builder sets FLASH_NONE explicitly, which is 0 and so equals the
     * int default anyway.
     */
    public static final int FLASH_NONE = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_BLINK = 2;
    public static final int FLASH_OFF = 3;

    private int state;
    private int flashState;
    private String topContent;
    private String bottomContent;
    /**
     * Each position has its own index field. The two are set independently, so nothing here checks
     * that a LatLng and its index describe the same point.
     */
    private LatLng startPos;
    private int startCoorIdx;
    private LatLng endPos;
    private int endCoorIdx;
    private int iconCoorIdx;
    private LatLng iconPos;

    private int eventId;
    private long routeId;
    private long linkId;
    private boolean forceUpdate;

    /**
     * toString leaves these two offsets out, so they never appear in its output.
     */
    private float offsetX;
    private float offsetY;


    /**
     * Private so that Builder.build is the only way to create an event.
     */
    private NoParkEvent() {

    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /**
     * Concatenation prints a null String as the word null inside the quotes, for example
     * topContent='null'. A null LatLng prints as null.
     */
    @Override public String toString() {
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable and not shared with built events. Each setter stores its argument and returns this
     * so calls chain. Fields never set keep Java defaults (0, 0L, 0f, false, null), except
     * flashState, which starts at FLASH_NONE.
     */
    public static class Builder {

        private int state;
        private int flashState = FLASH_NONE;
        private String topContent;
        private String bottomContent;
        private LatLng startPos;
        private int startCoorIdx;
        private LatLng endPos;
        private int endCoorIdx;
        private int iconCoorIdx;
        private LatLng iconPos;

        private int eventId;
        private long routeId;
        private long linkId;
        private boolean forceUpdate;

        private float offsetX;
        private float offsetY;

        /**
         * Accepts any int, including values outside STATE_INIT to STATE_CLOSED.
         */
        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setOffsetX(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /**
         * Each call makes a new event from the builder's current values. One builder can therefore
         * yield several events, and later setter calls don't change events already built. LatLng
         * fields are copied as references, so an event and its builder point to the same LatLng
         * objects. For example, new Builder().setState(STATE_SHOWING).setTopContent("A").build()
         * gives state 1, flashState 0, eventId 0, routeId 0, forceUpdate false and null positions.
         */
        public NoParkEvent build() {
            NoParkEvent event = new NoParkEvent();
            event.bottomContent = bottomContent;
            event.endCoorIdx = endCoorIdx;
            event.endPos = endPos;
            event.eventId = eventId;
            event.flashState = flashState;
            event.forceUpdate = forceUpdate;
            event.iconCoorIdx = iconCoorIdx;
            event.iconPos = iconPos;
            event.linkId = linkId;
            event.offsetX = offsetX;
            event.offsetY = offsetY;
            event.routeId = routeId;
            event.startCoorIdx = startCoorIdx;
            event.startPos = startPos;
            event.state = state;
            event.topContent = topContent;

            return event;
        }
    }
}
