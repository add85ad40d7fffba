package compose.runtime

/**
 * The composition's earlier frames, added as a suppressed exception to an error thrown while
 * composing ([ThrowableSuppression.addSuppressedFrom]); its presence marks the error as already
 * carrying them.
 */
internal class AppUserDtoCompanion(val previousFrames: List<Throwable>) : Exception()
