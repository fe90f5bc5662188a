package checks

import android.content.Context
import android.os.UserManager

/** Whether the device has come far enough after a boot for the app to run: the user is unlocked. */
object DeviceState {
    fun isReady(context: Context): Boolean =
        context.getSystemService(UserManager::class.java)?.isUserUnlocked ?: true
}
