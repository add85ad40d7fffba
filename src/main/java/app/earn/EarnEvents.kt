package app.earn

/** The screen is shown: reloads the offers, then the stakings. */
object ImageGatheringInteractor : ScreenEvent2, app.zenrirex.Event

/** Loads the user's stakings. */
object AsyncEvent : ScreenEvent2

/** Loads the staking offers. */
object AppUserDtoCompanion : ScreenEvent2

/** Follows the confirm store, the stakings, the hidden-balance setting and the offer updates. */
object ClaimRewardContinuation : ScreenEvent2

/** The eye button of the header: hides or shows the balance. */
object BluetoothProbe : ScreenEvent2

/** The tapped offer has nothing, or less than its minimum, available: explains staking instead. */
object ShowAmountRequiredDialog : ScreenCommand

/** The load the view model gets when it is built: it starts following the earn screen's sources. */
typealias EarnLoadEvent = ClaimRewardContinuation
