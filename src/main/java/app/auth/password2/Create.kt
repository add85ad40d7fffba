/*
 * Serializable child configuration carrying an AuthStatus scenario and an optional old password,
 * exposed again through the read-only label and status getters.
 */
package app.auth.password2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.password.AuthStatus

@Serializable
@SerialName("com.jalronex.application.ui.auth.password.AuthPasswordFragment.ChildConfig.Create")
data class Create(
    val scenario: AuthStatus,
    val oldPassword: String? = null,
) : ChildConfig() {
    val label: String?
        get() = oldPassword

    val status: AuthStatus
        get() = scenario
}
