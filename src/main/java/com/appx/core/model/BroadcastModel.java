/*
 * Holds an outgoing broadcast message as public, mutable fields set together by the constructor.
 * The time is kept twice: as the time string and as the timestamp string map. blocked is a string
 * too.
 */
package com.appx.core.model;

import java.util.Map;

/** A broadcast message as sent to the server. */
public class BroadcastModel {
    public String userId;
    public String userName;
    public String message;
    public String image;
    public String blocked;
    public String time;
    public Map<String, String> timestamp;
    public String type;

    public BroadcastModel(String userId, String userName, String message, String image, String blocked,
            String time, Map<String, String> timestamp, String type) {
        this.userId = userId;
        this.userName = userName;
        this.message = message;
        this.image = image;
        this.blocked = blocked;
        this.time = time;
        this.timestamp = timestamp;
        this.type = type;
    }
}
