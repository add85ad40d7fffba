/*
 * Wraps a KClass as a key whose equality and hash follow the wrapped class and whose text is its
 * JVM name.
 */
package app.reflect

import kotlin.reflect.KClass

class ClassKey(
    private val klass: KClass<*>
) {
    override fun equals(other: Any?): Boolean {
        return other is ClassKey && klass == other.klass
    }

    override fun hashCode(): Int {
        return klass.hashCode()
    }

    override fun toString(): String {
        return klass.java.name
    }
}
