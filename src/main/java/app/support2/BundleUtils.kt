package app.support2

import android.os.Bundle
import androidx.core.os.bundleOf

/** Turns an analytics event's properties into the Bundle that the Bundle-based loggers take. */
object BundleUtils {
    @JvmStatic
    fun toBundle(values: Map<String, Any>): Bundle = bundleOf(*values.map { (key, value) -> key to value }.toTypedArray())
}
