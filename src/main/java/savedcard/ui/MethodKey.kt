package savedcard.ui

import com.garvatro.components.interfaces.model.ComponentName

/** Key for a payment method, identified by its component name. */
data class MethodKey(val name: ComponentName) : PaymentMethodKey {
    /**
     * Prints with the Method prefix instead of the class name.
     */
    override fun toString(): String = "Method(name=$name)"
}
