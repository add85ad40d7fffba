/*
 * Shows an agreement's terms in a Compose bottom sheet, reading the agreement and a locale from
 * the fragment arguments. Acceptance goes to the OnActionListener from the parent fragment, or
 * else from the activity. The arguments load lazily and the listener is bound in onAttach, so both
 * exist before content renders. The dialog's BottomSheetBehavior is captured only once the dialog
 * shows.
 */
package syrebex

import android.view.View
import agreements.getAgreementTitle
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.compose.state.parseMarkdown
import app.sheet2.ComposeSheetFragment
import app.support.TermsSheet
import app.support.formatStringResource
import app.support.stringResource
import app.ui.state.TermsSheetTags
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalronex.domain.entities.data.terms.Agreement
import java.util.Locale
import referral.GrowGeminiActionEvent
import referral.OnActionListener

internal class SyreBexBottomSheet : ComposeSheetFragment() {

    /**
     * Bound in onAttach; reading it earlier throws, since a lateinit has no value until set.
     */
    private lateinit var listener: OnActionListener

    private val agreement by lazy {
        // A missing argument gives null, and the cast to the non-null Agreement then throws on
        // first use.
        requireArguments().getSerializable("agreement.data") as Agreement
    }

    private val locale: Locale by lazy {
        requireArguments().getSerializable("application.locale") as Locale
    }

    @Composable
    override fun renderContent() {
        // rememberSaveable keeps the checkbox state across recreation, while the parsed markdown
        // is only remembered and is parsed again.
        val isAccepted = rememberSaveable { mutableStateOf(false) }
        val content = remember { agreement.content.parseMarkdown() }

        TermsSheet(
            header = agreement.policyHeader.uppercase(),
            title = stringResource(2131886796) +
                    " " +
                    agreement.getAgreementTitle(locale),
            content = content,
            description = formatStringResource(2131886785, agreement.policyHeaderWithArticle),
            confirmButtonText = stringResource(2131886790),
            isAccepted = isAccepted.value,
            tags = TermsSheetTags(
                content = "referral_terms_content",
                title = "referral_terms_title",
                closeButton = "referral_terms_close_button",
                confirmButton = "referral_terms_accept_button"
            ),
            onCloseClick = { dismiss() },
            onLinkClick = { link -> openLink(link) },
            onCheckedChange = { isAccepted.value = !isAccepted.value },
            onClick = { listener.sendEvent(GrowGeminiActionEvent.accept) }
        )
    }

    override fun getTheme(): Int = 2131951697

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent fragment is not an OnActionListener, the activity must be one, or the cast
        // throws.
        listener = (parentFragment as? OnActionListener)
            ?: requireActivity() as OnActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container is looked up only after the dialog shows, so behavior stays null
        // until then; the !! throws if the container is absent.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
        }

        return dialog
    }

    var behavior: BottomSheetBehavior<out View>? = null
}
