package app.model.serial

import kotlinx.serialization.Serializable

/**
 * What a lock covers: the whole PHONE or chosen APPs (TimerInfo.lockType, the editor's
 * "lock_type" argument); NORMAL and PREVIEW tell a full timer from a preview one.
 */
@Serializable
enum class LockMode { PHONE, APP, NORMAL, PREVIEW }
