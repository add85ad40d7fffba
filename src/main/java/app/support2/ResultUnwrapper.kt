package app.support2

/**
 * The base of the chat's proactive message events and of message contents' compiled form.
 */
abstract class ResultUnwrapper
