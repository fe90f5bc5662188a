/*
 * A property delegate that stores one value and lets subclasses veto a write in beforeChange and
 * react to it in afterChange.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(
    initialValue: T
) {

    open fun beforeChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ): Boolean {
        return true
    }

    abstract fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    )

    private var value: T = initialValue

    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T = value

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        // A false answer leaves the value unchanged and skips afterChange.
        if (!beforeChange(property, this.value, value)) {
            return
        }

        // The old value is captured before the write, so afterChange receives both.
        val oldValue = this.value
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
