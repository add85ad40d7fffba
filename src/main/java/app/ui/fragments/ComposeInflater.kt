/*
 * Shared function object that inflates ComposeScreenBinding with no parent and without attaching
 * it to one.
 */
package app.ui.fragments

import android.view.LayoutInflater
import app.databinding.ComposeScreenBinding

class ComposeInflater : Function1<LayoutInflater, ComposeScreenBinding> {
	override operator fun invoke(p1: LayoutInflater): ComposeScreenBinding = ComposeScreenBinding.inflate(p1, null, false)

	companion object {
		val INSTANCE: ComposeInflater = ComposeInflater()
	}
}
