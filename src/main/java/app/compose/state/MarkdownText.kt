package app.compose.state

import androidx.compose.ui.text.AnnotatedString

/** This text with its markdown spans styled (parseMarkdown). */
fun String.parseMarkdown(): AnnotatedString = parseMarkdown(this)
