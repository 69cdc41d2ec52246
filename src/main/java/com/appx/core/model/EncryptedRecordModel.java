/*
 * Holds only the id and title of an encrypted recording.
 */
package com.appx.core.model;

/** A recorded class stored encrypted on the device. */
public class EncryptedRecordModel {
    public String id;
    public String title;
}
