/*
 * Mutable data holder with sixteen fields, a constructor that sets all of them, a no-argument
 * constructor, and a getter and setter for each field. It does no validation or conversion, so
 * values are stored and returned as given.
 */
package com.sdk.poibase.data;

public class ProductInfo {
    /**
     * A boxed Long, so it can be null, unlike the primitive numeric fields, which default to 0.
     */
    private Long id;
    private String name;
    private String address;
    private String phone;
    private int level;
    /**
     * A primitive long; this class fixes no unit or clock for it.
     */
    private long timestamp;
    private String description;
    private int priority;
    private String source;
    private String content;
    private String code;
    private int count;
    private String tag;
    private String extra;
    private int rank;
    private String memo;
    /**
     * Parameters follow the field declaration order, ending with rank and then memo. Several
     * String parameters sit next to each other, such as source and content, so passing two of them
     * in swapped order compiles without error.
     */
    public ProductInfo(Long id, String name, String address, String phone, int level, long timestamp, String description, int priority, String source, String content, String code, int count, String tag, String extra, int rank, String memo) {
        super();
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.level = level;
        this.timestamp = timestamp;
        this.description = description;
        this.priority = priority;
        this.source = source;
        this.content = content;
        this.code = code;
        this.count = count;
        this.tag = tag;
        this.extra = extra;
        this.rank = rank;
        this.memo = memo;
    }

    /**
     * Leaves object fields null and primitive fields 0 until the setters fill them.
     */
    public ProductInfo() {
    }

    /**
     * Can return null, and unboxing that result into a long at the call site throws
     * NullPointerException.
     */
    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public String getName() {
        return this.name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getAddress() {
        return this.address;
    }


    public void setAddress(String address) {
        this.address = address;
    }


    public String getPhone() {
        return this.phone;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }


    public int getLevel() {
        return this.level;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    /**
     * Returns 0 when the field was never set, because the field is primitive and has no null
     * state.
     */
    public long getTimestamp() {
        return this.timestamp;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public String getDescription() {
        return this.description;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public int getPriority() {
        return this.priority;
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }


    public String getSource() {
        return this.source;
    }


    public void setSource(String source) {
        this.source = source;
    }


    public String getContent() {
        return this.content;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public String getCode() {
        return this.code;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public int getCount() {
        return this.count;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public String getTag() {
        return this.tag;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }


    public String getExtra() {
        return this.extra;
    }


    public void setExtra(String extra) {
        this.extra = extra;
    }


    public String getMemo() {
        return this.memo;
    }


    public void setMemo(String memo) {
        this.memo = memo;
    }


    public int getRank() {
        return this.rank;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }

}
