/*
 * A profile item that shows one ProfileStatusLabel; equality and hash depend on that label alone,
 * and toString prints it as Document(status=...).
 */
package app.challenges

import com.jalronex.domain.entities.data.profile.ProfileStatusLabel

class DocumentStatusState(
    val status: ProfileStatusLabel,
) : ProfileItem() {
    override fun hashCode(): Int {
        // xor 0 leaves the status hash unchanged.
        return this.status.hashCode() xor 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DocumentStatusState) return false
        if (this.status != o.status) return false
        return true
    }

    override fun toString(): String {

        return "Document" +
            '(' +
            "status=" +
            status +
            ')'
    }
}
