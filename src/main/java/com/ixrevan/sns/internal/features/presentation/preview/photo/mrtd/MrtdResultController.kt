/*
 * Draws MrtdResultContract states onto a fragment's views, which are looked up lazily by id and
 * may be null. render is the single entry point. When animate is true, it first starts or cancels
 * the intro Lottie animation. It then dispatches to one renderer per state variant. The animate
 * flag gates one-time setup, such as resetting the progress bar or choosing the result icon, while
 * texts are written on every call. Config is read from a provider on each access, and
 * onViewCreated resets the intro animation before starting it inside a collectStrings block.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.widget.SNSHorizontalProgressBarView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.internal.core.common.SNSCore
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.core.common.animateIn
import com.ixrevan.sns.internal.core.common.setClickableLinks
import com.ixrevan.sns.internal.core.common.setTextOrHide
import com.ixrevan.sns.internal.core.presentation.common.BaseFragmentDelegate
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdResultContract.State

internal class MrtdResultController(
    delegate: BaseFragmentDelegate,
    private val onLinkClick: () -> Unit,
    private val configProvider: () -> Config
) : BaseFragmentDelegate(delegate) {

    /**
     * instructionRes is passed to LottieAnimationView.setAnimation as the intro animation
     * resource.
     */
    data class Config(val instructionRes: Int)

    override val screenName: String = "MrtdLayoutStateHandler"

    /**
     * Each view is resolved by id on first access; if it is null, every later safe call on it does
     * nothing.
     */
    private val introAnimation: LottieAnimationView? by lazyViewById(R.id.sns_intro_animation)
    private val introTitle: TextView? by lazyViewById(R.id.sns_intro_title)
    private val introHint: TextView? by lazyViewById(R.id.sns_intro_hint)
    private val introAction: TextView? by lazyViewById(R.id.sns_intro_action)
    private val readingTitle: TextView? by lazyViewById(R.id.sns_reading_title)
    private val readingSubtitle: TextView? by lazyViewById(R.id.sns_reading_subtitle)
    private val readingProgress: SNSHorizontalProgressBarView? by lazyViewById(R.id.sns_reading_progress)
    private val resultIcon: ImageView? by lazyViewById(R.id.sns_result_status)
    private val resultTitle: TextView? by lazyViewById(R.id.sns_result_title)
    private val resultSubtitle: TextView? by lazyViewById(R.id.sns_result_subtitle)

    /**
     * When animate is false, only texts and the Reading progress are updated, and the intro
     * animation, progress-bar mode and result icon keep their previous setup.
     */
    @Suppress("DEPRECATION")
    fun render(state: State, animate: Boolean) {
        if (animate) {
            if (state is State.Intro) {
                // The intro animation is loaded and played only on an animated render of Intro.
                introAnimation?.setAnimation(config.instructionRes)
                introAnimation?.playAnimation()
            } else {
                // Any other state stops the intro animation, but again only when animate is true.
                introAnimation?.cancelAnimation()
            }
        }

        // The when is exhaustive over the sealed State, so a new variant needs a branch here.
        when (state) {
            is State.Intro -> renderIntro(state)
            is State.Listening -> renderListening(state)
            is State.Reading -> renderReading(state, animate)
            is State.Complete -> renderComplete(state, animate)
            is State.Error -> renderError(state, animate)
        }
    }

    private fun renderIntro(state: State.Intro) {
        introTitle?.text = state.title

        // The body is formatted with the fragment context, and a null body leaves the hint with
        // null text.
        introHint?.text = state.bodyMarkdown?.let { TextFormatter.format(it, requireContext()) }

        // With actionMore present, the action shows the message with clickable links that call
        // onLinkClick and a transparent link highlight. Without it, the action is set to GONE.
        state.actionMore?.let { message ->
            introAction?.visibility = View.VISIBLE
            introAction?.highlightColor = Color.TRANSPARENT
            introAction?.setClickableLinks(message) { onLinkClick() }
        } ?: run {
            introAction?.visibility = View.GONE
        }
    }

    private fun renderListening(state: State.Listening) {
        readingTitle?.text = state.title
        readingSubtitle?.text = state.subtitle
        // Listening has no progress value, so the bar is made indeterminate until an animated
        // Reading render switches it back.
        readingProgress?.isIndeterminate = true
    }

    private fun renderReading(state: State.Reading, animate: Boolean) {
        // Only the animated entry into Reading resets the bar to determinate and 0, so later
        // renders animate from the current value; for example, progress 40 then 70 animates 0 to
        // 40 to 70.
        if (animate) {
            readingProgress?.isIndeterminate = false
            readingProgress?.progress = 0
        }
        readingTitle?.text = state.title
        readingSubtitle?.text = state.subtitle
        readingProgress?.setProgressCompat(state.progress, true)
    }

    private fun renderComplete(state: State.Complete, animate: Boolean) {
        if (animate) {
            // On animated entry, the icon gets the approved step state and the success image
            // resolved through SNSCore.iconHandler.
            resultIcon?.setSnsStepState(SNSStepState.APPROVED)
            resultIcon?.setImageDrawable(
                SNSCore.iconHandler.onResolveIcon(
                    requireContext(),
                    SNSIconHandler.SNSResultIcons.SUCCESS.imageName
                )
            )

            // Hide the icon before animating it in
            resultIcon?.visibility = View.INVISIBLE
            resultIcon?.animateIn()
        }

        resultTitle?.text = state.title

        // The subtitle goes through setTextOrHide, while the title is always assigned directly.
        resultSubtitle?.setTextOrHide(state.subtitle)
    }

    private fun renderError(state: State.Error, animate: Boolean) {
        if (animate) {
            // Error uses the rejected state and the failure image, but unlike Complete, the icon
            // is not hidden and animated in.
            resultIcon?.setSnsStepState(SNSStepState.REJECTED)
            resultIcon?.setImageDrawable(
                SNSCore.iconHandler.onResolveIcon(
                    requireContext(),
                    SNSIconHandler.SNSResultIcons.FAILURE.imageName
                )
            )
        }

        resultTitle?.text = state.title

        resultSubtitle?.setTextOrHide(state.subtitle)
    }

    override fun onViewCreated() {
        // The animation is reset first, then played within collectStrings using the strings
        // resolved for the two animation keys.
        introAnimation?.run { MrtdAnimations.reset(this) }

        collectStrings {
            introAnimation?.run {
                MrtdAnimations.play(
                    this,
                    resolve("sns_mrtdscan2_animation_chip"),
                    resolve("sns_mrtdscan2_animation_phone"),
                )
            }
        }
    }

    /**
     * This is a getter, not a stored value, so configProvider runs on every read and the config
     * can change between renders.
     */
    private val config: Config
        get() = configProvider()
}
