package util

import kotlin.reflect.KClass

/** The Java class of a screen's Kotlin class, for an intent. */
object ClassMapping {
    fun javaClassOf(type: KClass<*>): Class<*> = type.java
}
