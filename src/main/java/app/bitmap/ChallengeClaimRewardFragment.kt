/*
 * Runs the reward-claim screen. On first creation it reads the claim data and the challenge uuid
 * from the arguments and passes them to the view model. It draws the view model's state with
 * rewardClaimContent and sends back presses to the view model as events. It reacts to the view
 * model's effects in one of three ways: it closes the screen with a fragment result, starts a
 * share intent, or opens the wallet screen.
 */
package app.bitmap

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.support.ActivityClassResolver
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData

internal class ChallengeClaimRewardFragment : StateFragment<
        ChallengeClaimRewardState, ShareEventChannel>() {

    private val viewModel: ChallengeClaimRewardViewModel by destinationViewModels()

    /**
     * Returns the same view model instance that render reads state from and sends UI events to.
     */
    override val eventViewModel: BaseViewModel get() = viewModel

    @Composable
    override fun render() {
        val state = viewModel.stateFlow.collectAsState()
        // The state is cast to ChallengeClaimRewardState. Every callback from the content is
        // passed on to the view model unchanged.
        rewardClaimContent(state.value as ChallengeClaimRewardState) {
            viewModel.sendEvent(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read only on first creation. After recreation the saved state is not
        // null, so DataEvent is not sent again and the challenge is not reloaded.
        if (savedInstanceState == null) {
            val arguments: Bundle = requireArguments()
            // A missing key, a value of another type, or an exception while reading all become
            // null, and a null value closes the screen.
            val challengeRewardData: ChallengeClaimRewardData? =
                try {
                    arguments.getSerializable("claim_reward_data") as? ChallengeClaimRewardData
                } catch (e: Exception) {
                    null
                }
            if (challengeRewardData == null) {
                onBackAndHideKeyboard()
                return
            } else {
                // A missing uuid becomes an empty string, and that empty string is then used to
                // load the challenge.
                val challengeUuid: String? = arguments.getString("challenge_uuid")
                sendEvent(
                    DataEvent(
                        challengeUid = challengeUuid.orEmpty(),
                        claimRewardData = challengeRewardData,
                    )
                )
            }
        }
        // Back does not pop the screen directly. It sends ClaimRewardContinuation, whose
        // ImageConsumed effect sets the fragment result before closing.
        val backPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.sendEvent(ClaimRewardContinuation)
                }
            }
        // The callback is tied to viewLifecycleOwner, so it is removed when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun handleScreenAction(effect: ShareEventChannel) {
        when (effect) {
            is ImageConsumed -> {
                // Reports under "request_uuid_result" that the screen closed. The value is the
                // challenge uuid, which is null if the challenge had not loaded yet.
                setFragmentResult(
                    requestKey = "request_uuid_result",
                    result = bundleOf("claim_reward_closed" to effect.challengeUid)
                )
                onBackAndHideKeyboard()
            }

            is ShareClaimedReward ->  {
                val context = requireContext()
                val bitmap = effect.bitmap
                // The shared text is the resolved string, then one space, then the deep link.
                val text = resolveText(effect.text) + " " + effect.deeplink
                val title = resolveText(effect.title)
                if (bitmap == null && text == null) {
                    throw IllegalArgumentException("Did not content to share")
                }
                ShareImageIntent(context, bitmap, text, title).launch()
            }

            is StartWallet -> {
                // The wallet activity class is resolved through ActivityClassResolver, and the
                // wallet uuid goes in as an extra. The (0, 0) transition turns off the animation
                // before this screen closes.
                val intent = Intent(requireContext(), ActivityClassResolver.resolveClass(WalletCardActivity::class))
                intent.putExtra("wallet_uuid", effect.walletUuid)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
                onBackAndHideKeyboard()
            }
        }
    }
}
