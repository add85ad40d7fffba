@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializers of the sign-in start's steps (AuthMethod: the email step and the Otp step),
 * built lazily by AuthMethod and EmailAuthMethod. The serial names are the encoded type tags, so
 * the email step's name is the same in both.
 */
object AuthMethodSerializers {
    private const val EMAIL = "com.jalronex.application.ui.auth.start.main.AuthStartV2Fragment.ChildConfig.Email"

    /** Subclasses and serializers are paired by position. */
    @JvmStatic
    fun authMethod(): KSerializer<AuthMethod> = SealedClassSerializer(
        "com.jalronex.application.ui.auth.start.main.AuthStartV2Fragment.ChildConfig",
        AuthMethod::class,
        arrayOf(EmailAuthMethod::class, Otp::class),
        arrayOf<KSerializer<out AuthMethod>>(emailAuthMethod(), Otp.serializer()),
        arrayOf(),
    )

    @JvmStatic
    fun emailAuthMethod(): KSerializer<EmailAuthMethod> = ObjectSerializer(EMAIL, EmailAuthMethod.INSTANCE, arrayOf())
}
