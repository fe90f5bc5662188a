package app.timeroption

import app.model.serial.LockMode
import pony.tothemoon.R

/** What the one-minute try (preview_setting) locks: its label, the words of its confirm dialog and its mode. */
enum class TimerOption(val titleRes: Int, val description: Int, val lockType: LockMode) {
    PHONE(R.string.preview_option_phone, R.string.preview_option_phone_confirm, LockMode.PHONE),
    APP(R.string.preview_option_app, R.string.preview_option_app_confirm, LockMode.APP),
}

/**
 * The try screen's first-pass effect (kind 2), in compiled form (scope, continuation); its body is
 * in no file, so it completes at once.
 */
class TimerEffect(val kind: Int, completion: Any?) : u9.e_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
