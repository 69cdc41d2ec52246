package com.appx.core.model;

import java.io.Serializable;

/** A teacher of the institute. */
public class FacultyDataModel implements Serializable {
    public String name;
    public String subject;
}
