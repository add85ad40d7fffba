package app.support2

import androidx.compose.runtime.Composable
import app.support.SheetContext
import app.ui.callbacks.CallbackAction
import app.address.ui.SelectorDispatchLambda
import app.onboarding.OnboardingLambda
import address.ui.ButtonDispatchLambda
import app.style.ViewStyle
import app.support.RememberMeScreens2
import app.support.SheetComponents
import app.util.Function1Lambda
import app.vpn.ActionFunction
import component.state.InputComponentState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.testTag

fun ErrorScreen(modifier: Modifier?, onTryAgain: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1275302678)
    // OR-ing in 6 always sets the modifier's "same" bit (2), so only onTryAgain and onClose decide
    // skipping. 147 masks 1, 2, 16 and 128, and 146 needs all three "same" bits.
    val dirty = changed or 6 or (if (composerImpl.changedInstance(onTryAgain)) 32 else 16) or (if (composerImpl.changedInstance(onClose)) 256 else 128)
    val usedModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 147) != 146, dirty and 1)) {
        val content = composableLambda(composerImpl, -1831117323, true, OnboardingLambda(0, onTryAgain))
        val companion = Modifier
        // onClose's pair at 128/256, shifted right by 3, becomes 16/32, the slot of
        // ClosableSheet's second argument.
        (@Composable { SheetComponents.ClosableSheet(companion, onClose, false, content as @Composable (SheetContext) -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        usedModifier = companion
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope == null) return
    scope.updateScope(ActionFunction(usedModifier, onTryAgain, onClose, changed, 4))
}

// Stores the same float's bits in both halves of the Long.
fun packFloatBits(value: Float): Long {
    // Raw bits keep NaN payloads unchanged. Masking with 4294967295L stops sign extension: -1f has
    // bits 0xBF800000, a negative Int, whose toLong() would fill the upper 32 bits with ones and
    // overwrite the high half.
    return (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(value).toLong() and 4294967295L)
}

fun CountrySelectorItem(
    state: InputComponentState,
    style: ViewStyle,
    goToPickerScreen: () -> Unit,
    testTag: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1182666536)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.changed(style)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(goToPickerScreen)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerImpl.changed(testTag)) 2048 else 1024)
    }
    // 1170 = 2 + 16 + 128 + 1024, with every parameter "same". Any other masked value runs the
    // body.
    if (composerImpl.shouldExecute((dirty and 1171) != 1170, dirty and 1)) {
        val container = style.container
        val fullWidth = container.modifier.fillMaxWidth(1.0f)
        var semanticsBlock: Any? = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The semantics block takes no parameters, so it is created once and reused on every
        // recomposition.
        if (semanticsBlock == empty) {
            semanticsBlock = Function1Lambda(25)
            composerImpl.updateRememberedValue(semanticsBlock)
        }
        val tagged = F1.o_2.a(fullWidth, false, semanticsBlock as (Any?) -> Unit).testTag(testTag)
        val cachedSource: Any? = composerImpl.rememberedValue()
        val interactionSource = (if (cachedSource == empty) com.appsflyer.internal.k_2.i(composerImpl) else cachedSource) as i0.k_2
        val role = F1.h_2(0)
        // 256 is the "changed" bit of goToPickerScreen. Only that change, or an empty cache,
        // rebuilds the click callback.
        val invalid = (dirty and 896) == 256
        var onClick: Any? = composerImpl.rememberedValue()
        if (invalid || onClick == empty) {
            onClick = CallbackAction(2, goToPickerScreen)
            composerImpl.updateRememberedValue(onClick)
        }
        val clickableStyle = ViewStyle.copyWith(
            style,
            ButtonDispatchLambda.copyWith(
                container,
                androidx.compose.foundation.c_2.b(tagged, interactionSource, null, false, role, onClick as () -> Unit, 12),
                null,
                null,
                null,
                32764
            )
        )
        var onValueChange: Any? = composerImpl.rememberedValue()
        if (onValueChange == empty) {
            onValueChange = Function1Lambda(26)
            composerImpl.updateRememberedValue(onValueChange)
        }
        RememberMeScreens2.renderRememberMeForm(
            clickableStyle,
            state,
            onValueChange as (Any?) -> Unit,
            null,
            null,
            composerImpl,
            ((dirty shl 3) and 112) or 384,
            24
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope == null) return
    scope.updateScope(SelectorDispatchLambda(state, style, goToPickerScreen, testTag, changed, 1))
}
