package app.support

import kotlin.reflect.KClass

/** The Java class of this Kotlin class, as the activity starters hand it to an Intent. */
fun KClass<*>.resolve(): Class<*> = java
