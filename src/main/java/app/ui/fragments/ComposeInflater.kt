package app.ui.fragments

import android.view.LayoutInflater
import com.jalronex.application.databinding.FragmentComposeBinding

class ComposeInflater : Function1<LayoutInflater, FragmentComposeBinding> {
	/**
	 * No parent and not attached, so the caller decides where the root goes.
	 */
	override operator fun invoke(p1: LayoutInflater): FragmentComposeBinding = FragmentComposeBinding.inflate(p1, null, false)

	companion object {
		// A shared stateless instance that ComposeFragment passes to its base constructor.
		val INSTANCE: ComposeInflater = ComposeInflater()
	}
}
