// Stand-in for Firebase Remote Config (firebase-config, not served): a fetched configuration.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
