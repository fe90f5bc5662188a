package app.valtalor

import app.guard.SettingFlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Собирает [flow] в обёртку SettingFlowMapper над этим коллектором.
 */
internal suspend fun FlowCollector<Any?>.collectLockFlow(flow: Flow<Any?>) {
    // Values are collected through a SettingFlowMapper of kind 3 that wraps this collector.
    flow.collect(SettingFlowMapper(this, 3))
}
