package app.convert.lambda

import app.convert.DashboardViewModel
import app.convert.TioResultLoader
import app.flow.continuations3.OnboardingStateChecker
import com.jalronex.domain.mediators.isTioEventFinishedShown
import kotlinx.coroutines.launch

/**
 * The project case of app.convert.ScreenEventHandler that the dashboard builds (that merged callback
 * stays out: its other cases post events of a `DashboardPresenter` no file declares): kind 4 takes
 * the hunt's (activated, event active) pair and loads its result. Same kind, same body.
 */
class ScreenEventHandler(
	val presenter: DashboardViewModel,
	val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
	when (kind) {
		4 -> {
			val connected = (value as Pair<Boolean, Boolean>).first
			val currentTio = value.second
			// The Tio result loads only when connected is true, currentTio is false, and the
			// finished screen hasn't been shown yet.
			if (connected && !currentTio) {
				val melriZoMediator = (presenter.interactor as OnboardingStateChecker).melriZoMediator
				if (!melriZoMediator.isTioEventFinishedShown()) {
					presenter.scope.launch { TioResultLoader(presenter)() }
				}
			}
		}
	}
	return Unit
	}
}
