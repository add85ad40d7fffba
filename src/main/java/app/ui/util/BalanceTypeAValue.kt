/*
 * Thin wrappers, each making one call into a recent platform API: accessibility data-sensitivity
 * flags, directional scrolling, window bounds, container titles, per-device fling limits,
 * predictive back gesture data, unit-aware line height and activity identity sharing. No method
 * keeps state, so the order of calls does not matter. Nullable parameters are asserted with !!, so
 * a null argument throws NullPointerException instead of giving a default.
 */
package app.ui.util

import android.app.ActivityOptions
import android.graphics.Rect
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.window.BackEvent

object BalanceTypeAValue {
    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    /**
     * Returns the velocity the tracker last computed for this axis, so movements must be added and
     * the velocity computed before the result means anything.
     */
    fun getAxisVelocity(velocityTracker: VelocityTracker?, axis: Int): Float {
        return velocityTracker!!.getAxisVelocity(axis)
    }

    /**
     * Writes the result into outBounds instead of returning a new Rect, so the caller reads the
     * Rect it passed in.
     */
    fun getBoundsInWindow(accessibilityNodeInfo: AccessibilityNodeInfo?, outBounds: Rect?) {
        accessibilityNodeInfo!!.getBoundsInWindow(outBounds)
    }

    fun getContainerTitle(accessibilityNodeInfo: AccessibilityNodeInfo?): CharSequence? {
        return accessibilityNodeInfo!!.getContainerTitle()
    }

    /**
     * Fling limits vary with input device, source and axis, so all three are passed straight
     * through; the values are already scaled for display density.
     */
    fun getScaledMaxFlingVelocity(
        viewConfiguration: ViewConfiguration?,
        deviceId: Int,
        source: Int,
        axis: Int,
    ): Int {
        return viewConfiguration!!.getScaledMaximumFlingVelocity(deviceId, source, axis)
    }

    fun getScaledMinFlingVelocity(
        viewConfiguration: ViewConfiguration?,
        deviceId: Int,
        source: Int,
        axis: Int,
    ): Int {
        return viewConfiguration!!.getScaledMinimumFlingVelocity(deviceId, source, axis)
    }

    fun isAccessibilityDataSensitive(accessibilityNodeInfo: AccessibilityNodeInfo?): Boolean {
        return accessibilityNodeInfo!!.isAccessibilityDataSensitive()
    }

    fun isRequestFromAccessibilityTool(accessibilityManager: AccessibilityManager?): Boolean {
        return accessibilityManager!!.isRequestFromAccessibilityTool()
    }

    /**
     * Progress of the back swipe, from 0 to 1 as the gesture advances.
     */
    fun getBackEventProgress(backEvent: BackEvent): Float {
        return backEvent.getProgress()
    }

    fun setAccessibilityEventDataSensitive(
        accessibilityEvent: AccessibilityEvent?,
        isDataSensitive: Boolean,
    ) {
        accessibilityEvent!!.setAccessibilityDataSensitive(isDataSensitive)
    }

    fun setAccessibilityDataSensitive(
        accessibilityNodeInfo: AccessibilityNodeInfo?,
        accessibilityDataSensitive: Boolean,
    ) {
        accessibilityNodeInfo!!.setAccessibilityDataSensitive(accessibilityDataSensitive)
    }

    fun setLineHeight(textView: TextView?, unit: Int, lineHeight: Float) {
        textView!!.setLineHeight(unit, lineHeight)
    }

    /**
     * Always passes false, so identity sharing can only be turned off here.
     */
    fun disableShareIdentity(transitionActivityOptions: ActivityOptions?) {
        transitionActivityOptions!!.setShareIdentityEnabled(false)
    }

    fun getBackEventSwipeEdge(backEvent: BackEvent): Int {
        return backEvent.getSwipeEdge()
    }

    fun getBackEventTouchX(backEvent: BackEvent): Float {
        return backEvent.getTouchX()
    }

    fun getBackEventTouchY(backEvent: BackEvent): Float {
        return backEvent.getTouchY()
    }
}
