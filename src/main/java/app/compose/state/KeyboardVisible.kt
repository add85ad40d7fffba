package app.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import keyboard.keyboardVisibleAsState

/** Whether the software keyboard shows, as a state that follows it (the sign-up screen's name). */
@Composable
fun rememberKeyboardVisible(): State<Boolean> = keyboardVisibleAsState()

/** The payment OTP screen's name for [rememberKeyboardVisible]. */
@Composable
fun rememberKeyboardVisibility(): State<Boolean> = keyboardVisibleAsState()
