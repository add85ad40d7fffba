package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.ItemComposeBinding

/**
 * Lets ItemComposeBinding.inflate be passed wherever a three-argument binding factory is expected.
 */
object ComposeItemInflater2 : Function3<LayoutInflater, ViewGroup?, Boolean, ItemComposeBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemComposeBinding {
        return ItemComposeBinding.inflate(inflater, parent, attachToParent)
    }
}
