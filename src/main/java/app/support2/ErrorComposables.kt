/*
 * Shows an error sheet offering a try-again action and closing through onClose, and registers a
 * restart for recomposition; a helper packs a float's raw bits into a Long.
 */
@file:JvmName("ErrorComposables")

package app.support2

import androidx.compose.runtime.Composable
import app.support.SheetContext
import app.onboarding.OnboardingLambda
import app.support.SheetComponents
import app.vpn.ActionFunction
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

fun ErrorScreen(modifier: Modifier?, onTryAgain: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1275302678)
    val dirty = changed or 6 or (if (composerImpl.changedInstance(onTryAgain)) 32 else 16) or (if (composerImpl.changedInstance(onClose)) 256 else 128)
    val usedModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 147) != 146, dirty and 1)) {
        val content = composableLambda(composerImpl, -1831117323, true, OnboardingLambda(0, onTryAgain))
        val companion = Modifier
        (@Composable { SheetComponents.ClosableSheet(companion, onClose, false, content as @Composable (SheetContext) -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // Here the sheet gets the empty Modifier, and the restart receives that same value.
        usedModifier = companion
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope == null) return
    scope.updateScope(ActionFunction(usedModifier, onTryAgain, onClose, changed, 4) as (Composer, Int) -> Unit)
}

// Stores the same float's bits in both halves of the Long.
fun packFloatBits(value: Float): Long {
    // Masking the low half stops sign extension, so -1.0f (0xBF800000) packs to
    // 0xBF800000BF800000.
    return (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(value).toLong() and 4294967295L)
}
