package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

/**
 * One answer to a feedback question; answerIsChosen 1 is the chosen answer.
 */
public class QuestionItem {
    public int answerIsChosen;
    public int answerState;
    public String answerText;
}
