/*
 * Event carrying the token used to start the EDD Sumsub flow.
 */
package app.kyc2

data class StartEddSumsub(val token: String) : FlowEvent
