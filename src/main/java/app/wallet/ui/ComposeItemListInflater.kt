package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.ItemComposeBinding

internal object ComposeItemListInflater {
    /**
     * The adapter uses the generated ItemComposeBinding inflate function as its binding factory.
     */
    val composeOnly: (LayoutInflater, ViewGroup?, Boolean) -> ItemComposeBinding = ItemComposeBinding::inflate
}
