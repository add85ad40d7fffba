package app.ui.exchange

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.FragmentComposeBinding

/**
 * This is the binding factory handed to the base fragment; it only forwards to the generated
 * inflate.
 */
internal object ComposeBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentComposeBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentComposeBinding = FragmentComposeBinding.inflate(inflater, container, attachToParent)
}
