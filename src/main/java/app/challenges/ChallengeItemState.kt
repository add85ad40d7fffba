/*
 * Holds the display data for one challenge entry and gives it value semantics, so two instances
 * with the same seven fields are equal, hash the same and print the same. Equality covers every
 * field, including iconSource and animated, so a change to either of these alone makes two states
 * unequal.
 */
package app.challenges

import app.support.StateScreenKt
import com.jalronex.domain.enums.challenge.ChallengeStatus

class ChallengeItemState(
    val uuid: String,
    val title: String,
    val description: String,
    val status: ChallengeStatus,
    val rewardText: String,
    val iconSource: StateScreenKt,
    val animated: Boolean,
) {
    /**
     * Folds the fields in declaration order as (total + hash) * 31 and adds animated last without
     * a multiply, so moving a field changes the result.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode() * 31
        result = (result + title.hashCode()) * 31
        result = (result + description.hashCode()) * 31
        result = (status.hashCode() + result) * 31
        result = (result + rewardText.hashCode()) * 31
        result = (iconSource.hashCode() + result) * 31
        return animated.hashCode() + result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ChallengeItemState) return false
        if (this.uuid != o.uuid) return false
        if (this.title != o.title) return false
        if (this.description != o.description) return false
        if (this.status != o.status) return false
        if (this.rewardText != o.rewardText) return false
        if (this.iconSource != o.iconSource) return false
        if (this.animated != o.animated) return false
        return true
    }

    /**
     * Prints the fields in declaration order as ChallengeItemState(uuid=..., animated=...), with
     * strings unquoted.
     */
    override fun toString(): String {
        return buildString {
            append("ChallengeItemState")
            append('(')
            append("uuid=")
            append(uuid)
            append(", ")
            append("title=")
            append(title)
            append(", ")
            append("description=")
            append(description)
            append(", ")
            append("status=")
            append(status)
            append(", ")
            append("rewardText=")
            append(rewardText)
            append(", ")
            append("iconSource=")
            append(iconSource)
            append(", ")
            append("animated=")
            append(animated)
            append(')')
        }
    }
}
