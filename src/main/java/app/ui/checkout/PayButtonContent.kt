/*
 * Draws the pay button's label inside a constrained box. The box's available width is turned into
 * whole pixels. A LabelSizeEffect built from the text inputs and that width is remembered across
 * recompositions and launched, keyed on the label and the width. The label is then drawn
 * upper-cased, with a style taken from textStyle and the value held in size. The three
 * MutableStates are shared with the effect.
 */
package app.ui.checkout

import T1.e_2
import androidx.compose.foundation.layout.c_2
import app.support.AppText
import f1.r_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Density
import kotlin.jvm.functions.Function3
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/**
 * Content lambda of the pay button's BoxWithConstraints: runs [LabelSizeEffect] for the
 * available width and draws the upper-cased label.
 */
public class PayButtonContent(
    val density: Density,
    val label: String,
    val textMeasurer: X_2,
    val text: String,
    val textStyle: Z_2,
    val onClick: Function0<*>,
    val shape: Modifier,
    val color: Long,
    val visibleContent: MutableState<Any?>,
    val contentSize: MutableState<Any?>,
    val size: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as c_2
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // If the bits of mask 6 are clear, 4 or 2 is set from composer.f(scope).
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as Composer).f(scope)) 4 else 2
        }
        // The body is skipped only when changed and 0x13 equals 18, meaning bits 16 and 2 are set
        // and bit 1 is clear; for example, changed 2 gives 2, so the body runs.
        val shouldRun = (changed and 0x13) != 18
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
            val scopeDensity = scope.a
            val constraints = scope.b
            // Available width, unbounded when the constraints are.
            val maxWidth = if (V1.a_2.d(constraints)) scopeDensity.k0(V1.a_2.h(constraints)) else Float.POSITIVE_INFINITY
            // The width is truncated toward zero, so 312.7 becomes 312 and the remember check
            // compares whole pixels.
            val maxWidthPx = density.s0(maxWidth).toInt()
            // A new LabelSizeEffect is built when any of these inputs differs, including the pixel
            // width, or when the stored value is Composer.Empty.
            var invalid = composerImpl.changed(textMeasurer)
            invalid = invalid or composerImpl.changed(text)
            invalid = invalid or composerImpl.changed(textStyle) or composerImpl.changed(maxWidthPx)
            invalid = invalid or composerImpl.changed(onClick)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === Composer.Empty) {
                val created = LabelSizeEffect(textMeasurer, text, textStyle, maxWidthPx, onClick, visibleContent, contentSize, size, null)
                composerImpl.updateRememberedValue(created)
                effect = created
            }
            (@Composable { LaunchedEffect(label, maxWidthPx, effect as Function2<*, *, *> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
            val upperLabel = label.uppercase()
            // size.value must hold a V1.o_2 at this point, or the cast throws.
            val style = Z_2.a(textStyle, 0L, (size.value as V1.o_2).a, null, null, 0L, 0, 0L, null, null, e_2.b, 14680061)
            AppText(upperLabel, shape, style, r_2(color), null, 0, true, 1, composerImpl, 14155776, 48)
        } else {
            // A skipped composition keeps the previous output.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
