/*
 * Holds one study-pass entry's name, picture and apiUrl as strings.
 */
package com.appx.core.model;

/** A teacher's app in the study pass stack: its name, picture and API address. */
public class StudyPassDataModel {
    public String name;
    public String picture;
    public String apiUrl;
}
