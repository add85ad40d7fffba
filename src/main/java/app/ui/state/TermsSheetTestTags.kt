/*
 * Groups the content, title, close and accept test tag strings.
 */
package app.ui.state

data class TermsSheetTestTags(
    val content: String,
    val title: String,
    val closeButton : String,
    val acceptButton: String,
)
