/*
 * All three values stay strings, so any arithmetic on them needs parsing first.
 */
package com.appx.core.model;

/** An OMR test attempt: its time (minutes), time left (seconds) and question count. */
public class TestOmrModel {
    public String time;
    public String time_remaining;
    public String questions;

    public String getTime() { return time; }
    public String getTimeRemaining() { return time_remaining; }
    public String getQuestions() { return questions; }
}
