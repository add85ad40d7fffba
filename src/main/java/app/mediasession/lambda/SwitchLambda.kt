package app.mediasession.lambda

import app.mediasession.TioOnboardingInfoState
import app.mediasession.TioOnboardingViewModel

/**
 * The project case of the merged app.bitmap.SwitchLambda that the tio onboarding screen builds
 * (kind 9): the tios' reward text becomes the screen's state.
 */
class SwitchLambda(val kind: Int, val viewModel: TioOnboardingViewModel) : (Any?) -> Unit {
    override fun invoke(rewardValue: Any?) {
        viewModel.updateState { TioOnboardingInfoState(rewardValue as String) }
    }
}
