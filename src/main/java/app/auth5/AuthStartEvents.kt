package app.auth5

/** The auth start screen was registered: its view model starts. */
data object BackEvent3 : AuthStartEvent

/** The sign-in was opened with an e-mail verification link's code: the code step of the stored e-mail opens. */
data object OtpLinkEvent : AuthStartEvent

/** Goes back one step in the auth start stack (never past the first). */
data object NavigateBackAction : AuthStartIntent

/** Back from the email step (EnterEmailComponent's BackEffect): the start goes back one step. */
data object BackEvent : AuthStartEvent

/** The email step closes the auth screen (EnterEmailComponent's CloseEffect). */
data object CloseEvent : AuthStartEvent
