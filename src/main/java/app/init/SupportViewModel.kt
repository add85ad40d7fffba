/*
 * Drives the support screen: it loads the help center URL, fills the item list, logs analytics for
 * support actions and decides when the tio overlay shows and what a catch yields. The init block
 * queues the URL load and the list fill before the fragment sends anything. Results go into
 * SupportState through updateState. Actions that leave the screen are emitted as effects that the
 * fragment turns into navigation. A catch ends as either a CatchTioEffect or the common
 * CatchErrorEvent.
 */
package app.init

import app.selnerio.CatchTioManager
import effects.CatchErrorEvent
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.tio.CatchTioResult
import com.jalronex.domain.enums.analytics.AnalyticType
import com.jalronex.domain.enums.melrizo.MelriZoType
import app.interactors.SupportInteractor

class SupportViewModel(
    override val interactor: SupportInteractor,
    private val catchTioManager: CatchTioManager
) : LogoutViewModel(
    interactor,
    SupportState(
        list = emptyList(),
        helpCenterUrl = null,
    )
) {
    init {
        // Both are dispatched on construction, so the URL and the list are requested without
        // waiting for the fragment.
        dispatchEvent(AsyncEvent)
        dispatchEvent(ClaimRewardContinuation)
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            AsyncEvent -> launchCoroutine(event) {
                interactor.supportRepository.getHelpCenterUrl()
            }.also { it.enabled = false }
                .launchWithSuccessHandler {
                    // The result is cast to String?, so a null from the repository leaves the URL
                    // unset.
                    updateState { current -> (current as SupportState).copy(helpCenterUrl = it as String?) }
                }

            AppUserDtoCompanion -> {
                interactor.analytics.logEvent(
                    "open_help_center",
                    null,
                    AnalyticType.FIREBASE
                )
            }

            OpenLiveChatEvent -> {
                interactor.analytics.logEvent(
                    "open_live_chat",
                    null,
                    AnalyticType.FIREBASE
                )
                launchCoroutine(event) {
                    interactor.getLiveChat()
                }.launchWithSuccessHandler {
                    // The fragment answers BackAction by restarting the app, and it does so only
                    // after the live chat call succeeds.
                    emitEffect(BackAction)
                }
            }

            // The chat's user logs in with the app's messaging JWT; then the messaging screen opens.
            OpenChatEvent -> launchCoroutine(event) { interactor.openChat() }
                .launchWithSuccessHandler { emitEffect(OpenChatEffect) }

            ConfirmEvent -> {
                interactor.analytics.logEvent(
                    "open_submit_ticket",
                    null,
                    AnalyticType.FIREBASE
                )
                emitEffect(ButtonClickListenerFactory)
            }

            ClaimRewardContinuation -> {
                // Every SupportItem entry is shown, in declaration order.
                updateState { current -> (current as SupportState).copy(list = SupportItem.entries) }
            }

            DashboardEvent -> {
                launchCoroutine(event) {
                    // Called on each DashboardEvent, which the fragment sends from every onResume.
                    checkTioAvailability()
                }.also { it.enabled = false }
                    .launch()
            }

            is CatchTioEvent ->
                launchCoroutine(event) {
                    // A Reward becomes a CatchTioEffect carrying the type and reward. An Error
                    // goes to the shared error handling, and no screen opens.
                    when (val result = catchTioManager.catchTio(event.tioType)) {
                        is CatchTioResult.Reward -> {
                            emitUiEvent(
                                CatchTioEffect(
                                    event.tioType,
                                    result.reward
                                )
                            )
                        }

                        is CatchTioResult.Error -> emitCommonEffect(CatchErrorEvent)
                    }
                }.launch()
        }
    }

    private suspend fun checkTioAvailability() {
        // Only HUNT_ITEM_5 is checked, the same type the fragment's overlay is built with.
        if (catchTioManager.shouldShowTio(MelriZoType.HUNT_ITEM_5)) {
            emitUiEvent(TioShowEffect(MelriZoType.HUNT_ITEM_5))
        }
    }
}
