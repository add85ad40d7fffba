/*
 * Gives one shared function object that inflates ActivityFragmentBinding from a LayoutInflater,
 * for use as an activity's binding factory.
 */
package app.ui.fragments

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityFragmentBinding

class ActivityFragmentInflater : Function1<LayoutInflater, ActivityFragmentBinding> {
	override operator fun invoke(p1: LayoutInflater): ActivityFragmentBinding = ActivityFragmentBinding.inflate(p1)

	companion object {
		// The @JvmField inflater below points at this same object.
		val INSTANCE: ActivityFragmentInflater = ActivityFragmentInflater()

		/** The shared instance, as the Java screens read it. */
		@JvmField
		val inflater: ActivityFragmentInflater = INSTANCE
	}
}
