package app.exchange8

/*
 * The exchange step of the trading host (ExecuteExchangeCoroutine) names the consents effect and
 * the consent repository otherwise than the built exchange host does: these are those names.
 */

/** The required agreements are not accepted: the consents screen opens (as the exchange host's). */
typealias ClaimRewardContinuation = exchange.OpenConsentsEffect

/** The consent repository, under the name the exchange step reads it by on the mediator. */
val app.auth8.MediatorSupport.appCore: app.repository.ConsentRepository get() = consentRepository
