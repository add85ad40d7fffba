package app.kyc2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VerifiedBottomSheet() : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // Each callback holds this fragment and resolves its activity only when invoked. Index 0
        // handles the don't-show-again flag, 1 the selected language.
        setContent {
            VerifiedBottomSheetContent(
                onDontShowAgainChange = MainActivityCallback(this@VerifiedBottomSheet, 0),
                onLanguageSelected = MainActivityCallback(this@VerifiedBottomSheet, 1),
            )
        }
    }
}
