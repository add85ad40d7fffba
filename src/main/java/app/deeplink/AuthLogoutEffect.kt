package app.deeplink

/**
 * The link needs a fresh sign-in: the screen clears its task and opens the auth screen.
 */
data object AuthLogoutEffect : DeeplinkEffect
