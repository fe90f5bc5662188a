package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Broadcast receivers of the app that R8 merged into this class: [kind] 13 tells [callback]
 * whether the screen is on, at each screen on/off broadcast.
 */
class d_2(val kind: Int, val callback: (Boolean) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback(intent.action == Intent.ACTION_SCREEN_ON)
    }
}
