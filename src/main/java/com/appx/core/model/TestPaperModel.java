/*
 * Test-attempt record with text fields and an int pointer to the current question.
 */
package com.appx.core.model;

/** An attempt of a test: where it stands and, once submitted, its score. */
public class TestPaperModel {
    public String test_id;
    public String completed;
    public String score;
    public String total;
    public int current_question;

    /**
     * Only the exact text "1" counts; null, "0" or "true" all give false.
     */
    public boolean isCompleted() { return "1".equals(completed); }
}
