/*
 * Lookup table of integer limits per map level. getLimit switches on levels 1 to 10, 15 and 16 and
 * returns the matching private constant; any other level returns 0. The maximum of 120 and the
 * default of 30 have their own getters and are not consulted by getLimit. A caller that wants a
 * fallback for an unlisted level therefore has to detect the 0 itself.
 */
package com.didi.sdk.map.common.base.fortyoneodung;

/**
 * 地图level对应的限制
 */
public class LevelLimits {

    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;
    public static final int levelFive = 5;
    public static final int levelSix = 6;
    public static final int levelSeven = 7;
    public static final int levelEight = 8;
    public static final int levelNine = 9;
    public static final int levelTen = 10;
    /**
     * Levels 11 to 14 have no constant here and fall to the default branch of getLimit.
     */
    public static final int level15 = 15;
    public static final int level16 = 16;

    //最大限制值
    private static final int maxLimit = 120;
    //默认限制值
    private static final int defaultLimit = 30;
    //level1的限制
    private static final int level1Limit = 85;
    //level2的限制
    private static final int level2Limit = 90;
    //level3的限制
    private static final int level3Limit = 100;
    //level4的限制
    private static final int level4Limit = 95;
    //level5的限制
    private static final int level5Limit = 95;
    //level6的限制
    private static final int level6Limit = 75;
    //level7的限制
    private static final int level7Limit = 70;
    //level8的限制
    private static final int level8Limit = 65;
    //level9的限制
    private static final int level9Limit = 73;
    //level10的限制
    private static final int level10Limit = 74;

    /**
     * Reached through getLimit cases 15 and 16.
     */
    private static final int level15Limit = 60;

    private static final int level16Limit = 68;


    /**
     * Nothing in this class clamps getLimit against this ceiling, though every table value lies
     * below it.
     */
    public static int getMaxLimit() {
        return maxLimit;
    }

    public static int getDefaultLimit() {
        return defaultLimit;
    }

    public static int getLimit(int level) {
        // Stays 0 for any level without a case. For example, getLimit(12) returns 0, while
        // getLimit(9) returns 73.
        int limit = 0;
        switch (level) {
            case 1:
                limit = level1Limit;
                break;
            case 2:
                limit = level2Limit;
                break;
            // The table is not monotonic: level 3 has the highest value, 100, and levels 4 and 5
            // drop back to 95.
            case 3:
                limit = level3Limit;
                break;
            case 4:
                limit = level4Limit;
                break;
            case 5:
                limit = level5Limit;
                break;
            case 6:
                limit = level6Limit;
                break;
            case 7:
                limit = level7Limit;
                break;
            case 8:
                limit = level8Limit;
                break;
            case 9:
                limit = level9Limit;
                break;
            case 10:
                limit = level10Limit;
                break;
            case 15:
                limit = level15Limit;
                break;
            case 16:
                limit = level16Limit;
                break;
            default:
                break;
        }
        return limit;
    }

}
