package com.appx.core.model;

/** What a shared app link opens. */
public enum AppLinkType { TestSeries, FolderCourse }
