/*
 * Maps a fixed integer index to a value, so one class can act as a no-argument factory for many
 * different values. The when is evaluated on every invoke and nothing is cached, so each
 * serializer and collection is a new object per call. Indices 6, 12, 14, 18 and 20 build
 * sealed-class serializers in place. The file-level suppression lets the code reference
 * ObjectSerializer, which kotlinx.serialization declares internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.password2

import app.config.AnalyticsChannel
import com.garvatro.components.interfaces.model.contact.Country
import com.jalronex.application.ui.auth.start.main.AuthStartV2Fragment
import app.conversation.model.A0_2
import app.conversation.model.B1_2
import app.conversation.model.C0_2
import app.conversation.model.C1_2
import app.conversation.model.D0_2
import app.conversation.model.E1_2
import app.conversation.model.F0
import app.conversation.model.G1_2
import app.conversation.model.H0_2
import app.conversation.model.H1_2
import app.conversation.model.J0_2
import app.conversation.model.J1_2
import app.conversation.model.K0_2
import app.conversation.model.M0_2
import app.conversation.model.N0_2
import app.conversation.model.P0_2
import app.conversation.model.Q0_2
import app.conversation.model.S0_2
import app.conversation.model.T0_2
import app.conversation.model.U_2
import app.conversation.model.V0_2
import app.conversation.model.W0_2
import app.conversation.model.Y0_2
import app.conversation.model.Z0_2
import app.conversation.model.Z_2
import app.conversation.model.b0_2
import app.conversation.model.b1_2
import app.conversation.model.c1_2
import app.conversation.model.d0_2
import app.conversation.model.f0_2
import app.conversation.model.g0_2
import app.conversation.model.h1_2
import app.conversation.model.i0_2
import app.conversation.model.j0_2
import app.conversation.model.l0_2
import app.conversation.model.m0_2
import app.conversation.model.o0_2
import app.conversation.model.o1_2
import app.conversation.model.p0_2
import app.conversation.model.q1_2
import app.conversation.model.r0_2
import app.conversation.model.r1_2
import app.conversation.model.s0_2
import app.conversation.model.t1_2
import app.conversation.model.u0_2
import app.conversation.model.u1_2
import app.conversation.model.v0_2
import app.conversation.model.w1_2
import app.conversation.model.x0_2
import app.conversation.model.y1_2
import app.conversation.model.z1_2
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the value chosen by index on each invoke. Indices 1, 24 and 25 return a new empty
 * collection per call, so callers never share one. Any index outside 0–28, negative ones included,
 * falls to else. That branch returns AnalyticsChannel.instance and throws IllegalStateException when it is null.
 */
class ProviderFactory(val index: Int) : () -> Any {

    /**
     * The index is fixed at construction, so the same ProviderFactory always runs the same branch.
     */
    override fun invoke(): Any = when (index) {
        // Indices 0 and 3 both yield Unit.
        0 -> Unit
        1 -> LinkedHashMap<Any?, Any?>()
        2 -> {
            // The branch builds a new L9.n_2 and encodes it to a string with its generated
            // serializer through dr.d_2.d.d. It then passes fa.g_2.a and the string's UTF-8 bytes
            // to Zo.c_2.b and returns the result.
            val payload = L9.n_2()
            val json = dr.d_2.d.d(payload, L9.n_2.serializer())
            Zo.c_2.b(fa.g_2.a, json.toByteArray(Charsets.UTF_8))
        }
        3 -> Unit
        4 -> {
            // The value of app.dispatch8.E_2.a is read and dropped; the branch always returns
            // true.
            app.dispatch8.E_2.a
            true
        }
        5 -> cr.d_2(rememberme.config.A_2.a, 0)
        // SealedClassSerializer pairs each subclass in the third argument with the serializer at
        // the same position in the fourth and rejects arrays of different lengths. Here Email, an
        // object, gets an ObjectSerializer and Phone its generated serializer. The last empty
        // array means no class annotations.
        6 -> SealedClassSerializer(
            "com.jalronex.application.ui.auth.start.main.AuthStartV2Fragment.ChildConfig",
            AuthStartV2Fragment.ChildConfig::class,
            arrayOf(
                AuthStartV2Fragment.ChildConfig.Email::class,
                AuthStartV2Fragment.ChildConfig.Phone::class,
            ),
            arrayOf<KSerializer<*>>(
                ObjectSerializer(
                    "com.jalronex.application.ui.auth.start.main.AuthStartV2Fragment.ChildConfig.Email",
                    AuthStartV2Fragment.ChildConfig.Email,
                    arrayOf(),
                ),
                AuthStartV2Fragment.ChildConfig.Phone.serializer(),
            ),
            arrayOf(),
        )
        // Builds the same Email serializer that branch 6 nests, as its own new instance.
        7 -> ObjectSerializer(
            "com.jalronex.application.ui.auth.start.main.AuthStartV2Fragment.ChildConfig.Email",
            AuthStartV2Fragment.ChildConfig.Email,
            arrayOf(),
        )
        8 -> ht.l.a()
        9 -> ht.n_2.a()
        10 -> ht.w_2.a()
        11 -> ht.y_2.a()
        // Three subclasses are paired by position with three serializers, so reordering one array
        // without the other mismatches the types.
        12 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.Field",
            app.conversation.model.N_2::class,
            arrayOf(app.conversation.model.G_2::class, app.conversation.model.J_2::class, app.conversation.model.M_2::class),
            arrayOf<KSerializer<*>>(app.conversation.model.E_2.a, app.conversation.model.H_2.a, app.conversation.model.K_2.a),
            arrayOf(),
        )
        13 -> U_2.a()
        // Seven subclasses are paired in order with seven serializers; adding a subclass needs its
        // serializer at the same position.
        14 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageAction",
            v0_2::class,
            arrayOf(
                b0_2::class,
                f0_2::class,
                i0_2::class,
                l0_2::class,
                o0_2::class,
                r0_2::class,
                u0_2::class,
            ),
            arrayOf<KSerializer<*>>(Z_2.a, d0_2.a, g0_2.a, j0_2.a, m0_2.a, p0_2.a, s0_2.a),
            arrayOf(),
        )
        15 -> x0_2.a()
        16 -> A0_2.a()
        17 -> C0_2.a()
        // Eight subclasses are paired by position with eight serializers.
        18 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageContent",
            c1_2::class,
            arrayOf(
                F0::class,
                J0_2::class,
                M0_2::class,
                P0_2::class,
                S0_2::class,
                V0_2::class,
                Y0_2::class,
                b1_2::class,
            ),
            arrayOf<KSerializer<*>>(D0_2.a, H0_2.a, K0_2.a, N0_2.a, Q0_2.a, T0_2.a, W0_2.a, Z0_2.a),
            arrayOf(),
        )
        19 -> h1_2.a()
        // Five subclasses are paired by position with five serializers.
        20 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageStatus",
            H1_2::class,
            arrayOf(q1_2::class, t1_2::class, w1_2::class, B1_2::class, E1_2::class),
            arrayOf<KSerializer<*>>(o1_2.a, r1_2.a, u1_2.a, z1_2.a, C1_2.a),
            arrayOf(),
        )
        21 -> y1_2.a()
        22 -> G1_2.a()
        23 -> J1_2.a()
        24 -> ArrayList<Any?>()
        25 -> ArrayList<Any?>()
        26 -> InlineInAppMessageViewController.i()
        // Returns the enum's entries list in declaration order.
        27 -> Country.entries
        28 -> compose.foundation.D_2()
        else -> AnalyticsChannel.instance
            ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.")
    }
}
