package f9

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Context helpers of the payment components. */
object ContextUtils {

    /** The Activity that [context] is or wraps (through ContextWrappers), or null when it wraps none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
