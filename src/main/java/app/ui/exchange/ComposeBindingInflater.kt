/*
 * Adapts ComposeScreenBinding.inflate to a three-argument function, so the sorting sheet's base
 * fragment can inflate its Compose host layout from a plain object.
 */
package app.ui.exchange

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ComposeScreenBinding

internal object ComposeBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ComposeScreenBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ComposeScreenBinding = ComposeScreenBinding.inflate(inflater, container, attachToParent)
}
