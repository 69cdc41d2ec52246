package com.appx.core.model;

/** Where an OMR test stands. */
public enum TestOmrTestStatus { ENDED, RESUME }
