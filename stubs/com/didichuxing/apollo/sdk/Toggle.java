package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle center's toggle: on or off, as the center last said.
 */
public class Toggle implements IToggle {
    private final boolean allow;

    public Toggle(boolean allow) {
        this.allow = allow;
    }

    @Override
    public boolean allow() {
        return allow;
    }
}
