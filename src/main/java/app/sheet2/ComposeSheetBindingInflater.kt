/*
 * Inflates the compose fragment binding as a function value; its single shared INSTANCE is the
 * inflater ComposeDialogFragment hands to its BaseMviFragment constructor.
 */
package app.sheet2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentComposeBinding

class ComposeSheetBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): FragmentComposeBinding {
        return FragmentComposeBinding.inflate(inflater, viewGroup, attachToRoot)
    }
    companion object {
        val INSTANCE: ComposeSheetBindingInflater = ComposeSheetBindingInflater()
    }
}
