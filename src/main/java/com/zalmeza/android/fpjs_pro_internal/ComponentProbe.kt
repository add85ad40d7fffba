package com.zalmeza.android.fpjs_pro_internal

/**
 * The map that LocationRequester's callback stores its converted entries in, reached by
 * reflection through INSTANCE and component9.
 */
object ComponentProbe {
    private val entries = HashMap<Any?, Any?>()

    fun component9(): MutableMap<Any?, Any?> = entries
}

/**
 * Holds the static field a, which LocationRequester's callback reads by reflection before it
 * stores an entry; reading it only loads this class.
 */
class FieldProbeA {
    companion object {
        @JvmField
        val a: Any? = null
    }
}
