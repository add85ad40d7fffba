package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ComposeOnlyBinding

/**
 * Lets ComposeOnlyBinding.inflate be passed wherever a three-argument binding factory is expected.
 */
object ComposeItemInflater2 : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeOnlyBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComposeOnlyBinding {
        return ComposeOnlyBinding.inflate(inflater, parent, attachToParent)
    }
}
