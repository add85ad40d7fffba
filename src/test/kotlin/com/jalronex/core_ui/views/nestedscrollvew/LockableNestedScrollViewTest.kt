/*
 * Checks that LockableNestedScrollView handles a down touch itself while scrollable. Once its
 * scrollable flag is cleared, it neither intercepts nor handles a down touch and reports no click,
 * which leaves the touch to the child it holds.
 */
package com.jalronex.core_ui.views.nestedscrollvew

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockableNestedScrollViewTest {

    /**
     * Each call obtains a new MotionEvent at (10, 10), with its down time and event time both set
     * to the current uptime.
     */
    private fun event(action: Int): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 10f, 10f, 0)
    }

    @Test
    fun lockedViewLeavesTouchesToItsChildren() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val view = LockableNestedScrollView(context, null)
        view.addView(View(context))
        assertTrue(view.onTouchEvent(event(MotionEvent.ACTION_DOWN)))

        view.scrollable = false
        assertFalse(view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN)))
        assertFalse(view.onTouchEvent(event(MotionEvent.ACTION_DOWN)))
        assertFalse(view.performClick())
    }
}
