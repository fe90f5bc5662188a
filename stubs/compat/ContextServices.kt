// An invented name for androidx.core's ContextCompat.getSystemService: an alias.
package compat

object ContextServices {
    @JvmStatic fun <T> getSystemService(context: android.content.Context, type: Class<T>): T? =
        androidx.core.content.ContextCompat.getSystemService(context, type)
}
