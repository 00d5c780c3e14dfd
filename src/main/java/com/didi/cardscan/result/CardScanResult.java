/*
 * Plain holder pairing a Bitmap with a String, with public fields and no logic.
 */
package com.didi.cardscan.result;

import android.graphics.Bitmap;

public class CardScanResult {
    public Bitmap image;
    public String text;
}
