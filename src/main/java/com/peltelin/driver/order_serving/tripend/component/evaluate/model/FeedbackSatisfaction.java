package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The satisfaction question of a trip: its title, whether it was answered, and its choices.
 */
public class FeedbackSatisfaction implements Serializable {
    public String titleEvaluate;
    public int isReplied;
    public List<ContentEvaluate> contentEvaluateCollection = new ArrayList<>();
}
