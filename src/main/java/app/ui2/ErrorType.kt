package app.ui2

/**
 * The kind of a snackbar message; SnackbarHelper picks its colours by ordinal.
 */
enum class ErrorType {
    INFO,
    ERROR,
    SUCCESS
}
