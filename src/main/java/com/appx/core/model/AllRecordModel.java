package com.appx.core.model;

/** A recorded class, video or PDF of a course. */
public class AllRecordModel {
}
