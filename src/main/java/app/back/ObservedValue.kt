/*
 * Property delegate holding one value. Depending on mode, it may refuse a write or notify
 * listeners after the write.
 */
package app.back

import Wp.k_2
import app.state.StateOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Mode 1 rejects writes to locked options, mode 0 notifies a BackCallback's listeners,
// mode 2 notifies its StateOwner after the value changed.
class ObservedValue<T>(
    private val mode: Int,
    private var value: T,
    private val owner: Any?
) : ReadWriteProperty<Any?, T> {


    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value

    /**
     * The mode 1 guard runs before assignment, so a refused write keeps the old value. Modes 0 and
     * 2 run after it, so listeners see the new value. Any other mode only stores.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        when (mode) {
            1 -> {
                val options = owner as k_2
                if (options.a) {
                    throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
                }
            }
        }
        this.value = value
        // Neither notifying branch compares old and new values, so writing the same value still
        // notifies.
        when (mode) {
            2 -> {
                value as Boolean
                // A non-Boolean stored value fails this cast with ClassCastException.
                oldValue as Boolean
                (owner as StateOwner).onStateChanged()
            }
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
