/*
 * A stateless effect used through the shared INSTANCE. Every ShowKycOnboardingEffect equals every
 * other one, which agrees with the fixed hash code they all return.
 */
package app.convert;

public final class ShowKycOnboardingEffect implements Effect {
    public static final ShowKycOnboardingEffect INSTANCE = new ShowKycOnboardingEffect();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowKycOnboardingEffect)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 989646683;
    }

    @Override
    public final String toString() {
        return "ShowKycOnboardingEffect";
    }
}
