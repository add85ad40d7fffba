/*
 * Serves as a one-argument callback over a shared MutableState. Most kinds cast the argument and
 * store it as the state's value. Kinds 6, 7 and 15 call a function already held in the state. Kind
 * 9 stops a held player and returns an effect object.
 */
package app.coroutines

import android.view.View
import app.effects.PlayerStopEffect
import androidx.compose.ui.focus.FocusState
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.DisposableEffectScope
import app.playback.PlayerImpl
import app.player.Player
import androidx.compose.runtime.MutableState
import app.support.ProtoTextFormat

/** Writes the received value into [state], or calls the function held in it, selected by [kind]. */
class StateSetterLambda(val state: MutableState<Any?>?, val kind: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
                        0 -> {
state!!.value = p1 as TextFieldValue? }
                        1, 2, 4, 8, 11, 12 -> {
state!!.value = p1 as Boolean }
                        3, 5, 16 -> {
val focusState = p1 as FocusState
// Only the focus flag is stored, not the whole FocusState.
state!!.value = focusState.isFocused }
6 -> {
(state!!.value as Function1<Float, Any?>).invoke(p1 as Float) }
7 -> {
// Unlike kind 6, kind 7 returns the function's result narrowed to a Float instead of Unit.
return ((state!!.value as Function1<Float, Any?>).invoke(p1 as Float) as Number).toFloat() }
9 -> {
val origin = p1 as DisposableEffectScope
val state = state!!
val player = state.value as Player?
if (player != null) {
  val impl = player as PlayerImpl
  impl.close()
  impl.stop(1, true)
}
return PlayerStopEffect(origin, state) }
10 -> {
state!!.value = p1 as View }
13 -> {
val rect = p1 as Selection
// Crossed handles store the end anchor, and uncrossed handles store the start anchor.
val position: Selection.AnchorInfo = if (rect.handlesCrossed) rect.end else rect.start
state!!.value = position }
14 -> {
val list = p1 as List<*>?
if (state != null) {
  state.value = list
} }
15 -> {
(state!!.value as Function1<ProtoTextFormat?, Any?>).invoke(p1 as ProtoTextFormat?) }
17, 18 -> {
state!!.value = p1 as TextFieldValue? }
else -> {
// Any kind without its own branch stores p1 as it is and throws on null.
state!!.value = p1!! }
        }
        return Unit
    }
}
