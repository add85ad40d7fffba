/*
 * Drives the reward-claim screen. DataEvent fills the state from the passed claim data, then
 * queues ChallengeEvent, which collects the challenge and stores it with its deep link in private
 * fields. Later handlers depend on those fields: QR rendering and sharing need the deep link, the
 * wallet action needs the loaded challenge, and both continuation events emit ImageConsumed with
 * the challenge uuid. That uuid is null if loading has not delivered yet.
 */
package app.bitmap

import app.viewmodel5.launchWithSuccess
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.interactor.ChallengeInteractor
import app.keyboard.StringResource
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.emitEffect
import com.jalronex.application.R
import com.jalronex.domain.entities.data.challenge.ChallengeData
import kotlinx.coroutines.flow.filterNotNull

internal class ChallengeClaimRewardViewModel(
    dispatchers: AppDispatchers,
    override val interactor: ChallengeInteractor,
    getQrCodeHelper: QrBitmapRenderer,
) : LogoutViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    initState = ChallengeClaimRewardState(
        title = "",
        description = "",
        backgroundCoinIconLeft = null,
        backgroundCoinIconRight = null,
        rewardCoinIcon = null,
        rewardCurrencyIcon = null,
        rewardText = "",
        walletButtonText = "",
        shareTitle = "",
        shareDescription = "",
        captureShareImage = false,
        qrBitmap = null,
    )
) {
    /**
     * Both fields stay null until the challenge flow delivers a value, and they are read by
     * several event handlers.
     */
    private val qrCodeHelper = getQrCodeHelper
    private var deeplink: String? = null
    private var challenge: ChallengeData? = null

    override fun onEvent(event: BaseEvent) {
        when (val qEvent = event) {
            is DataEvent -> {
                // The whole state is replaced. Any earlier capture request is cleared, and so is
                // any QR bitmap.
                updateState {
                    ChallengeClaimRewardState(
                        backgroundCoinIconLeft = qEvent.claimRewardData.backgroundCoinIconLeft,
                        backgroundCoinIconRight = qEvent.claimRewardData.backgroundCoinIconRight,
                        title = qEvent.claimRewardData.title,
                        description = qEvent.claimRewardData.description,
                        rewardCoinIcon = qEvent.claimRewardData.rewardCoinIcon,
                        rewardCurrencyIcon = qEvent.claimRewardData.rewardCurrencyIcon,
                        rewardText = qEvent.claimRewardData.rewardText,
                        walletButtonText = qEvent.claimRewardData.walletButtonText,
                        shareTitle = qEvent.claimRewardData.shareTitle,
                        shareDescription = qEvent.claimRewardData.shareDescription,
                        captureShareImage = false,
                        qrBitmap = null,
                    )
                }
                // Queues loading of the challenge as its own event, using the uuid taken from the
                // arguments.
                dispatchEvent(ChallengeEvent(qEvent.challengeUid))
            }

            is ChallengeEvent -> {
                // Null emissions are skipped. Each non-null challenge overwrites the stored
                // challenge and recomputes its deep link.
                collectFlow(
                    qEvent,
                    interactor.getChallenge(qEvent.challengeUid).filterNotNull(),
                ).apply {
                    enabled = false
                }.launchWithSuccess {
                    challenge = it as ChallengeData?
                    deeplink = DeepLinkUtil.getChallengeDeepLink(challenge)
                }
            }

            is ClaimRewardContinuation -> {
                // Sent on back press. The fragment answers the effect by setting its result and
                // closing.
                emitEffect(
                    ImageConsumed(challenge?.uuid)
                )
            }

            is ConfirmEvent2 -> {
                // checkNotNull throws IllegalStateException if the challenge has not loaded or no
                // wallet exists for its reward currency. In either case StartWallet is not
                // emitted.
                launchCoroutine(qEvent) {
                    val challenge: ChallengeData =
                        checkNotNull(challenge) { "No challenge" }
                    val wallet =
                        checkNotNull(interactor.getWallet(challenge.rewardCurrency)) { "No wallet" }
                    emitUiEvent(
                        StartWallet(walletUuid = wallet.uuid),
                    )
                }.apply {
                    enabled = false
                }.launch()
            }

            is FetchChallengesContinuation -> {
                emitEffect(
                    ImageConsumed(challenge?.uuid)
                )
            }

            is QrShareEvent -> {
                // The share is logged only once the challenge has loaded. If the deep link is
                // still null, no QR code is drawn and the state does not change.
                challenge?.let {
                    interactor.logShareEvent(
                        challengeUuid = it.uuid,
                    )
                }
                deeplink?.let { deeplink ->
                    val bitmap = qrCodeHelper.renderQrCode(
                        qrImageSize = qEvent.qrImageSize,
                        deeplink = deeplink
                    )
                    updateState { current ->
                        (current as ChallengeClaimRewardState).copy(qrBitmap = bitmap)
                    }
                }
            }

            is ShareImageCapturedEvent -> {
                // Clears the capture flag before sharing. The current reward text fills the format
                // argument of both the title and the text, and requireNotNull throws
                // IllegalArgumentException if the deep link is still missing.
                updateState { current -> (current as ChallengeClaimRewardState).copy(captureShareImage = false) }
                val rewardText = (stateFlow.value as ChallengeClaimRewardState).rewardText
                emitUiEvent(
                    ShareClaimedReward(
                        title = StringResource(
                            stringRes = R.string.share_challenge_claimed_title,
                            formatArguments = arrayOf<Any>(rewardText)
                        ),
                        text = StringResource(
                            stringRes = R.string.share_challenge_claimed_text,
                            formatArguments = arrayOf<Any>(rewardText)
                        ),
                        deeplink = requireNotNull(deeplink),
                        bitmap = qEvent.bitmap,
                    )
                )
            }
        }
    }
}
