/*
 * The action emitted on a valid submit, carrying both passwords and the accepted agreement
 * versions.
 */
package app.password

internal data class Result(
    val password: String,
    val passwordRepeat: String,
    val termsOfUseVersion: Int?,
    val privacyPolicyVersion: Int?,
    val custodyTermsAndConditionsVersion: Int?,
    val bestExecutionPolicyVersion: Int?
) : SettingsMarker
