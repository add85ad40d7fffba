/*
 * Shows a bottom sheet that lets the user choose between two languages or opt out of seeing it
 * again, with Compose content hosted in a ComposeView. Both choices go through
 * MainActivityCallback to the host activity as events. Dismissal is handled inside the sheet by
 * calling dismiss().
 */
package app.kyc2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.jalronex.domain.enums.Language
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VerifiedBottomSheet() : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            // Callback index 0 carries the don't-show-again flag and index 1 carries the chosen
            // language, matching the branches in MainActivityCallback.
            VerifiedBottomSheetContent(
                onDontShowAgainChange = MainActivityCallback(this@VerifiedBottomSheet, 0),
                onLanguageSelected = MainActivityCallback(this@VerifiedBottomSheet, 1),
            )
        }
    }

    /**
     * The language sheet: the two languages come from the "left" and "right" arguments (both
     * Language values), a swipe or tap outside dismisses it.
     */
    @Composable
    private fun VerifiedBottomSheetContent(
        onDontShowAgainChange: (Any) -> Unit,
        onLanguageSelected: (Any) -> Unit,
    ) {
        // Arguments are read during composition, so the fragment must be created with Language
        // values under "left" and "right". If they are missing, requireArguments or the cast
        // throws.
        languageSwitchDialog(
            leftLanguage = requireArguments().getSerializable("left") as Language,
            rightLanguage = requireArguments().getSerializable("right") as Language,
            onDismiss = { dismiss() },
            onDontShowAgainChecked = onDontShowAgainChange,
            onLanguageSelected = onLanguageSelected,
        )
    }
}
