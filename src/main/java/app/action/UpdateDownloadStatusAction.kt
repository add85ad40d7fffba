/*
 * SessionState2 subtype holding a DownloadStatus, with hand-written equals, hashCode and toString
 * that match what a data class would generate.
 */
package app.action

import app.support2.DownloadStatus

internal class UpdateDownloadStatusAction(val status: DownloadStatus) : SessionState2() {
    /**
     * Equality, like the hash, depends only on status.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDownloadStatusAction) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "UpdateDownloadStatusAction(status=$status)"
    }
}
