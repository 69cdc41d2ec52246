/*
 * Holds one live or upcoming class; Gson maps the server's snake_case keys onto the camelCase
 * fields through @SerializedName, and the getters return those fields unchanged.
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

/** A live or upcoming class. */
public class LiveVideoModel {
    public String id;
    public String title;
    public String thumbnail;
    /**
     * Without this annotation Gson would look for a fileLink key and leave the field null.
     */
    @SerializedName("file_link")
    public String fileLink;
    /** The stream's second (low) quality. */
    @SerializedName("file_link2")
    public String fileLink2;
    @SerializedName("date_and_time")
    public String dateAndTime;
    @SerializedName("live_status")
    public String liveStatus;
    @SerializedName("pdf_link")
    public String pdfLink;
    @SerializedName("pdf_link2")
    public String pdfLink2;

    public String getTitle() { return title; }
    public String getThumbnail() { return thumbnail; }
    public String getFileLink() { return fileLink; }
    public String getDateAndTime() { return dateAndTime; }
    public String getLiveStatus() { return liveStatus; }
    public String getPdfLink() { return pdfLink; }
    public String getPdfLink2() { return pdfLink2; }
}
