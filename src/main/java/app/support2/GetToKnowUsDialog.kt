/*
 * Shows a bottom sheet whose backdrop and content come from a DI component. It also holds helpers
 * that cut a trimmed name and value out of a half-open range of a string with trimStartIndex and
 * trimEndIndex, then add them to a KeyValueStore. The helpers share no state with the dialog.
 */
package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import app.rememberme2.RememberMeSheetContent
import app.support.showPickerBottomSheet
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.utils.extensions.Utils
import app.collections.KeyValueStore

@Composable
fun showGetToKnowUsDialog(
    navController: NavHostController,
    showInfoIcon: Boolean,
    di: DiComponent,
    layoutDirection: LayoutDirection,
) {
    // Each provider is fetched once per di instance and fetched again only when a different
    // component is passed.
    val styleProvider = remember(di) { di.styleProvider() }
    val resourceProvider = remember(di) { di.resourceProvider() }
    val designTokens = remember(di) { di.designTokens() }

    val bgColor = with(Utils) { backgroundColor(designTokens).toComposeColor() }

    // The onDismiss lambda is empty, so no caller code runs on dismissal.
    showPickerBottomSheet(
        onDismiss = {},
        navController = navController,
        backdrop = bgColor,
        routeKey = "GetToKnowUsDialog",
        content = {
            RememberMeSheetContent(
                layoutDirection = layoutDirection,
                showInfoIcon = showInfoIcon,
                styleProvider = styleProvider,
                resourceProvider = resourceProvider,
                designTokens = designTokens,
                diComponent = di,
            )
        }
    )
}

// Adds the name/value pair found in text[start, end); separatorIndex is -1 when there is no value.
fun appendParam(builder: KeyValueStore, text: String, start: Int, separatorIndex: Int, end: Int) {
    if (separatorIndex == -1) {
        val nameStart = trimStartIndex(start, end, text)
        val nameEnd = trimEndIndex(nameStart, end, text)
        // A name that is empty after trimming adds nothing.
        if (nameEnd > nameStart) {
            val name = text.substring(nameStart, nameEnd)
            builder.appendAll(name, emptyList())
            return
        }
    } else {
        // Example: for text '  a = b ' with start 0, separatorIndex 4 and end 8, the name bounds
        // are 2..3 ('a') and the value bounds are 6..7 ('b').
        val nameStart = trimStartIndex(start, separatorIndex, text)
        val nameEnd = trimEndIndex(nameStart, separatorIndex, text)
        if (nameEnd > nameStart) {
            val name = text.substring(nameStart, nameEnd)
            val valueStart = trimStartIndex(separatorIndex + 1, end, text)
            // The value may be empty. For 'a=' valueStart equals end, so an empty string is
            // appended.
            val value = text.substring(valueStart, trimEndIndex(valueStart, end, text))
            builder.append(name, value)
        }
    }
}

// Moves end back past trailing whitespace, not below start.
fun trimEndIndex(start: Int, end: Int, text: String): Int {
    var index = end
    // Checking index - 1 keeps the result exclusive and never reads below start.
    while (index > start && text[index - 1].isWhitespace()) {
        index--
    }
    return index
}

// Moves start forward past leading whitespace, not beyond end.
fun trimStartIndex(start: Int, end: Int, text: String): Int {
    var index = start
    while (index < end && text[index].isWhitespace()) {
        index++
    }
    return index
}
