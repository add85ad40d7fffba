/*
 * Defines a closed set of four passcode-screen scenarios as serializable singletons, so
 * kotlinx.serialization can encode and decode the sealed class polymorphically.
 */
package passcode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName strings are what gets stored, so stored data keeps decoding only while these
 * strings stay unchanged.
 */
@Serializable
@SerialName("com.jalronex.application.ui.general.passcode.PasscodeEnterScenario")
sealed class PasscodeEnterScenario {

    @Serializable
    @SerialName("com.jalronex.application.ui.general.passcode.PasscodeEnterScenario.AuthPasscodeCreate")
    object AuthPasscodeCreate : PasscodeEnterScenario()

    @Serializable
    @SerialName("com.jalronex.application.ui.general.passcode.PasscodeEnterScenario.AuthPasscodeRepeat")
    object AuthPasscodeRepeat : PasscodeEnterScenario()

    @Serializable
    @SerialName("com.jalronex.application.ui.general.passcode.PasscodeEnterScenario.ForgotPasscodeCreate")
    object ForgotPasscodeCreate : PasscodeEnterScenario()

    @Serializable
    @SerialName("com.jalronex.application.ui.general.passcode.PasscodeEnterScenario.ForgotPasscodeRepeat")
    object ForgotPasscodeRepeat : PasscodeEnterScenario()
}
