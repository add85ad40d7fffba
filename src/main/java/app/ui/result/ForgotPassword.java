/*
 * AuthRoute case carrying a single skipOtp flag that defaults to false; equality and hashing
 * depend only on that flag.
 */
package app.ui.result;

import app.events.Formatting;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ForgotPassword extends AuthRoute {
    @NotNull
    public static final ForgotPasscodeRouteCompanion Companion = new ForgotPasscodeRouteCompanion();
    public final boolean skipOtp;

    public ForgotPassword() {
        this.skipOtp = false;
    }

    // Deserialization constructor: bit 0 of seenFields tells whether skipOtp was present.
    public ForgotPassword(int seenFields, boolean skipOtp) {
        // With bit 0 clear the passed value is replaced by false: seenFields 0 with true gives
        // false, while seenFields 1 keeps true.
        if ((seenFields & 1) == 0) {
            skipOtp = false;
        }
        this.skipOtp = skipOtp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ForgotPassword) && this.skipOtp == ((ForgotPassword) other).skipOtp;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with the flag-only
        // equality.
        return Boolean.hashCode(this.skipOtp);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("ForgotPassword(skipOtp=", ")", this.skipOtp);
    }
}
