package app.ui.state

/** The test tags of a terms sheet's parts. */
data class TermsSheetTags(
    val content: String,
    val title: String,
    val closeButton: String,
    val confirmButton: String,
)
