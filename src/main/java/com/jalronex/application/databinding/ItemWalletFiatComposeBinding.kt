/*
 * Wraps a layout whose root is a ComposeView. inflate creates that view detached, attaches it to
 * parent when asked, and casts the root to ComposeView.
 */
package com.jalronex.application.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.jalronex.application.R

/** A fiat wallet row drawn in Compose: the layout is the ComposeView itself. */
class ItemWalletFiatComposeBinding(val rootView: ComposeView, val composeView: ComposeView) : ViewBinding {

    override fun getRoot(): ComposeView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletFiatComposeBinding {
            val root = inflater.inflate(R.layout.item_wallet_fiat_compose, parent, false)
            // parent!! throws NullPointerException when attachToParent is true but parent is null.
            if (attachToParent) parent!!.addView(root)
            val composeView = root as ComposeView
            // The same ComposeView fills both rootView and composeView, so either field can
            // receive setContent.
            return ItemWalletFiatComposeBinding(composeView, composeView)
        }
    }
}
