package app.support2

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

fun ErrorScreen(modifier: Y0.s_2?, onTryAgain: () -> Unit, onClose: () -> Unit, composer: M0.o_2, changed: Int) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(-1275302678)
    // OR-ing in 6 always sets the modifier's "same" bit (2), so only onTryAgain and onClose decide
    // skipping. 147 masks 1, 2, 16 and 128, and 146 needs all three "same" bits.
    val dirty = changed or 6 or (if (composerImpl.h(onTryAgain)) 32 else 16) or (if (composerImpl.h(onClose)) 256 else 128)
    val usedModifier: Y0.s_2?
    if (composerImpl.N(dirty and 1, (dirty and 147) != 146)) {
        val content = U0.i_2.d(-1831117323, OnboardingLambda(0, onTryAgain), composerImpl)
        val companion = Y0.p_2.a
        // onClose's pair at 128/256, shifted right by 3, becomes 16/32, the slot of
        // ClosableSheet's second argument.
        SheetComponents.ClosableSheet(companion, onClose, false, content, composerImpl, 3462 or ((dirty shr 3) and 112), 0)
        usedModifier = companion
    } else {
        composerImpl.Q()
        usedModifier = modifier
    }
    val scope = composerImpl.r()
    if (scope == null) return
    scope.d = ActionFunction(usedModifier, onTryAgain, onClose, changed, 4)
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
    composer: M0.o_2,
    changed: Int
) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(1182666536)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(state)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.f(style)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.h(goToPickerScreen)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerImpl.f(testTag)) 2048 else 1024)
    }
    // 1170 = 2 + 16 + 128 + 1024, with every parameter "same". Any other masked value runs the
    // body.
    if (composerImpl.N(dirty and 1, (dirty and 1171) != 1170)) {
        val container = style.container
        val fullWidth = androidx.compose.foundation.layout.d_2.c(container.modifier, 1.0f)
        var semanticsBlock: Any? = composerImpl.K()
        val empty = M0.n_2.a
        // The semantics block takes no parameters, so it is created once and reused on every
        // recomposition.
        if (semanticsBlock == empty) {
            semanticsBlock = Function1Lambda(25)
            composerImpl.h0(semanticsBlock)
        }
        val tagged = androidx.compose.ui.platform.a_2.a(F1.o_2.a(fullWidth, false, semanticsBlock as (Any?) -> Unit), testTag)
        val cachedSource: Any? = composerImpl.K()
        val interactionSource = (if (cachedSource == empty) com.appsflyer.internal.k_2.i(composerImpl) else cachedSource) as i0.k_2
        val role = F1.h_2(0)
        // 256 is the "changed" bit of goToPickerScreen. Only that change, or an empty cache,
        // rebuilds the click callback.
        val invalid = (dirty and 896) == 256
        var onClick: Any? = composerImpl.K()
        if (invalid || onClick == empty) {
            onClick = CallbackAction(2, goToPickerScreen)
            composerImpl.h0(onClick)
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
        var onValueChange: Any? = composerImpl.K()
        if (onValueChange == empty) {
            onValueChange = Function1Lambda(26)
            composerImpl.h0(onValueChange)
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
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope == null) return
    scope.d = SelectorDispatchLambda(state, style, goToPickerScreen, testTag, changed, 1)
}
