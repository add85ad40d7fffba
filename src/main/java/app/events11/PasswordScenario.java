package app.events11;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Why the password-enter screen is open. Its serializer is built once, on first use, and reached
 * through Companion.
 */
public enum PasswordScenario {
    NEW_ACCOUNT,
    ALREADY_HAS_ACCOUNT,
    CREATE_NEW,
    CONFIRM_CLOSE,
    AUTH_FORGOT_PASSCODE,
    DEFAULT;

    @NotNull
    public static final StateSerializers Companion = new StateSerializers();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer(
                    "com.jalronex.application.ui.general.password.enter.PasswordEnterScenario", values()));
}
