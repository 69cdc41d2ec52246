/*
 * Marks of one attempt as numbers: score, accuracy and max_score are doubles so fractional marks
 * survive, and the three counts are ints.
 */
package com.appx.core.model;

/** The marks of an OMR attempt. */
public class TestOmrResultOverviewModel {
    public double score;
    public double accuracy;
    public double max_score;
    public int correct;
    public int incorrect;
    public int unattempted;

    public double getScore() { return score; }
    public double getAccuracy() { return accuracy; }
    public double getMaxScore() { return max_score; }
    public int getCorrect() { return correct; }
    public int getIncorrect() { return incorrect; }
    public int getUnattempted() { return unattempted; }
}
