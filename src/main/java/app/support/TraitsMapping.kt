package app.support

import io.customer.sdk.core.ComponentRegistry

/** Makes a user's traits fit for JSON before they are sent. */
object TraitsMapping {

    /**
     * Returns the traits with every NaN or infinite number, in nested maps and lists too, replaced
     * by null (JSON has no such numbers); each replacement is logged.
     */
    fun mapTraits(traits: Map<String, Any?>, logger: ComponentRegistry.SdkLogger): Map<String, Any?> =
        traits.mapValues { (key, value) -> sanitize(key, value, logger) }

    private fun sanitize(key: String, value: Any?, logger: ComponentRegistry.SdkLogger): Any? = when (value) {
        is Double, is Float -> if ((value as Number).toDouble().let { it.isNaN() || it.isInfinite() }) {
            logger.error("Trait $key is $value, which JSON cannot hold: sent as null", null)
            null
        } else {
            value
        }
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to sanitize(k.toString(), v, logger) }
        is List<*> -> value.map { sanitize(key, it, logger) }
        else -> value
    }
}
