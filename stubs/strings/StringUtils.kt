// An invented name for Kotlin's CharSequence.isBlank: an alias.
package strings

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
