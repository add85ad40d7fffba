// ObjectSerializer is published internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import app.ui.result.AuthLocal
import app.ui.result.AuthPasscode
import app.ui.result.AuthPassword
import app.ui.result.AuthRoute
import app.ui.result.AuthStart
import app.ui.result.Congestion
import app.ui.result.ForgotPasscode
import app.ui.result.ForgotPassword
import app.ui.result.ForgotPasswordSerializer
import app.ui.result.Initial
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The lazy serializers of the auth screen's routes (AuthRoute and its objects read their
 * $cachedSerializer through it) and of the chat DTOs' open bases (cases 0-1); [id] selects the
 * serializer. The serial names are the ones the routes' own serializers use, so saved stacks keep
 * decoding.
 */
@OptIn(InternalSerializationApi::class)
class SerializerInitializer(val id: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (id) {
        // the open @Serializable bases of the chat DTOs (dto.StringValueBase, dto.SerializerHolder)
        0 -> PolymorphicSerializer(dto.StringValueBase::class)
        1 -> PolymorphicSerializer(dto.SerializerHolder::class)
        9 -> SealedClassSerializer(
            CHILD_CONFIG,
            AuthRoute::class,
            arrayOf(
                AuthLocal::class, AuthPasscode::class, AuthPassword::class, AuthStart::class,
                Congestion::class, ForgotPasscode::class, ForgotPassword::class, Initial::class
            ),
            arrayOf<KSerializer<out AuthRoute>>(
                route(10), AuthPasscode.serializer(), AuthPassword.serializer(),
                AuthStart.serializer(), route(13), route(14),
                ForgotPasswordSerializer, route(15)
            )
        )
        10 -> ObjectSerializer("$CHILD_CONFIG.AuthLocal", AuthLocal.INSTANCE, emptyArray())
        13 -> ObjectSerializer("$CHILD_CONFIG.Congestion", Congestion.INSTANCE, emptyArray())
        14 -> ObjectSerializer("$CHILD_CONFIG.ForgotPasscode", ForgotPasscode.INSTANCE, emptyArray())
        15 -> ObjectSerializer("$CHILD_CONFIG.Initial", Initial.INSTANCE, emptyArray())
        else -> throw IllegalArgumentException("No route serializer $id")
    }

    @Suppress("UNCHECKED_CAST")
    private fun route(id: Int) = SerializerInitializer(id).invoke() as KSerializer<out AuthRoute>

    private companion object {
        const val CHILD_CONFIG = "com.jalronex.application.ui.auth.AuthActivity.ChildConfig"
    }
}
