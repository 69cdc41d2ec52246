package com.appx.core.model;

/** A quiz test of a test series. */
public class QuizTestSeriesDataModel {
}
