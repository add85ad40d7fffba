/*
 * Routes each ValueAnimator frame to one of eight targets, picked by the integer kind fixed at
 * construction, and casts target to the type that branch expects. Most branches read animatedValue
 * as a Float and apply it as an alpha, a fade fraction or chart progress, while others only
 * invalidate a view or drawable so it redraws. Kind and target must match, or the first frame
 * throws ClassCastException, and any kind outside 0 to 6 falls to the binding branch.
 */
package app.animation2

import U.o_2
import android.animation.ValueAnimator
import android.view.View
import androidx.camera.core.Logger
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ContainerBinding
import com.ixrevan.sns.core.widget.camera.SNSCornersOverlayView
import com.jalronex.core_ui.views.chart.LineChart
import f6.a_2
import f6.v
import fade.FadeTarget
import k.M_2
import k.y_2

/** Shared animator listener; [kind] selects how [target] reacts to each frame. */
class AnimatorUpdateHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixes kind to 1, so every frame takes the invalidate branch with listener as target.
     */
    constructor(listener: y_2, view: View) : this(1, listener)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val indicator = target as FadeIndicator
                val floatValue = animator.animatedValue as Float
                // The overlay takes an integer alpha from 0 to 255, so a value of 0.5 becomes 127
                // after truncation, while fadeFraction keeps the unscaled value.
                indicator.overlay.setAlpha((255.0f * floatValue).toInt())
                indicator.fadeFraction = floatValue
            }
            // Redraws the parent of the chained d view rather than that view, and throws if the
            // parent is null or not a View.
            1 -> (((target as y_2).b as M_2).d.parent as View).invalidate()
            2 -> {
                val view: View = target as o_2
                Logger.d(
                    "ScreenFlashView",
                    "animateToFullOpacity: value = " + (animator.animatedValue as Float)
                )
                // Unlike kind 0, the view alpha takes the animated fraction directly without
                // scaling.
                view.alpha = animator.animatedValue as Float
            }
            3 -> {
                val fadeTarget = target as FadeTarget
                val floatValue = animator.animatedValue as Float
                fadeTarget.content.setAlpha(floatValue)
            }
            4 -> SNSCornersOverlayView.a(target as SNSCornersOverlayView, animator)
            5 -> {
                val drawable = target as v
                val mode = drawable.N
                // A missing mode counts as AUTOMATIC; only ENABLED redraws the whole drawable.
                if ((mode ?: a_2.AUTOMATIC) == a_2.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.q
                    layer?.r(drawable.b.a())
                }
            }
            6 -> {
                val chart = target as LineChart
                chart.chartAnimation.progress = animator.animatedValue as Float
                chart.invalidate()
            }
            else -> {
                val binding = target as ContainerBinding
                val floatValue = animator.animatedValue as Float
                (binding.container as ConstraintLayout).alpha = floatValue
            }
        }
    }
}
