// Stand-in for firebase-config (not served): no values are fetched, so every flag reads its
// default ("" for strings, false for booleans, as in the SDK).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    fun getString(key: String): String = ""
    fun getBoolean(key: String): Boolean = false

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

