/*
 * Draws a country selector as an input form whose container is full width, carries a test tag and
 * opens the picker when tapped. Change bits are gathered per parameter, and the body is skipped
 * when all of them say "same". Otherwise the remembered callbacks are reused or rebuilt, and the
 * restyled form is rendered. The restart lambda registered at the end calls this again with the
 * same arguments.
 */
package app.support2

// Library code that R8 merged into ErrorComposables.kt (no project caller): kept verbatim, out of the build.


fun CountrySelectorItem(
    state: InputComponentState,
    style: ViewStyle,
    goToPickerScreen: () -> Unit,
    testTag: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    // This group must be closed by endRestartGroup below on both the skip and run paths.
    composerImpl.startRestartGroup(1182666536)
    // Each parameter owns two bits, with the lower one meaning "same" and the upper one "changed":
    // state 2/4, style 16/32, goToPickerScreen 128/256 and testTag 1024/2048. They are computed
    // only when the caller left that slot at zero.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.changed(style)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        // The callback is compared by instance.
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
        // Remembered slots are read in a fixed order, so reordering these rememberedValue calls
        // would hand values to the wrong reader.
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
        // The copy keeps the given style but swaps in a container whose modifier holds the tagged,
        // clickable wrapper.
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
        // This takes no parameters, so it is built once and then reused.
        var onValueChange: Any? = composerImpl.rememberedValue()
        if (onValueChange == empty) {
            onValueChange = Function1Lambda(26)
            composerImpl.updateRememberedValue(onValueChange)
        }
        // State is passed second, so its bits 2/4 shifted left by 3 become 16/32, which falls
        // inside that slot's mask of 112.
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
    // The original changed value is passed back, so the restart recomputes the bits from scratch.
    scope.updateScope(SelectorDispatchLambda(state, style, goToPickerScreen, testTag, changed, 1))
}

import app.ui.callbacks.CallbackAction
import app.address.ui.SelectorDispatchLambda
import address.ui.ButtonDispatchLambda
import app.style.ViewStyle
import app.support.RememberMeScreens2
import app.util.Function1Lambda
import component.state.InputComponentState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.testTag
