// Stand-in for firebase-config (not served): `Firebase.remoteConfig` of the Kotlin API.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
