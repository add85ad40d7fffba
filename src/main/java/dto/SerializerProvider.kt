// ObjectSerializer and the annotated SealedClassSerializer constructor are published internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dto

import app.passcode.PasscodeCreate
import app.passcode.PasscodeRepeat
import app.passcode.PasscodeState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializers of the passcode setup's slot configurations (`PasscodeState` and its two objects),
 * built lazily; [index] picks which one, as the configurations' `lazy` fields name it. The serial names
 * are those of the configurations' compiled class (`AuthPasscodeFragment.ChildConfig`).
 */
@OptIn(InternalSerializationApi::class)
class SerializerProvider(val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        4 -> SealedClassSerializer(
            "com.jalronex.application.ui.auth.passcode.AuthPasscodeFragment.ChildConfig",
            PasscodeState::class,
            arrayOf(PasscodeCreate::class, PasscodeRepeat::class),
            arrayOf<KSerializer<out PasscodeState>>(
                ObjectSerializer("com.jalronex.application.ui.auth.passcode.AuthPasscodeFragment.ChildConfig.Create", PasscodeCreate.INSTANCE, emptyArray()),
                ObjectSerializer("com.jalronex.application.ui.auth.passcode.AuthPasscodeFragment.ChildConfig.Repeat", PasscodeRepeat.INSTANCE, emptyArray())
            ),
            emptyArray()
        )
        5 -> ObjectSerializer(
            "com.jalronex.application.ui.auth.passcode.AuthPasscodeFragment.ChildConfig.Create",
            PasscodeCreate.INSTANCE,
            emptyArray()
        )
        6 -> ObjectSerializer(
            "com.jalronex.application.ui.auth.passcode.AuthPasscodeFragment.ChildConfig.Repeat",
            PasscodeRepeat.INSTANCE,
            emptyArray()
        )
        else -> null
    }
}
