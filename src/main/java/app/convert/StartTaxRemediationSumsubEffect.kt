/*
 * Effect that starts Sumsub tax remediation with the fetched token.
 */
package app.convert

data class StartTaxRemediationSumsubEffect(
    val token: String,
) : Effect
