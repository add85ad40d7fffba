/*
 * Immutable screen state made of a progress value and a loading flag, with value equality over
 * both fields. The static copy builds a new instance, and its bit mask decides per field whether
 * the old value is kept or the argument is used.
 */
package app.auth5;

import app.state.BaseState;

public final class AuthStartV2State extends BaseState {
    public final float progress;

    public final boolean isLoading;

    public AuthStartV2State(float progress, boolean isLoading) {
        this.progress = progress;
        this.isLoading = isLoading;
    }

    /**
     * Bit 1 keeps the old progress and bit 2 the old isLoading; for example, mask=1 with isLoading=true keeps
     * progress and sets loading.
     */
    public static AuthStartV2State copy(AuthStartV2State authStartV2State, float progress, boolean isLoading, int mask) {
        float newProgress = (mask & 1) != 0 ? authStartV2State.progress : progress;
        isLoading = (mask & 2) != 0 ? authStartV2State.isLoading : isLoading;
        // With mask 0 neither field is read above, so this call is what still makes a null source
        // state throw.
        authStartV2State.getClass();
        return new AuthStartV2State(newProgress, isLoading);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthStartV2State)) {
            return false;
        }
        AuthStartV2State authStartV2State = (AuthStartV2State) object;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode, so equal states always hash alike.
        if (Float.compare(this.progress, authStartV2State.progress) != 0) {
            return false;
        }
        if (this.isLoading != authStartV2State.isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 times the progress hash plus the flag hash.
        return Boolean.hashCode(this.isLoading) + (Float.hashCode(this.progress) * 31);
    }

    @Override
    public final String toString() {
        return "AuthStartV2State(progress=" + this.progress + ", isLoading=" + this.isLoading + ")";
    }
}
