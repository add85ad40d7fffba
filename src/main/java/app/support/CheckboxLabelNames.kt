package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import component.ComponentStyle
import component.state.CardDesignState
import component.state.TextLabelState

/*
 * The label pieces that the payment forms' checkbox row (FocusUtils' CheckboxWithLabel) draws, under
 * the names it calls them by.
 */

/** A label in its view style: the styled text of [state]. */
@Composable
fun TextLabel(style: ComponentStyle, state: TextLabelState) = styledText(style, state, currentComposer, 0)

/** A drawn text element: its label in its own style. */
@Composable
fun CardDesignWrapper(itemViewState: CardDesignState) = TextLabel(itemViewState.style, itemViewState.state)

/** The row reads as one checkbox, described by its label text when it has one. */
fun Modifier.checkBoxSemantics(text: String?): Modifier = semantics(mergeDescendants = true) {
    role = Role.Checkbox
    if (text != null) contentDescription = text
}
