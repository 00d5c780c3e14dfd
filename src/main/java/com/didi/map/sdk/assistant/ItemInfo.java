/*
 * Mutable holder for three public string fields with no behavior of its own.
 */
package com.didi.map.sdk.assistant;

public class ItemInfo {
    public String id;
    public String name;
    public String value;
}
