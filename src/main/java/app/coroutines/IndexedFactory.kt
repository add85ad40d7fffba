// The serializers below are built through kotlinx.serialization's published internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import android.os.Looper
import args.ExtraArg
import bootstrap.BootstrapFactory
import com.garvatro.components.card.CardComponent
import com.garvatro.components.core.ui.FlowComponentFactory
import dispatch.DispatchConfig
import dispatchers.DispatcherHolder
import disposables.DisposableBag
import forgotpassword.DecomposeChildConfig
import forgotpassword.DecomposeCreatePassword
import forgotpassword.DecomposeCreatePasswordSerializer
import forgotpassword.DecomposeEnterPasswordBackdrop
import forgotpassword.DecomposeForgotPassword
import forgotpassword.DecomposeForgotPasswordSerializer
import forgotpassword.ForgotPasswordScenario
import forgotpassword.FragmentChildConfig
import forgotpassword.FragmentCreatePassword
import forgotpassword.FragmentCreatePasswordSerializer
import forgotpassword.FragmentEnterPasswordBackdrop
import forgotpassword.FragmentForgotPassword
import forgotpassword.FragmentForgotPasswordSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import logging.LoggingTags
import password.PasswordCreateScenario
import registry.Registry
import state.StateHolder
import theme.LocalHolder
import theme.LocalValue
import ui.UiDefaults
import ui.UiLocals
import java.time.LocalDateTime
import java.util.UUID

/** Produces the value selected by [index]. */
class IndexedFactory(val index: Int) : Function0<Any?> {

    /**
     * Ignores its argument and fixes the index at 16, so invoke on an instance built this way
     * always falls to the branch that returns Unit.
     */
    constructor(extra: ExtraArg) : this(16)

    /**
     * Nothing is cached: each call evaluates its branch again, so the serializer branches build a
     * new serializer object per call and the clock and UUID branches give a fresh value per call.
     */
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must know which index they asked for to cast the
        // value; indexes outside 0 to 28, negatives included, go to the else branch.
        return when (index) {
            0 -> {
                // The local is read only for the effect of reading it; its value is dropped and
                // the branch yields null.
                ProviderLocals.local
                null
            }
            // Gives the id of the main looper's thread as a Long, or null if getting it throws an
            // Exception.
            1 -> try {
                Looper.getMainLooper().thread.id
            } catch (e: Exception) {
                null
            }
            // The three subclass classes and the three serializers are matched by position, so the
            // second class, EnterPasswordBackdrop, pairs with the inline ObjectSerializer;
            // reordering one array without the other would bind a subclass to the wrong
            // serializer.
            2 -> SealedClassSerializer(
                "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordDecomposeFragment.ChildConfig",
                DecomposeChildConfig::class,
                arrayOf(
                    DecomposeCreatePassword::class,
                    DecomposeEnterPasswordBackdrop::class,
                    DecomposeForgotPassword::class
                ),
                arrayOf(
                    DecomposeCreatePasswordSerializer,
                    ObjectSerializer(
                        "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordDecomposeFragment.ChildConfig.EnterPasswordBackdrop",
                        DecomposeEnterPasswordBackdrop,
                        arrayOf<Annotation>()
                    ),
                    DecomposeForgotPasswordSerializer
                ),
                arrayOf<Annotation>()
            )
            // Builds the same enum serializer as index 7, from the same serial name and enum
            // values.
            3 -> createSimpleEnumSerializer(
                "com.jalronex.application.ui.general.password.create.PasswordCreateScenario",
                PasswordCreateScenario.values()
            )
            // Same serial name and object as the serializer nested in branch 2, but built as a
            // separate instance.
            4 -> ObjectSerializer(
                "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordDecomposeFragment.ChildConfig.EnterPasswordBackdrop",
                DecomposeEnterPasswordBackdrop,
                arrayOf<Annotation>()
            )
            // Index 9 builds an identical serializer for this enum.
            5 -> createSimpleEnumSerializer(
                "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordScenario",
                ForgotPasswordScenario.values()
            )
            // Mirrors branch 2 for the Fragment set of child configs, with the same positional
            // pairing of classes and serializers.
            6 -> SealedClassSerializer(
                "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordFragment.ChildConfig",
                FragmentChildConfig::class,
                arrayOf(
                    FragmentCreatePassword::class,
                    FragmentEnterPasswordBackdrop::class,
                    FragmentForgotPassword::class
                ),
                arrayOf(
                    FragmentCreatePasswordSerializer,
                    ObjectSerializer(
                        "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordFragment.ChildConfig.EnterPasswordBackdrop",
                        FragmentEnterPasswordBackdrop,
                        arrayOf<Annotation>()
                    ),
                    FragmentForgotPasswordSerializer
                ),
                arrayOf<Annotation>()
            )
            7 -> createSimpleEnumSerializer(
                "com.jalronex.application.ui.general.password.create.PasswordCreateScenario",
                PasswordCreateScenario.values()
            )
            8 -> ObjectSerializer(
                "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordFragment.ChildConfig.EnterPasswordBackdrop",
                FragmentEnterPasswordBackdrop,
                arrayOf<Annotation>()
            )
            // Twin of index 5.
            9 -> createSimpleEnumSerializer(
                "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordScenario",
                ForgotPasswordScenario.values()
            )
            10 -> BootstrapFactory.create()
            11 -> {
                // Branches 11, 22, 23 and else read this value only for the side of reading it and
                // all return Unit.
                LoggingTags.value
                Unit
            }
            12 -> StateHolder()
            13 -> CardComponent.f()
            14 -> FlowComponentFactory.a()
            15 -> Unit
            16 -> Unit
            // Returns the boxed Boolean true, not Unit like the branches around it.
            17 -> true
            18 -> Registry(null)
            19 -> {
                // The key is read and dropped; only the holder's current value is returned.
                DispatchConfig.key
                DispatcherHolder.current
            }
            20 -> {
                // As in branch 0, the local is read and the branch yields null.
                UiLocals.local
                null
            }
            21 -> UiDefaults.defaultValue
            22 -> {
                LoggingTags.value
                Unit
            }
            23 -> {
                LoggingTags.value
                Unit
            }
            24 -> DisposableBag()
            25 -> {
                // The holder's local is read first and dropped; the branch returns
                // LocalValue.value.
                LocalHolder.local
                LocalValue.value
            }
            // Wall-clock time in milliseconds since the Unix epoch, boxed as Long.
            26 -> System.currentTimeMillis()
            27 -> LocalDateTime.now()
            // A new random UUID as its 36-character string form, different on each call.
            28 -> UUID.randomUUID().toString()
            else -> {
                // Reached for every index not matched above, for example 29 or -1, and returns
                // Unit like branches 15 and 16.
                LoggingTags.value
                Unit
            }
        }
    }
}
