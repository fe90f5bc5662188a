/*
 * A running timer's state: the apps it covers and its current time tick.
 */
package app.apppicker

import pony.tothemoon.core.model.AppInfo

data class RunningState(
    val apps: Set<AppInfo>,
    val timeTick: TimeTick,
) : PathIterator() {

    override fun toString(): String = "Running(apps=$apps, timeTick=$timeTick)"
}
