package app.support2

/**
 * How the chat user is authenticated: JwtAuth, PasswordAuthentication (a session token) or
 * ObjectFallbackSerializer (not at all).
 */
abstract class ProtoExtensions
