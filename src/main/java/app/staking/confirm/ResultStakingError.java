/*
 * Singleton staking result. equals checks only the type, so any ResultStakingError equals
 * INSTANCE, and hashCode is a fixed constant.
 */
package app.staking.confirm;

public final class ResultStakingError implements StakingResult {
    public static final ResultStakingError INSTANCE = new ResultStakingError();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ResultStakingError;
    }

    public int hashCode() {
        return -1523745381;
    }

    public String toString() {
        return "ResultStakingError";
    }
}
