/*
 * Holds a quiz question's text and its solution as strings.
 */
package com.appx.core.model;

/** A question of a quiz. */
public class QuizQuestionsModel {
    public String question;
    public String solution;
}
