/*
 * Faculty-card contract: implementors supply a name and must be Serializable.
 */
package com.appx.core.model;

import java.io.Serializable;

/** A teacher as a faculty card shows one (a course's instructor is one). */
public interface FacultyDataModel extends Serializable {
    String getName();
}
