// ObjectSerializer is published internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package passcode

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializer of the passcode steps (PasscodeState.Companion): the four step objects under the
 * serial names of PasscodeEnterScenario, so a saved step decodes either way.
 */
@OptIn(InternalSerializationApi::class)
class PasscodeEnterScenarioSerializer private constructor() {
    private val name = "com.jalronex.application.ui.general.passcode.PasscodeEnterScenario"

    /** The steps' own serializers, in the order of [serializer]'s subclasses. */
    private val steps: List<KSerializer<out PasscodeState>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        listOf(
            ObjectSerializer("$name.AuthPasscodeCreate", AuthPasscodeCreate.INSTANCE, emptyArray()),
            ObjectSerializer("$name.AuthPasscodeRepeat", AuthPasscodeRepeat.INSTANCE, emptyArray()),
            ObjectSerializer("$name.ForgotPasscodeCreate", ForgotPasscodeCreate.INSTANCE, emptyArray()),
            ObjectSerializer("$name.ForgotPasscodeRepeat", ForgotPasscodeRepeat.INSTANCE, emptyArray())
        )
    }

    private val serializer: KSerializer<PasscodeState> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SealedClassSerializer(
            name,
            PasscodeState::class,
            arrayOf(AuthPasscodeCreate::class, AuthPasscodeRepeat::class, ForgotPasscodeCreate::class, ForgotPasscodeRepeat::class),
            steps.toTypedArray()
        )
    }

    fun serializer(): KSerializer<PasscodeState> = serializer

    /** One step's serializer: 0 AuthPasscodeCreate, 1 AuthPasscodeRepeat, 2 ForgotPasscodeCreate, 3 ForgotPasscodeRepeat. */
    fun stepSerializer(index: Int): KSerializer<out PasscodeState> = steps[index]

    companion object Holder {
        @JvmField
        val Companion = PasscodeEnterScenarioSerializer()
    }
}
