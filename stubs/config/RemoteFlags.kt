// An invented name for the app's remote-flag reader: the remote-config stand-in's flags (`a` = getBoolean).
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteFlags {
    class Config(val config: FirebaseRemoteConfig) {
        fun a(key: String): Boolean = config.getBoolean(key)
    }

    fun remoteConfig(): Config = Config(FirebaseRemoteConfig.getInstance())

    companion object {
        @JvmField val instance = RemoteFlags()
    }
}
