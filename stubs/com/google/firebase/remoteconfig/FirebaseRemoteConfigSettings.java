// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// reachable here serves. It is not the real library.
package com.google.firebase.remoteconfig;

/**
 * Stand-in for the Remote Config client settings: whether developer mode is on.
 */
public class FirebaseRemoteConfigSettings {
    /** Whether developer mode is on. */
    private final boolean developerModeEnabled;

    /**
     * Creates settings from a builder's values.
     *
     * @param builder the builder holding the values
     */
    private FirebaseRemoteConfigSettings(Builder builder) {
        developerModeEnabled = builder.developerModeEnabled;
    }

    /**
     * Tells whether developer mode is on.
     *
     * @return true when developer mode is on
     */
    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    /**
     * Builds FirebaseRemoteConfigSettings; developer mode is off unless set.
     */
    public static class Builder {
        /** Whether developer mode will be on. */
        private boolean developerModeEnabled;

        /**
         * Sets whether developer mode is on.
         *
         * @param enabled true for developer mode
         * @return this builder
         */
        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerModeEnabled = enabled;
            return this;
        }

        /**
         * Creates the settings.
         *
         * @return settings with this builder's values
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
