/*
 * Holds the state of the challenges section: the notification flag, the available and completed
 * lists, and the two entries being animated, with value equality over all five. Any field may be
 * null, and a null field hashes as 0.
 */
package app.challenges

class ChallengesState(
    val isNotificationsEnabled: Boolean?,
    availableChallenges: ArrayList<ChallengeItemState>?,
    completedChallenges: ArrayList<ChallengeItemState>?,
    val claimedAnimatingChallengeData: ChallengeItemState?,
    val completedAnimatingChallengeData: ChallengeItemState?,
) {
    /**
     * The constructor takes ArrayLists but exposes them only as read-only Lists; two lists are
     * equal when their elements are equal one by one, through ChallengeItemState.equals.
     */
    val availableChallenges: List<ChallengeItemState>? = availableChallenges
    val completedChallenges: List<ChallengeItemState>? = completedChallenges

    /**
     * A null list hashes as 0 while an empty list hashes as 1, and equals also treats the two as
     * different.
     */
    override fun hashCode(): Int {
        var result = (isNotificationsEnabled?.hashCode() ?: 0) * 31
        result = (result + (availableChallenges?.hashCode() ?: 0)) * 31
        result = (result + (completedChallenges?.hashCode() ?: 0)) * 31
        result = (result + (claimedAnimatingChallengeData?.hashCode() ?: 0)) * 31
        return result + (completedAnimatingChallengeData?.hashCode() ?: 0)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ChallengesState) return false
        if (isNotificationsEnabled != o.isNotificationsEnabled) return false
        if (availableChallenges != o.availableChallenges) return false
        if (completedChallenges != o.completedChallenges) return false
        if (claimedAnimatingChallengeData != o.claimedAnimatingChallengeData) return false
        if (completedAnimatingChallengeData != o.completedAnimatingChallengeData) return false
        return true
    }

    override fun toString(): String {

        return "ChallengesState" +
            '(' +
            "isNotificationsEnabled=" +
            isNotificationsEnabled +
            ", " +
            "availableChallenges=" +
            availableChallenges +
            ", " +
            "completedChallenges=" +
            completedChallenges +
            ", " +
            "claimedAnimatingChallengeData=" +
            claimedAnimatingChallengeData +
            ", " +
            "completedAnimatingChallengeData=" +
            completedAnimatingChallengeData +
            ')'
    }
}
