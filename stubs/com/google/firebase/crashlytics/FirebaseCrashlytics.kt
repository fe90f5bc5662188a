// Stand-in for firebase-crashlytics (19.2.1 and older versions not served): custom keys and log
// lines go to Logcat.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun setCustomKey(key: String, value: String) {
        Log.i("FirebaseCrashlytics", "custom key $key=$value")
    }

    fun log(message: String) {
        Log.i("FirebaseCrashlytics", message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
