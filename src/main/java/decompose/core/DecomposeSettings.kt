/*
 * Holds a main-thread check flag and an error callback, with equality written by hand over both
 * fields. defaultSettings is @Volatile, so a replacement assigned on one thread is seen by readers
 * on other threads.
 */
package decompose.core

internal class DecomposeSettings(
    val mainThreadCheckEnabled: Boolean = true,
    val onDecomposeError: (Throwable) -> Unit = BackEvent3.defaultErrorHandler,
) {
    companion object {
        @Volatile
        var defaultSettings: DecomposeSettings = DecomposeSettings()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecomposeSettings) return false

        if (mainThreadCheckEnabled != other.mainThreadCheckEnabled) return false
        if (onDecomposeError != other.onDecomposeError) return false

        return true
    }

    override fun hashCode(): Int {
        // The seed is a constant, so the hash depends only on the two fields that equals compares.
        var result = false.hashCode()
        result = 31 * result + mainThreadCheckEnabled.hashCode()
        result = 31 * result + onDecomposeError.hashCode()
        return result
    }

    /**
     * The duplicate-configurations entry is always printed as false; it is not a field of this
     * class.
     */
    override fun toString(): String =
        "DecomposeSettings(" +
                "duplicateConfigurationsEnabled=false, " +
                "mainThreadCheckEnabled=$mainThreadCheckEnabled, " +
                "onDecomposeError=$onDecomposeError" +
                ")"
}
