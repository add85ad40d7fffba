package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ComposeOnlyBinding

internal object ComposeItemCardInflater {
    /**
     * The adapter uses the generated ComposeOnlyBinding inflate function as its binding factory.
     */
    val composeOnly: (LayoutInflater, ViewGroup?, Boolean) -> ComposeOnlyBinding = ComposeOnlyBinding::inflate
}
