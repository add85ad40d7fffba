/*
 * Drives a notification consent settings screen. Construction dispatches AsyncEvent.Start, which
 * loads consents through the interactor's mediator, and handleEvent routes every later UiEvent. A
 * checkbox change becomes a SubscribeEvent or UnsubscribeEvent. Each of these first updates the
 * state through ConsentCheckedReducer and then launches the matching mediator request with its own
 * error handler and Action. ClaimRewardContinuation rebuilds the whole item list from the consents
 * field, which nothing in this class adds to. The companion function returns a copied item list
 * with one notification's checked flag changed.
 */
package app.consent2

import base.InteractorViewModel
import app.settings.language.lambda.SettingsLanguageLambda
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import app.interactor.ConsentsInteractor
import statereducers.ItemsReducer

class ConsentPresenter(
	interactor: ConsentsInteractor,
) : InteractorViewModel<ConsentsInteractor, NotificationSettingsState>(interactor, NotificationSettingsState(emptyList())) {

	/**
	 * Both the screen items and the uuids for unsubscribing are looked up here. While it is empty,
	 * every switch gets an empty uuid and is unchecked.
	 */
	val consents: ArrayList<ConsentData> = ArrayList()

	init {
		dispatchEvent(AsyncEvent.Start)
	}

	override fun handleEvent(event: BaseEvent) {
		// Any event that is not a UiEvent throws ClassCastException here.
		event as UiEvent
		when (event) {
			is AsyncEvent.Start -> {
				requestWithEvent(
					data = event,
					block = { interactor.consentMediator.getConsents() }
				).launchWithSuccessHandler(Action(this, 2))
			}
			is NotificationCheckChangedEvent -> {
				val consentType = event.consentType
				val channelType = event.channelType
				// Checking sends only the two types, but unchecking also carries the event's uuid
				// to name the consent to remove.
				dispatchEvent(if (event.checked) SubscribeEvent(consentType, channelType) else UnsubscribeEvent(event.uuid, consentType, channelType))
				// Marketing consent changes are mirrored to the promotional e-mail consent.
				if (consentType == ConsentType.MARKETING) {
					dispatchEvent(
						if (event.checked) {
							SubscribeEvent(ConsentType.PROMOTIONAL, ChannelType.EMAIL)
						} else {
							// If no promotional e-mail consent is loaded, the uuid sent is an
							// empty string.
							UnsubscribeEvent(
								consents.firstOrNull { it.consentType == ConsentType.PROMOTIONAL && it.channelType == ChannelType.EMAIL }?.uuid ?: "",
								ConsentType.PROMOTIONAL,
								ChannelType.EMAIL,
							)
						}
					)
				}
			}
			is SubscribeEvent -> {
				// The state changes before the request is launched, so the switch updates without
				// waiting for the mediator. The error handler is given this event.
				updateState(ConsentCheckedReducer(this, event.consentType, event.channelType, 0))
				val request = requestWithEvent(
					data = event,
					block = { interactor.consentMediator.subscribeConsent(event.consentType, event.channelType) }
				)
				// Only the subscribe request turns handleDownstream off; the unsubscribe request
				// keeps its default.
				request.handleDownstream = false
				request.launchWithErrorHandler(SettingsLanguageLambda(5, this, event), Action(this, 0))
			}
			is UnsubscribeEvent -> {
				updateState(ConsentCheckedReducer(this, event.consentType, event.channelType, 1))
				requestWithEvent(
					data = event,
					block = { interactor.consentMediator.unsubscribeConsent(event.uuid, event.consentType, event.channelType) }
				).launchWithErrorHandler(SettingsLanguageLambda(6, this, event), Action(this, 1))
			}
			is ClaimRewardContinuation -> {
				// There are three sections: Transactions with a push switch, Marketing with push
				// and e-mail switches, and Challenges with a push switch. Each switch takes the
				// uuid of the first matching consent and is checked when any consent matches.
				val items = listOf(
					TitleItem(2131887902),
					SubTitleItem(2131887897),
					NotificationGroup(
						"Transactions",
						listOf(
							NotificationUiModel(
								consents.firstOrNull { it.consentType.isTransactional() && it.channelType.isPush() }?.uuid ?: "",
								ConsentType.TRANSACTIONAL,
								ChannelType.PUSH,
								2131887896,
								2131231027,
								consents.any { it.consentType.isTransactional() && it.channelType.isPush() },
								false,
							)
						),
					),
					FooterItem(),
					TitleItem(2131887891),
					SubTitleItem(2131887888),
					NotificationGroup(
						"Marketing",
						buildList {
							add(
								NotificationUiModel(
									consents.firstOrNull { it.consentType.isMarketing() && it.channelType.isPush() }?.uuid ?: "",
									ConsentType.MARKETING,
									ChannelType.PUSH,
									2131887896,
									2131231027,
									consents.any { it.consentType.isMarketing() && it.channelType.isPush() },
									false,
								)
							)
							add(
								NotificationUiModel(
									consents.firstOrNull { it.consentType.isMarketing() && it.channelType.isEmail() }?.uuid ?: "",
									ConsentType.MARKETING,
									ChannelType.EMAIL,
									2131887895,
									2131231105,
									consents.any { it.consentType.isMarketing() && it.channelType.isEmail() },
									false,
								)
							)
						},
					),
					TitleItem(2131887885),
					SubTitleItem(2131887886),
					NotificationGroup(
						"Challenges",
						listOf(
							NotificationUiModel(
								consents.firstOrNull { it.consentType.isChallenges() && it.channelType.isPush() }?.uuid ?: "",
								ConsentType.CHALLENGES,
								ChannelType.PUSH,
								2131887896,
								2131231027,
								consents.any { it.consentType.isChallenges() && it.channelType.isPush() },
								false,
							)
						),
					),
				)
				updateState(ItemsReducer(22, items))
			}
		}
	}

	companion object {
		// Sets the checked flag of the matching notification in every group and marks it as in progress.
		@JvmStatic
		fun withConsentEnabled(
			items: List<UiItem>,
			consentType: ConsentType,
			channelType: ChannelType,
			checked: Boolean,
		): ArrayList<UiItem> =
			items.mapTo(ArrayList(items.size)) { item ->
				if (item is NotificationGroup) {
					// For example, MARKETING with EMAIL and checked false gives that notification
					// checked false and isLoading true. Every other notification in every group is
					// kept as the same instance.
					item.copy(notifications = item.notifications.map { notification ->
						if (notification.consentType == consentType && notification.channelType == channelType) {
							notification.copy(checked = checked, isLoading = true)
						} else {
							notification
						}
					})
				} else {
					// Items that are not a NotificationGroup pass through unchanged, so titles,
					// subtitles and footers keep their positions.
					item
				}
			}
	}
}
