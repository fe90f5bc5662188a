// Stand-in for firebase-config (not served): no values are fetched; each flag reads the setting
// (system property) "remoteconfig.<key>", else its default ("" for strings, false for booleans, as
// in the SDK). A run turns postpone on with -Dremoteconfig.show_postpone_cta=true.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    fun getString(key: String): String = System.getProperty("remoteconfig.$key", "")
    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
