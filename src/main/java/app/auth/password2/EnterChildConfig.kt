/*
 * Serializable child configuration holding a password scenario under a fixed serial name;
 * @Required forces the scenario into the encoded form even when it equals DEFAULT.
 */
package app.auth.password2

import app.events11.PasswordScenario
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalronex.application.ui.auth.password.AuthPasswordFragment.ChildConfig.Enter")
public data class EnterChildConfig(@Required val scenario: PasswordScenario = PasswordScenario.DEFAULT) :
  BestExecutionToggleEvent() {
  override fun toString(): String = "Enter(scenario=$scenario)"
}
