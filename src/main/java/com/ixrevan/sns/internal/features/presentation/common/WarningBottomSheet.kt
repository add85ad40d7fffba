/*
 * Shows a warning with a title and message in a shared bottom sheet, and reports when the sheet is
 * no longer expanded. Each call to show inflates the layout again and sets the icon and texts.
 * Tapping the message hides the sheet, and touches outside do not dismiss it.
 */
package com.ixrevan.sns.internal.features.presentation.common

import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.helper.SNSViewHelper
import com.ixrevan.sns.core.presentation.helper.ViewHelper
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.databinding.SnsWarningBottomSheetBinding
import com.ixrevan.sns.internal.core.common.setClickListener

internal class WarningBottomSheet(
    private val bottomSheet: SNSCommonBottomSheetView,
    private val onDismissed: () -> Unit,
) {
    fun show(title: CharSequence, message: CharSequence) {
        val bottomSheetBinding = SnsWarningBottomSheetBinding.bind(bottomSheet.inflate(R.layout.sns_warning_bottom_sheet))

        bottomSheetBinding.icon.setImageDrawable(
            SNSViewHelper.resolveIcon(bottomSheet.context, SNSIconHandler.SNSCommonIcons.WARNING_OUTLINE.imageName)
        )

        ViewHelper.refresh()

        bottomSheetBinding.title.text = title
        bottomSheetBinding.message.text = message

        bottomSheetBinding.message.setClickListener {
            bottomSheet.hide()
        }
        // Reports of the expanded state are ignored, and onDismissed runs for each report of a
        // non-expanded state.
        bottomSheet.setStateCallback { expanded ->
            if (expanded) return@setStateCallback
            onDismissed()
        }
        bottomSheet.setDismissOnTouchOutside(false)
        bottomSheet.show()
    }
}
