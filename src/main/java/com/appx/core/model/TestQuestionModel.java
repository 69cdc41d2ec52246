package com.appx.core.model;

/** A question of a test, numbered from 1. */
public class TestQuestionModel {
    public int question_number;
    public String question;

    public int getQuestionNumber() { return question_number; }
}
