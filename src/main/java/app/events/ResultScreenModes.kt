/*
 * Every mode except StringResultMode is a data object. Because ResultMode is Serializable, Kotlin
 * gives each one a readResolve that returns its single instance, so a mode read back from the
 * arguments still matches its object in a when branch or an == check.
 */
package app.events

import androidx.annotation.StringRes

/*
 * The result screen's modes that ResultFragment shows a screen or dialog for (each reports its own
 * screen info there). They carry nothing but the kind; StringResultMode also carries its message.
 */

data object ActionAvailable : ResultMode

/**
 * None of these objects holds a message, so the text shown for this mode or any other object here
 * depends only on how ResultFragment handles its type.
 */
data object ActionBlocked : ResultMode

data object ActionHint : ResultMode

data object ActionNotice : ResultMode

data object ActionPending : ResultMode

data object ActionRequired : ResultMode

data object ActionSucceeded : ResultMode

data object ActionSuggested : ResultMode

data object AttentionAlert : ResultMode

data object AttentionInfo : ResultMode

data object AttentionNotice : ResultMode

data object AttentionReminder : ResultMode

data object AttentionWarning : ResultMode

data object CancelConfirmState : ResultMode

data object ChoiceConfirm : ResultMode

data object ChoiceOffered : ResultMode

data object ChoiceRequired : ResultMode

data object ConfirmLogout : ResultMode

data object CountryRestricted : ResultMode

data object InfoMessage : ResultMode

data object InfoSaved : ResultMode

data object InfoSubmitted : ResultMode

data object InfoUpdated : ResultMode

data object KycInfoVerification : ResultMode

data object KycVerification : ResultMode

data object OperationCompleted : ResultMode

data object OperationFailed : ResultMode

data object OperationSucceeded : ResultMode

data object RegionRestricted : ResultMode

data object RequestAccepted : ResultMode

data object RequestCompleted : ResultMode

data object RequestDeclined : ResultMode

data object RequestSent : ResultMode

data object ResidenceRestricted : ResultMode

data object ResultModeKey : ResultMode

data object ServiceNotice : ResultMode

data object ServiceUnavailable : ResultMode

data object SignupRestricted : ResultMode

data object StakeFailed : ResultMode

data object StatusNotice : ResultMode

/** A result shown with a message of its own, given as a string resource. */
data class StringResultMode(@StringRes val messageId: Int) : ResultMode

/**
 * StringResultMode equals another only when both have the same messageId. These objects carry no
 * data, so each is equal only to its own single instance.
 */
data object TradeCancelled : ResultMode

data object TradeFailed : ResultMode

data object TradeRejected : ResultMode

data object TradeTimedOut : ResultMode

data object TradeUnavailable : ResultMode

data object UnhandledMode : ResultMode

data object UnstakeFailed : ResultMode

data object UnsupportedMode : ResultMode

data object VpnRestricted : ResultMode

/**
 * The generated toString of each data object is just its name, such as WithdrawFailed.
 */
data object WithdrawFailed : ResultMode
