/*
 * Event that opens the profile, carrying ctaChallengeUuid as a plain string.
 */
package app.kyc2

data class StartProfile(val ctaChallengeUuid: String) : FlowEvent
