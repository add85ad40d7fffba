/*
 * Displays a bottom sheet of eKYC instructions with a title, an optional body and a continue
 * button. The instructions are fetched from the provider when the sheet's lifecycle creates. If
 * the provider returns null, the sheet closes without showing any content. Tapping the button
 * records a confirm click, closes the sheet, then runs the onContinue callback.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Popup
import com.ixrevan.sns.internal.core.presentation.bottomsheet.AbstractBottomSheetScreen
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetAction

internal class EkycInstructionsBottomSheet(
    parentScreen: BaseScreen,
    private val instructionsProvider: () -> EkycOauthInstructions?,
    private val onContinue: () -> Unit,
) : AbstractBottomSheetScreen(parentScreen) {

    override fun getScreenName(): String = "SNSEkycInstructionsBottomSheet"

    override val sheetTag: String = "SNSEkycInstructionsBottomSheet"

    override val state = BottomSheetAction.PopupAction(Popup.EkycConfirmationPopup)

    private val tvTitle by registerViewById<TextView>(R.id.sns_ekyc_instructions_title)

    val tvBody by registerViewById<TextView>(R.id.sns_ekyc_instructions_body)

    private val btnContinue by registerViewById<Button>(R.id.sns_ekyc_instructions_button)

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(R.layout.sns_ekyc_instructions_bottom_sheet, parent, false)

    override fun onLifecycleCreate() {
        val instructions = instructionsProvider()
        // If no instructions are available, the sheet dismisses itself at once and onContinue is
        // never called.
        if (instructions == null) {
            dismissSheet()
        } else {
            tvTitle?.text = instructions.title
            tvBody?.apply {
                text = instructions.body
                // Hides the body view when the text is null, empty or only whitespace; for
                // example, "  " gives GONE.
                visibility = if (instructions.body.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            btnContinue?.apply {
                text = instructions.buttonText
                // dismissSheet is called before onContinue, so the callback runs after the sheet
                // has been asked to close.
                setOnClickListener {
                    trackClick(Control.ConfirmButton)
                    dismissSheet()
                    onContinue()
                }
            }
        }
    }

    companion object
}
