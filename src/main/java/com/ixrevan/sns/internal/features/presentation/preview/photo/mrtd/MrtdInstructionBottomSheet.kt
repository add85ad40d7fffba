/*
 * Shows the MRTD tips bottom sheet, with a title, instruction text split around a Lottie
 * animation, and a dismiss button. On create it resolves localized strings through collectStrings.
 * It tries a body key suffixed with the document type first and falls back to the generic key.
 * Then it splits the body at the {animation} marker between the text views above and below the
 * animation. Config is read through configProvider on every access, so the animation resource and
 * document type come from the provider's current value. The animation starts playing on create and
 * is cancelled on destroy.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.core.presentation.bottomsheet.AbstractBottomSheetScreen
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetAction
import com.ixrevan.sns.internal.core.presentation.common.BaseFragmentDelegate

internal class MrtdInstructionBottomSheet(
    delegate: BaseFragmentDelegate,
    private val configProvider: () -> Config,
) : AbstractBottomSheetScreen(delegate) {

    /**
     * instructionRes is passed to setAnimation as the Lottie resource, and idDocType picks the
     * type-specific body string.
     */
    data class Config(
        val instructionRes: Int,
        val idDocType: String,
    )

    override fun getScreenName(): String = "MrtdInstructionBottomSheet"
    override val sheetTag: String
        get() = "MrtdInstructionBottomSheet"

    /**
     * A fixed action for the tips screen, returned as this sheet's state.
     */
    private val screenInfo = BottomSheetAction.ScreenAction(Screen.MrtdTipsScreen)

    override val state: BottomSheetAction.ScreenAction
        get() = screenInfo

    private val config: Config
        get() = configProvider.invoke()

    /**
     * These views are read with safe calls throughout, so a view that is missing from the layout
     * is skipped rather than failing.
     */
    private val instructionTitle by registerViewById<TextView>(R.id.sns_instructions_title)
    private val instructionBefore by registerViewById<TextView>(R.id.sns_instructions_1)
    private val instructionAfter by registerViewById<TextView>(R.id.sns_instructions_2)
    private val animation by registerViewById<LottieAnimationView>(R.id.sns_animation)
    private val btnPrimary by registerViewById<Button>(R.id.sns_primary_button)

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View =
        inflater.inflate(R.layout.sns_layout_mrtd_instruction_bottom_sheet, root, false)

    override fun onLifecycleCreate() {
        // The animation is reset before strings and the resource are applied.
        animation?.reset()

        collectStrings { strings ->
            instructionTitle?.text = strings.resolve("sns_mrtdscan2_tips_title")
            btnPrimary?.text = strings.resolve("sns_mrtdscan2_tips_action_dismiss")
            // For idDocType "PASSPORT" this looks up "sns_mrtdscan2_tips_body::PASSPORT". If that
            // resolves to null, the generic body key is used instead.
            val instructions = strings.resolve("sns_mrtdscan2_tips_body::%s".format(config.idDocType))
                ?: strings.resolve("sns_mrtdscan2_tips_body")
            // The text before the animation placeholder goes above the animation, the rest below it
            instructionBefore?.text = instructions?.substringBefore(ANIMATION_PLACEHOLDER)?.let {
                // For "A{animation}B", this view gets "A" and the next one gets "B". Without the
                // placeholder, this view gets the whole text and the next one gets an empty
                // string.
                TextFormatter.format(it, requireContext())
            }
            instructionAfter?.text = instructions?.substringAfter(ANIMATION_PLACEHOLDER, "")?.let {
                TextFormatter.format(it, requireContext())
            }
            // Passes the chip and phone strings to the animation.
            animation?.bind(
                checkPassPortText = strings.resolve("sns_mrtdscan2_animation_chip"),
                movePhoneCloseText = strings.resolve("sns_mrtdscan2_animation_phone"),
            )
        }

        // The dismiss click is tracked before the sheet is dismissed.
        btnPrimary?.setOnClickListener {
            trackClick(Control.DismissButton)
            dismissSheet()
        }
        // The animation resource comes from config when this runs.
        animation?.setAnimation(config.instructionRes)
        animation?.playAnimation()
    }

    override fun onLifecycleDestroy() {
        // Stops the playback that was started in onLifecycleCreate.
        animation?.cancelAnimation()
    }

    private companion object {
        const val ANIMATION_PLACEHOLDER = "{animation}"
    }
}
