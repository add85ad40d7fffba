/*
 * Drives the MRTD reading screen from controller states by mapping each State onto one of four
 * layout states. Only when that layout state changes does it ask CustomLayoutHandler for a scene,
 * switch the visible view groups and rewire the buttons. Button texts are rebound on every state.
 * When the custom view renders, the default groups stay hidden and the result controller is not
 * updated. The last layout state is kept in state and cleared on view destruction, so the first
 * state after the view is recreated counts as a change.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.Group
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSSecondaryButton
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.trackClick
import com.ixrevan.sns.internal.core.common.bindText
import com.ixrevan.sns.internal.core.presentation.common.BaseFragmentDelegate
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument

class MrtdLayoutHandler(
    screen: BaseScreen,
    controllerProvider: () -> MrtdLayoutController,
    private val configProvider: () -> Config,
) : BaseFragmentDelegate(screen) {

    data class Config(
        val instructionRes: Int,
        val idDocType: String,
        val country: String
    ) {
        /**
         * The derived configs are built once per Config instance; the child providers call
         * configProvider() each time, so a new Config from the provider reaches them.
         */
        val infoConfig = MrtdResultController.Config(instructionRes)
        val readingConfig = MrtdInstructionBottomSheet.Config(instructionRes, idDocType)
        val customConfig = CustomLayoutHandler.Config(idDocType, country)
    }

    private val tag = "MrtdLayoutHandler"

    //region State
    enum class LayoutState {
        INTRO,
        READING,
        RESULT_SUCCESS,
        RESULT_ERROR
    }

    override val screenName: String = tag

    /**
     * Resolved on first use, not at construction.
     */
    private val controller by lazy(controllerProvider)

    //region Views
    private val groupIntro by lazyViewById<View>(R.id.sns_intro_group)
    private val groupReading by lazyViewById<Group>(R.id.sns_reading_group)
    private val groupResult by lazyViewById<Group>(R.id.sns_result_group)
    private val btnPrimary by lazyViewById<Button>(R.id.sns_primary_button)
    private val btnSecondary by lazyViewById<SNSSecondaryButton>(R.id.sns_secondary_button)
    //endregion

    //region Controllers
    private val readingController = MrtdInstructionBottomSheet(this) { configProvider().readingConfig }
    /**
     * The reading sheet's dismiss is handed to the result controller as a callback.
     */
    private val resultController = MrtdResultController(this, readingController::dismiss, { configProvider().infoConfig })
    private val customLayout = CustomLayoutHandler(this) { configProvider().customConfig }
    //endregion

    override fun onViewCreated() {
        observeState(controller, ::onState)
    }

    override fun onViewDestroyed() {
        // Forces the next onState call to rebuild the visibility and listeners for the new view.
        state = null
    }

    //region Events
    private fun onStartClick(v: View) {
        controller.start()
    }

    /**
     * Wired in INTRO; onSkipButtonClick does the same tracking and skip for RESULT_ERROR.
     */
    private fun onSkipClick(v: View) {
        analyticsDelegate.trackClick(host.screen, host.idDocSetType, Control.SkipButton)
        controller.skip()
    }
    //endregion

    //region ClickHandlers
    private fun onCancelClick(v: View) {
        analyticsDelegate.trackClick(host.screen, host.idDocSetType, Control.CancelButton)
        controller.cancel()
    }

    private fun onRetryClick(v: View) {
        analyticsDelegate.trackClick(host.screen, host.idDocSetType, Control.RetryButton)
        controller.retry()
    }

    private fun onSkipButtonClick(v: View) {
        analyticsDelegate.trackClick(host.screen, host.idDocSetType, Control.SkipButton)
        controller.skip()
    }

    /**
     * A retry with a document goes to the host app listener rather than the controller, but it is
     * tracked as the same RetryButton control.
     */
    private fun onRetryWithDocument(document: MrtdDocument?, v: View) {
        analyticsDelegate.trackClick(host.screen, host.idDocSetType, Control.RetryButton)
        host.appListener?.onRetry(document)
    }
    //endregion

    private var state: LayoutState? = null

    private fun onState(newState: MrtdLayoutController.State) {
        val layoutState = newState.toLayoutState()
        // Reading followed by ReadingProgress both map to READING, so stateChanged is false, and
        // only the texts and the result controller are refreshed.
        val stateChanged = layoutState != state

        if (stateChanged) {
            state = layoutState
            // This must run before the visibility checks below, since they read rendered right
            // after it.
            customLayout.showScene(layoutState.toIntroScene())
            groupIntro?.visibility = View.GONE
            groupReading?.visibility = View.GONE
            groupResult?.visibility = View.GONE

            // Default groups are only shown when no custom view took over the screen
            if (!customLayout.rendered) {
                when (layoutState) {
                    LayoutState.INTRO -> groupIntro?.visibility = View.VISIBLE
                    LayoutState.READING -> groupReading?.visibility = View.VISIBLE
                    LayoutState.RESULT_ERROR,
                    LayoutState.RESULT_SUCCESS -> groupResult?.visibility = View.VISIBLE
                }
            }

            updateButtons()
        }

        // Runs even when the layout state is unchanged, so progress texts keep updating.
        bindContent(newState)

        if (!customLayout.rendered) {
            // The flag lets the result controller tell entering a result apart from updates within
            // the same layout state.
            resultController.update(newState, stateChanged)
        }
    }

    private fun bindContent(newState: MrtdLayoutController.State) {
        when (newState) {
            is MrtdLayoutController.State.Intro -> {
                btnPrimary?.text = newState.primaryButtonText
                btnSecondary?.let { it.bindText(newState.secondaryButtonText) }
            }
            is MrtdLayoutController.State.Reading -> {
                btnSecondary?.text = newState.secondaryButtonText
            }
            is MrtdLayoutController.State.ReadingProgress -> {
                btnSecondary?.text = newState.secondaryButtonText
            }
            is MrtdLayoutController.State.ResultError -> {
                btnPrimary?.let { it.bindText(newState.primaryButtonText) }
                btnSecondary?.let { it.bindText(newState.secondaryButtonText) }

                // updateButtons has already set onRetryClick on an error change, so this later
                // listener wins when a document exists; with a null document, onRetryClick stays.
                newState.document?.let { document ->
                    btnPrimary?.setOnClickListener { v -> onRetryWithDocument(document, v) }
                }
            }
            is MrtdLayoutController.State.ResultSuccess -> {
                // nothing to bind
            }
        }
    }

    /**
     * Both reading states collapse into READING, so progress updates never count as layout
     * changes.
     */
    private fun MrtdLayoutController.State.toLayoutState(): LayoutState {
        return when (this) {
            is MrtdLayoutController.State.Intro -> LayoutState.INTRO
            is MrtdLayoutController.State.Reading -> LayoutState.READING
            is MrtdLayoutController.State.ReadingProgress -> LayoutState.READING
            is MrtdLayoutController.State.ResultSuccess -> LayoutState.RESULT_SUCCESS
            is MrtdLayoutController.State.ResultError -> LayoutState.RESULT_ERROR
        }
    }

    /**
     * Each layout state picks the scene name passed to the custom view handler.
     */
    private fun LayoutState.toIntroScene(): IntroScene {
        return when (this) {
            LayoutState.INTRO -> IntroScene.MRTD_PREPARING
            LayoutState.READING -> IntroScene.MRTD_SCANNING
            LayoutState.RESULT_SUCCESS -> IntroScene.MRTD_SCANNED
            LayoutState.RESULT_ERROR -> IntroScene.MRTD_FAILED
        }
    }

    private fun updateButtons() {
        // State is null only before the first onState call or after the view is destroyed; nothing
        // is changed then.
        val currentState = state ?: return

        when (currentState) {
            LayoutState.INTRO -> {
                btnPrimary?.visibility = View.VISIBLE
                btnSecondary?.visibility = View.VISIBLE
                btnSecondary?.setDrawOutline(false)
                btnPrimary?.setOnClickListener(::onStartClick)
                btnSecondary?.setOnClickListener(::onSkipClick)
            }
            LayoutState.READING -> {
                btnPrimary?.visibility = View.GONE
                btnSecondary?.visibility = View.VISIBLE
                // The outline is drawn only in READING, where cancel is the sole visible button.
                btnSecondary?.setDrawOutline(true)
                btnSecondary?.setOnClickListener(::onCancelClick)
            }
            LayoutState.RESULT_ERROR -> {
                btnPrimary?.visibility = View.VISIBLE
                btnSecondary?.visibility = View.VISIBLE
                btnSecondary?.setDrawOutline(false)
                btnPrimary?.setOnClickListener(::onRetryClick)
                btnSecondary?.setOnClickListener(::onSkipButtonClick)
            }
            // No listeners are set here; both buttons are just hidden.
            LayoutState.RESULT_SUCCESS -> {
                btnPrimary?.visibility = View.GONE
                btnSecondary?.visibility = View.GONE
            }
        }
    }
}
