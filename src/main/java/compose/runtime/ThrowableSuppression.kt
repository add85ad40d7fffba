/*
 * Attaches a throwable's earlier frames as a single suppressed exception, and does so at most once
 * for each throwable.
 */
package compose.runtime

internal object ThrowableSuppression {

    fun Throwable.addSuppressedFrom(providePreviousFrames: () -> List<Throwable>): Boolean {
        // An existing AppUserDtoCompanion blocks a second one.
        if (suppressedExceptions?.any { it is AppUserDtoCompanion } == true) return false
        var added = false
        val suppressed: Throwable? = try {
            val previousFrames = providePreviousFrames()
            added = previousFrames.isNotEmpty()
            if (added) AppUserDtoCompanion(previousFrames) else null
        } catch (e: Throwable) {
            // A failure while providing frames is suppressed instead, and the result stays false.
            e
        }
        if (suppressed != null) {
            addSuppressed(suppressed)
        }
        return added
    }
}
