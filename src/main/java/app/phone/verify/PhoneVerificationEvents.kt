package app.phone.verify

/** The country code was tapped: the view model answers with BackAction (country selection). */
data object DismissAction : ScreenEvent2

/** Continue with the entered number: the view model answers with BackEvent3 (the OTP screen). */
data object ContinueEvent : ScreenEvent2

/** Back was pressed: the view model answers with ButtonClickListenerFactory (the screen closes). */
data object AsyncEvent : ScreenEvent2

/** Opens country selection in the screen's child container. */
data object BackAction : ScreenEvents

/** Opens the OTP screen for the entered number. */
data object BackEvent3 : ScreenEvents

/** Closes the screen. */
data object ButtonClickListenerFactory : ScreenEvents
