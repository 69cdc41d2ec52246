/*
 * Holds only the id and title of one exam-special entry.
 */
package com.appx.core.model;

/** An exam-special item. */
public class ExamSpecialModel {
    public String id;
    public String title;
}
