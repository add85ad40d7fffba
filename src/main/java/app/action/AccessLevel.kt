package app.action

/**
 * Who the store acts for: the app alone (AppAccess) or a logged-in user (UserAccess).
 * AccessLevel.java is the compiled form of this class and stays out of the build.
 */
sealed class AccessLevel
