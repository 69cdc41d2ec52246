/*
 * Holds one notification's title and message as strings.
 */
package com.appx.core.model;

/** A notification the institute sent to its students. */
public class NotificationModel {
    public String title;
    public String message;
}
