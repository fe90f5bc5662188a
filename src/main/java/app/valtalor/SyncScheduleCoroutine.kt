/*
 * Suspend wrapper that ReservedLockHandler launches when its kind is zero.
 */
package app.valtalor

import D.C_2

internal suspend fun syncSchedule(store: C_2) {
    C_2.f(store)
}
