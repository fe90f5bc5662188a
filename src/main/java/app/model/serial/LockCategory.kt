package app.model.serial

/**
 * How long before a reserved lock starts it can no longer be edited (the prevent-edit setting,
 * stored by name); NONE turns the setting off.
 */
enum class LockCategory(val hours: Int) { NONE(0), ONE_HOUR(1) }
