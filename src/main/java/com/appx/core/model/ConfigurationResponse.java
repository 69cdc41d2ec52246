/*
 * Envelope of the configuration answer; getData is null when no data was parsed.
 */
package com.appx.core.model;

public class ConfigurationResponse {
    public int status;
    public ConfigurationModel data;

    public ConfigurationModel getData() {
        return this.data;
    }
}
