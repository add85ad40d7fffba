/*
 * Property delegate that holds one non-null value and, when it is read before any write, throws
 * IllegalStateException naming the property.
 */
package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullProperty : ReadWriteProperty<Any?, Any> {
    /**
     * Null marks only the unset state, and setValue accepts only Any, so once the value is written
     * it never returns to null.
     */
    private var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return value
            ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        this.value = value
    }

    override fun toString() = buildString {
        append("NotNullProperty(")
        // Reading the field directly instead of calling getValue means printing an unset delegate
        // does not throw.
        if (value != null) append("value=$value")
        else append("value not initialized yet")
        append(')')
    }

}
