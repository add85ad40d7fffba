package app.util2

import android.view.MotionEvent

/**
 * The touch hook that BaseBindingActivity holds from onResume to onPause and hands every touch
 * that it dispatches. [kind] 18 is the one the activities create; no file reads the touches it
 * receives, so it only takes them.
 */
class ActivityLifecycleHook(private val kind: Int) {
    fun onTouch(event: MotionEvent) {}
}
