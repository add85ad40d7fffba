/*
 * An event carrying one isDeeplink flag, with value equality. An instance equals itself or any
 * StartTioOnboardingEvent with the same flag. It hashes with Boolean.hashCode, giving 1231 for
 * true and 1237 for false, and prints the flag through Formatting.concatBoolean after the class
 * label.
 */
package app.convert;

import app.events.Formatting;

public final class StartTioOnboardingEvent implements HomeEvent {
    public final boolean isDeeplink;

    public StartTioOnboardingEvent(boolean isDeeplink) {
        this.isDeeplink = isDeeplink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StartTioOnboardingEvent) {
                StartTioOnboardingEvent that = (StartTioOnboardingEvent) other;
                if (this.isDeeplink == that.isDeeplink) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isDeeplink);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("StartTioOnboardingEvent(isDeeplink=", ")", this.isDeeplink);
    }
}
