package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;

/**
 * One satisfaction choice: its state, icon and texts, and whether it is the chosen one.
 */
public class ContentEvaluate implements Serializable {
    public int isChosen;
    public int stateEvaluate;
    public String iconUnchoseUrl;
    public String iconText;
    public String explainText;
}
