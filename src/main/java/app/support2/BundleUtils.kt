package app.support2

import android.os.Bundle

/** Builds the Bundles that screens and Bundle-based loggers are given: each key with its value. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** An analytics event's properties as a Bundle. */
    @JvmStatic
    fun toBundle(values: Map<String, Any>): Bundle = bundleOf(*values.map { (key, value) -> key to value }.toTypedArray())
}
