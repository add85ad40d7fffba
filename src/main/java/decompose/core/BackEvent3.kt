package decompose.core

/** The defaults of [DecomposeSettings]. */
internal object BackEvent3 {

    /** An error of the component tree, given to no other handler, is thrown again. */
    val defaultErrorHandler: (Throwable) -> Unit = { throw it }
}
