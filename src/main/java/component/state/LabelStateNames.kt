package component.state

import androidx.compose.runtime.MutableState

/*
 * A drawn label's state under the names the remember-me and legal-text screens read it by
 * (`item.text.state.value`): the label state is the item's text, its text is the label's state.
 */
val CardDesignState.text: TextLabelState get() = state
val TextLabelState.state: MutableState<String> get() = text
