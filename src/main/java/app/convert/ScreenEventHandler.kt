/*
 * Turns values observed by the dashboard into presenter actions, and kind chooses which reaction
 * an instance performs. Most branches post an event or effect through postEvent, some
 * dispatchEvent instead, and kinds 5 and 6 apply reducers through updateState. Branches that use
 * storage, the reverified flag or the tio mediator cast presenter.interactor to
 * OnboardingStateChecker, so that cast must hold for those kinds.
 */
package app.convert

import app.flow.continuations3.OnboardingStateChecker
import app.ui.StateReducer
import kotlinx.coroutines.launch

class ScreenEventHandler(
	val presenter: DashboardViewModel,
	val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
	when (kind) {
		0 -> {
			val online = (value as Boolean)
			if (online) {
				presenter.postEvent(DashboardPresenter.BalanceRequestEvent)
			}
		}
		1 -> {
			val verified = (value as Boolean)
			if (verified) {
				(presenter.interactor as OnboardingStateChecker).sumsubReverified = true
				presenter.postEvent(DashboardPresenter.NavigateAwayEvent)
			} else {
				presenter.dispatchEvent(DashboardPresenter.AgreementsRequestEvent)
			}
		}
		2 -> {
			val effect = (value as Effect?)
			if (effect != null) {
				presenter.postEvent(effect)
			}
		}
		3 -> {
			val accessToken = (value as String)
			presenter.postEvent(StartTaxRemediationSumsubEffect(accessToken))
		}
		4 -> {
			val connected = (value as Pair<Boolean, Boolean>).first
			val currentTio = value.second
			// The tio result loads only when the first value is true, the second is false, and the
			// finished screen has not been shown yet.
			if (connected && !currentTio) {
				val melriZoMediator = (presenter.interactor as OnboardingStateChecker).melriZoMediator
				if (!melriZoMediator.isTioEventFinishedShown()) {
					presenter.scope.launch(block = TioResultLoader(presenter, null))
				}
			}
		}
		5 -> {
			val isChallengeExists = (value as Boolean)
			presenter.updateState(StateReducer(isChallengeExists, 7))
		}
		6 -> {
			// The triple is read as (active, show progress, count) and passed in
			// TioProgressReducer's (count, active, show progress) order. For example, (true, true,
			// 3) yields 3/6.
			val x = (value as Triple<Boolean, Boolean, Int>).first
			val savePosition = value.second
			val size = value.third
			presenter.updateState(TioProgressReducer(size, x, savePosition))
		}
		7 -> {
			val sdk = (value as ShowTaxRemediationModalEffect?)
			if (sdk != null) {
				val persistentStorage = (presenter.interactor as OnboardingStateChecker).persistentPreferenceStorage
				val ratings = (presenter.interactor as OnboardingStateChecker)
				val preferenceStorage = ratings.preferenceStorage
				val WSHTTP2_HEADER_SECS = preferenceStorage.profileUuid()
				// The key ends with the profile uuid, so the shown flag is kept per profile, and
				// it is stored before the effect is posted. A null effect posts ConfirmEvent
				// instead.
				persistentStorage.putBoolean("tax_remediation_modal_shown${WSHTTP2_HEADER_SECS}", true)
				presenter.postEvent(sdk)
			} else {
				presenter.postEvent(DashboardPresenter.ConfirmEvent)
			}
		}
		else -> {
			val showOnboarding = (value as Boolean)
			if (showOnboarding) {
				val persistentStorage = (presenter.interactor as OnboardingStateChecker).persistentPreferenceStorage
				val ratings = (presenter.interactor as OnboardingStateChecker)
				val preferenceStorage = ratings.preferenceStorage
				// The onboarding flag uses the same per-profile key pattern and is stored before
				// the effect is posted.
				val onboardingUuid = preferenceStorage.profileUuid()
				persistentStorage.putBoolean("kyc_onboarding_shown$onboardingUuid", true)
				presenter.postEvent(DashboardPresenter.ShowKycOnboardingEffect)
			} else {
				presenter.dispatchEvent(DashboardPresenter.ChallengesEvent)
			}
		}
	}
	return Unit
	}
}
