/*
 * Runs one of six fixed actions on a MainActivity, chosen by kind, when invoked as a no-argument
 * function, and always returns Unit. Every branch except kind 0 calls setupNavigation. Kind 0
 * shows a bottom sheet, and kinds 2 and 3 also remove the overlay view.
 */
package app.convert

import android.view.ViewGroup
import app.hunt.events.MelriZoStatusBottomSheet
import app.support.AuthButtonsHelper
import app.support.startActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity

class MainActivityAction(
	val activity: MainActivity,
	val kind: Int,
) : Function0<Any?> {
	override fun invoke(): Any? {
	when (kind) {
		0 -> {
			val melriZoStatusBottomSheet = MelriZoStatusBottomSheet()
			val supportFragmentManager = activity.supportFragmentManager
			supportFragmentManager.let { AuthButtonsHelper.showFragment(melriZoStatusBottomSheet, it) }
		}
		1 -> {
			activity.setupNavigation()
			// Navigation is set up first, then SumsubActivity starts with no extras.
			startActivity(activity, SumsubActivity::class, null)
		}
		2 -> {
			activity.removeOverlayView()
			activity.setupNavigation()
		}
		3 -> {
			activity.removeOverlayView()
			activity.setupNavigation()
		}
		4 -> {
			activity.setupNavigation()
			activity.sendEvent(Scenario.Idle)
		}
		else -> {
			// The popup is detached from its parent before the field is cleared, so the view is
			// not left attached once the reference is dropped.
			val viewGroup = activity.popupView
			(viewGroup?.parent as? ViewGroup)?.removeView(viewGroup)
			activity.popupView = null
			activity.setupNavigation()
		}
	}
	return Unit
	}
}
