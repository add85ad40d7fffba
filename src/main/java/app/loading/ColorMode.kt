package app.loading

/**
 * The loading dialog's colour scheme; LoadingDialogFragment stores it by ordinal in its arguments.
 */
enum class ColorMode {
    Orange,
    Blue,
}
