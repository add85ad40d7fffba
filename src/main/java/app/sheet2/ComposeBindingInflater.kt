/*
 * Inflates the compose fragment binding as a plain function value; the shared INSTANCE is what
 * ComposeSheetFragment passes to its bottom sheet base class constructor.
 */
package app.sheet2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentComposeBinding

class ComposeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentComposeBinding {
        return FragmentComposeBinding.inflate(inflater, parent, attachToParent)
    }
    companion object {
        val INSTANCE: ComposeBindingInflater = ComposeBindingInflater()
    }
}
