/*
 * Event carrying the token that starts the tax remediation Sumsub flow.
 */
package app.kyc2

data class StartTaxRemediationSumsub(val token: String) : FlowEvent
