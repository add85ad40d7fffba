package app.support

import com.google.android.gms.internal.measurement.Z1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalDensity

abstract class ProtoTextFormat {

    companion object {

        @JvmStatic
        fun keyboardVisibilityEffect(onClose: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-529299713)
            val dirty = (if (composerImpl.changedInstance(onClose)) 4 else 2) or changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val ime = k0.e_2.e(composerImpl).c
                composerImpl.consume(LocalDensity)
                // The IME counts as visible when the d value of its insets is above zero.
                val imeVisible = ime.e().d > 0
                var state = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The state starts as false and is created once, then kept for the life of this
                // composition.
                if (state === empty) {
                    state = mutableStateOf(false)
                    composerImpl.updateRememberedValue(state)
                }
                val stateHolder = state as MutableState<Any?>
                val invalid = composerImpl.changed(imeVisible) or ((dirty and 0xe) == 4)
                var effect = composerImpl.rememberedValue()
                if (invalid || effect === empty) {
                    effect = Jf.o_2(imeVisible, onClose, stateHolder, null)
                    composerImpl.updateRememberedValue(effect)
                }
                (@Composable { LaunchedEffect(imeVisible, effect as Function2<*, *, *> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Lets the composer run this function again on recomposition.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Jf.n_2(onClose, changed, 0))
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: Z1_2): String {
            // Uses C-style escapes. Capacity starts at the byte count and grows as escapes add
            // characters.
            val builder = StringBuilder(bytes.e())
            var i = 0
            while (i < bytes.e()) {
                // Bytes are signed, so values 128–255 arrive negative and fall through to the
                // octal branch.
                val value = bytes.b(i).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII is copied as is. Quote, apostrophe and backslash are
                        // already escaped above.
                        if (value in 32..126) {
                            builder.append(value.toChar())
                        } else {
                            // Non-printable bytes are written as three octal digits.
                            builder.append('\\')
                            // Masking the top digit with 3 keeps exactly three digits for negative
                            // bytes. For example, -1 gives \377, -56 gives \310 and 0 gives \000.
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
                i++
            }
            return builder.toString()
        }
    }
}
