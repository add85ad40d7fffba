/*
 * Accessibility delegate that exposes one fixed text to assistive services, either as the click
 * action's label or as the content description.
 */
package app.ui4

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

class AccessibilityLabelDelegate(

    private val text: String,
    private val kind: Int

) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {

        // Kind 0 announces the text as the click action; any other kind uses it as the description
        when (kind) {

            0 -> {
                // The default setup runs first, and the description is cleared afterwards, so the
                // text appears only as the click action's label.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = null
                info.addAction(AccessibilityActionCompat(ACTION_CLICK, text))
            }

            else -> {
                // The super call comes first so that this description replaces whatever the
                // default setup assigned.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = text
            }

        }

    }

}
