// Stand-in for firebase-config's registrar (the library is not served here): builds no remote
// config component.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class RemoteConfigRegistrar {
    public static Object getRemoteConfigComponent(Qualified<?> blockingExecutor, ComponentContainer container) {
        return null;
    }
}
