package app.back.lambda

import app.back.BackCallback
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The project mode of app.back.ObservedValue that a screen constructs (that merged delegate stays
 * out: its mode 1 is a reflection library's renderer-options lock): mode 0 notifies a
 * BackCallback's listeners. Same mode, same body.
 */
class ObservedValue<T>(
    private val mode: Int,
    private var value: T,
    private val owner: Any?
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        this.value = value
        when (mode) {
            // Every listener in the owner's cancellables gets the new value, even when it equals
            // the old one; a non-Boolean value throws ClassCastException.
            0 -> {

                owner as BackCallback

                val observable = value as Boolean

                val oldEnabled = oldValue as Boolean

                (owner.cancellables as Iterable<(Boolean) -> Unit>).forEach { it(observable) }
            }
        }
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
