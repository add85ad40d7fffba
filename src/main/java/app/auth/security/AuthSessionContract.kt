package app.auth.security

/**
 * What the password screens get as their auth session; AuthSessionProvider fills it.
 */
interface AuthSessionContract
