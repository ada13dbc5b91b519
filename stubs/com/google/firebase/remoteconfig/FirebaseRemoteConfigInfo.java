// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// reachable here serves. It is not the real library.
package com.google.firebase.remoteconfig;

/**
 * Stand-in for the state of a Remote Config client, as returned by FirebaseRemoteConfig.getInfo.
 */
public interface FirebaseRemoteConfigInfo {
    /**
     * Returns the settings the client uses.
     *
     * @return the client's settings
     */
    FirebaseRemoteConfigSettings getConfigSettings();
}
