/*
 * Holds a question's text, its section id and its int number from getQuestionNumber.
 */
package com.appx.core.model;

/** A question of a test, numbered from 1, in a section of the test. */
public class TestQuestionModel {
    public int question_number;
    public String question;
    public String section_id;

    public int getQuestionNumber() { return question_number; }
}
