package keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.compose.state.rememberViewState

/** Whether the soft keyboard is shown, as a state the composition follows. */
@Composable
fun keyboardVisibilityState(): State<Boolean> = rememberViewState()
