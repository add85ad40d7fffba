package app.support

import kotlin.reflect.KClass

/**
 * Turns the Activity classes that screens name into the Java classes that Intents take.
 */
object ActivityClassResolver {
    @JvmStatic
    fun resolve(activity: KClass<*>): Class<*> = activity.java

    @JvmStatic
    fun toJavaClass(activity: KClass<*>): Class<*> = activity.java

    /** [resolve] under the name the forgot-passcode flow calls it. */
    @JvmStatic
    fun resolveActivityClass(activity: KClass<*>): Class<*> = activity.java

    /** [resolve] under the name the claim-reward screen calls it. */
    @JvmStatic
    fun resolveClass(activity: KClass<*>): Class<*> = activity.java

    /** [resolve] under the name the settings forgot-password flow calls it. */
    @JvmStatic
    fun resolveActivity(activity: KClass<*>): Class<*> = activity.java
}
