/*
 * Inflates FragmentComposeBinding from a LayoutInflater with no parent and no attaching, as a
 * binding factory.
 */
package app.ui.initialstate

import android.view.LayoutInflater
import app.databinding.FragmentComposeBinding

class ComposeBindingInflater : (LayoutInflater) -> FragmentComposeBinding {
    override fun invoke(inflater: LayoutInflater): FragmentComposeBinding =
        FragmentComposeBinding.inflate(inflater, null, false)
}
