/*
 * Turns touch events into a long-press gesture: a down event schedules a delayed DeferredInvoke
 * that carries the down x, moves are forwarded only while pressed is set, and any other action
 * cancels the pending callback and ends the press.
 */
package app.ui.label

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.action.VoidAction
import app.auth.state.FloatAction

internal class LongPressTouchListener(
    @JvmField
    val onActionDown: FloatAction,
    val onActionMove: FloatAction,
    val onActionUp: VoidAction
) : View.OnTouchListener {

    val longPressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
    var pendingLongPress: DeferredInvoke? = null
    @JvmField
    var pressed: Boolean = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val actionDownX: Float = event.getX()
                pendingLongPress = DeferredInvoke(this, actionDownX)
                v.postDelayed(pendingLongPress, longPressTimeout)
            }
            MotionEvent.ACTION_MOVE -> {
                val actionMoveX: Float = event.getX()
                if (pressed) {
                    onActionMove(actionMoveX)
                }
            }
            else -> {
                // Removing the callback means a release before longPressTimeout never runs the
                // delayed DeferredInvoke.
                v.removeCallbacks(pendingLongPress)
                if (pressed) {
                    pressed = false
                    onActionUp()
                }
            }
        }
        // Returning true consumes every event, including the down event, so the view goes on
        // receiving move and up events.
        return true
    }
}
