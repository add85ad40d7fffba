/*
 * Pairs a key with a weakly held view, whose getter returns null once the view is collected.
 */
package events.codeless

import android.view.View
import java.lang.ref.WeakReference

internal class WeakViewMapping(view: View, val viewMapKey: String) {
    private val viewRef: WeakReference<View?> = WeakReference(view)

    val view: View?
        get() = viewRef.get()
}
