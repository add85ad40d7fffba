/*
 * Holds a weak reference to the Activity that ContextUtils.findActivity returns for the given
 * Context, or null when it returns none.
 */
package app.activity

import android.app.Activity
import android.content.Context
import f9.ContextUtils
import java.lang.ref.WeakReference

internal class ActivityHolder(configContext: Context) {
    private val activityRef = ContextUtils.findActivity(configContext)?.let { WeakReference(it) }

    private var cachedRef: WeakReference<Activity>? = null
}
