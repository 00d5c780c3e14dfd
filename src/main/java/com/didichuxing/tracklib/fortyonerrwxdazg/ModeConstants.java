/*
 * Three int mode codes, 1 to 3, as interface constants.
 */
package com.didichuxing.tracklib.fortyonerrwxdazg;

public interface ModeConstants {

    int MODE_TWO = 2;
    int MODE_THREE = 3;
    int MODE_ONE = 1;

}
