package app.model.serial

/**
 * How long before a reserved lock starts it can no longer be edited (the prevent-edit setting,
 * stored by name); NONE turns the setting off.
 */
enum class LockCategory(val hours: Int, val titleRes: Int) {

    NONE(0, pony.tothemoon.R.string.prevent_edit_title),
    ONE_HOUR(1, pony.tothemoon.R.string.prevent_edit_one_hour),
    ;

    /** The period as the prevent-edit card shows it, e.g. "1 h". */
    val title: String get() = "$hours h"
}
