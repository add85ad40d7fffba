/*
 * Routes Android animator callbacks to one of several UI objects. The integer kind fixed at
 * construction decides what type target is cast to and what each callback does. Cancel, end,
 * repeat and start each switch on that kind, and kinds with no branch for an event fall through to
 * the adapter's empty default. The listener keeps no state of its own: it resets, advances or
 * calls into its target.
 */
package app.animation

import app.ui.util.LifecycleCallbacks
import motion.SlideAnimator
import progress.IndicatorAnimator
import transition.TransitionRunner
import animator.AnimatorGroup
import effects.FadeTarget
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.ArrayList
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

/**
 * A target of the wrong type for its kind is not caught here; the cast fails with
 * ClassCastException only when a callback with a branch for that kind fires.
 */
class AnimationListener(val kind: Int, val target: Any?) : AnimatorListenerAdapter() {

    /**
     * Always produces a kind 1 listener whose target is the lifecycle callbacks.
     */
    constructor(lifecycle: LifecycleCallbacks, resources: View) : this(1, lifecycle)

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1 -> {
                val s = target as LifecycleCallbacks
                s.onCancel()
            }
            // Kind 8 does the same reset on cancel as on end, so the layout is cleared however the
            // animation stops.
            8 -> {
                val actionBarOverlayLayout = target as ActionBarOverlayLayout
                actionBarOverlayLayout.w = null
                actionBarOverlayLayout.j = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val behavior = target as HideBottomViewOnScrollBehavior
                behavior.i = null
            }
            1 -> {
                val s = target as LifecycleCallbacks
                s.onEnd()
            }
            2 -> {
                val s = target as SlideAnimator
                s.view.setTranslationY(0f)
                s.setOffset(0f)
            }
            4 -> {

                val sheetBehavior = target as SideSheetBehavior<*>
                sheetBehavior.setStateInternal(5)
        
                    // The view is re-laid out only while the reference still resolves; a null or
                    // cleared reference skips the layout request.
                    val viewRef = sheetBehavior.q
                    if (viewRef != null && viewRef.get() != null) {
                        val view = sheetBehavior.q!!.get() as View
                        view.requestLayout()
                    }
                
                
            }
            5 -> {
                val transition = target as TransitionRunner
                transition.finish()
                // Detaching after the first end keeps a restarted animator from calling finish on
                // the transition again.
                animation.removeListener(this)
            }
            6 -> {
                val s = target as AnimatorGroup
                // Iterating a copy lets a listener add or remove listeners on the group during its
                // callback without disturbing this loop.
                for (r in ArrayList(s.listeners)) {
                    r.onEnd(s)
                }
            }
            7 -> {
                val fadeTarget = target as FadeTarget
                // Ending this animation chains into the target's own animator, which is prepared
                // first and then started.
                fadeTarget.prepare()
                fadeTarget.animator.start()
            }
            8 -> {
                val actionBarOverlayLayout = target as ActionBarOverlayLayout
                actionBarOverlayLayout.w = null
                actionBarOverlayLayout.j = false
            }
            9 -> {
                val buttonBannerView = target as ButtonBannerView
                // The banner's callback runs before the view is hidden.
                buttonBannerView.a.b.invoke()
                buttonBannerView.setVisibility(View.GONE)
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            3 -> {
                super.onAnimationRepeat(animation)
                val r = target as IndicatorAnimator
                // Cycle to the next color on every repeat
                r.colorIndex = (r.colorIndex + 1) % r.spec.colors.size
                // colorChanged is set after the index moves. With three colors the index goes 0,
                // 1, 2, then (2 + 1) % 3 = 0. An empty colors list makes the modulo throw
                // ArithmeticException.
                r.colorChanged = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> (target as LifecycleCallbacks).onStart()
            6 -> {
                val s = target as AnimatorGroup
                for (r in ArrayList(s.listeners)) {
                    r.onStart(s)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    
}
