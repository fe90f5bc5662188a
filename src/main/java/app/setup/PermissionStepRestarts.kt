/*
 * Each class keeps the arguments of one PermissionSteps call, so invoking the object runs that
 * call again with the same values. The composer arrives as the first invoke argument, and force is
 * not read.
 */
package app.setup

import app.util.PermissionSteps

/** Restart block of PermissionSteps.StatusButton with its arguments. */
class StatusButtonRecompose(
    private val isDone: Boolean,
    private val isActive: Boolean,
    private val onClick: u9.a_2,
    private val modifier: h0.o_2,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed gets bit 0 set before it passes through V.d_2.Y, so each repeat is marked
        // differently from the first call.
        PermissionSteps.StatusButton(isDone, isActive, onClick, modifier, composer as V.p_2, V.d_2.Y(changed or 1))
        // Returning Unit satisfies the (Any?, Any?) -> Any? signature.
        return Unit
    }
}

/** Restart block of PermissionSteps.StepItem with its arguments. */
class StepItemRecompose(
    private val number: Int,
    private val title: String,
    private val description: String,
    private val isDone: Boolean,
    private val isActive: Boolean,
    private val onClick: u9.a_2,
    private val modifier: h0.o_2?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Only changed is altered; number, texts, flags, onClick, modifier and defaults go through
        // exactly as stored.
        PermissionSteps.StepItem(number, title, description, isDone, isActive, onClick, modifier, composer as V.p_2, V.d_2.Y(changed or 1), defaults)
        return Unit
    }
}
