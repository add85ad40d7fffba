package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** A small section title of the fiat wallet list; the layout's root is the text itself. */
class ItemWalletFiatTitleSmallBinding(val rootView: AppCompatTextView) : ViewBinding {

    override fun getRoot(): View = rootView
}
