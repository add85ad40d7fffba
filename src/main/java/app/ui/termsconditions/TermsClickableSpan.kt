/*
 * Makes the terms link run a supplied callback on click and draws it in the semibold font without
 * an underline. It is applied after super, so the default link color is kept.
 */
package app.ui.termsconditions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.jalronex.application.R

class TermsClickableSpan(
    private val onClickCallback: () -> Unit,
    private val fragment: FiatConfirmNetworkBottomSheet
) : ClickableSpan() {

    override fun onClick(view: View) = onClickCallback()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.noi_grotesk_semibold)
        ds.isUnderlineText = false
    }
}
