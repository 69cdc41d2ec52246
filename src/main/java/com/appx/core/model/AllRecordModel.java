/*
 * Maps a record's JSON keys, such as file_link, to camel-case fields through Gson's
 * SerializedName. The constructor fills only id, title and fileLink; the other fields stay null,
 * or 0 for ytFlag, unless Gson sets them. Flags such as isPdfEncrypted and saveFlag stay strings
 * as sent.
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

/** A recorded class, video or PDF of a course. */
public class AllRecordModel {
    public String id;
    public String title;
    @SerializedName("file_link")
    public String fileLink;
    @SerializedName("download_link")
    public String downloadLink;
    @SerializedName("download_link2")
    public String downloadLink2;
    /**
     * Here the annotation repeats the field name, so it only pins the JSON key if the field is
     * renamed.
     */
    @SerializedName("ytFlag")
    public int ytFlag;
    @SerializedName("pdf_link")
    public String pdfLink;
    @SerializedName("is_pdf_encrypted")
    public String isPdfEncrypted;
    @SerializedName("pdf_encryption_key")
    public String pdfEncryptionKey;
    @SerializedName("save_flag")
    public String saveFlag;
    @SerializedName("test_title_id")
    public String testTitleId;

    public AllRecordModel(String id, String title, String fileLink) {
        this.id = id;
        this.title = title;
        this.fileLink = fileLink;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getDownloadLink() { return downloadLink; }
    public String getDownloadLink2() { return downloadLink2; }
    public int getYtFlag() { return ytFlag; }
    public String getPdfLink() { return pdfLink; }
    public String getIsPdfEncrypted() { return isPdfEncrypted; }
    public String getPdfEncryptionKey() { return pdfEncryptionKey; }
    public String getSaveFlag() { return saveFlag; }
    public String getTestTitleId() { return testTitleId; }

    @Override
    public String toString() {
        // The PDF fields, including pdfEncryptionKey, are left out of this text.
        return "AllRecordModel{id=" + id + ", title=" + title + ", downloadLink=" + downloadLink + ", downloadLink2=" + downloadLink2 + "}";
    }
}
