/*
 * Composable content for the sell amount field, which either skips or emits a TextField with the
 * stored label, visual transformation and keyboardOptions. The field carries the
 * "sell_amount_input" test tag, the focus requester and the stored height. Its change callback is
 * a ValueForwarder built from validator and onValueChange, kept in the composition and rebuilt
 * only when either of them changes. Despite its name, keyboardOptions holds a TextStyle; the
 * KeyboardOptions passed to TextField is built locally on each run.
 */
package app.sell.state;

import androidx.compose.ui.platform.TestTagKt;

import text.TextStyle;

import app.support.AppIconSettingsKt;

import app.buy.ui.ValueForwarder;

import app.textfield.format.DecimalLimitFormatter;
import app.textfield.format.LocaleNumberFormatter;

import focus.FocusRequester;

import graphics.ColorValue;
import graphics.TextFieldSelectionState;


import modifier.Modifier2;
import modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import input.KeyboardOptions;
import input.TextFieldPin;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SellAmountInputLambda implements Function2 {
    public final float height;
    public final FocusRequester state;
    public final String label;
    public final DecimalLimitFormatter validator;
    public final Function1 onValueChange;
    public final TextStyle keyboardOptions;
    public final LocaleNumberFormatter visualTransformation;

    public SellAmountInputLambda(float f, FocusRequester focusRequester, String str, DecimalLimitFormatter decimalLimitFormatter, Function1 function1, TextStyle textStyle, LocaleNumberFormatter localeNumberFormatter) {
        this.height = f;
        this.state = focusRequester;
        this.label = str;
        this.validator = decimalLimitFormatter;
        this.onValueChange = function1;
        this.keyboardOptions = textStyle;
        this.visualTransformation = localeNumberFormatter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // z is false only when the low two bits of the flags are exactly 2, so 6 gives false while
        // 3 or 0 gives true; shouldExecute uses z with bit 1 to choose between emitting and
        // skipping.
        boolean z = (intValue & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(z, intValue & 1)) {
            // The chain starts from clearTintModifier on the empty Modifier, passes through two
            // helpers that take 4 and height, then the focus requester, and ends with the tag that
            // UI tests look up.
            Modifier2 modifier = TestTagKt.testTag(androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.d_2.p(AppIconSettingsKt.clearTintModifier(Modifier.Companion), 4, this.height), this.state), "sell_amount_input");
            KeyboardOptions options = new KeyboardOptions(3, 0, 123);
            TextFieldSelectionState selectionState = new TextFieldSelectionState(ColorValue.defaultColor);
            DecimalLimitFormatter decimalLimitFormatter = this.validator;
            boolean changed = composerImpl.changed(decimalLimitFormatter);
            Function1 function1 = this.onValueChange;
            // The bitwise OR makes both changed() calls run every time, so the composer records
            // the current value of each input.
            boolean z2 = changed | composerImpl.changed(function1);
            Object rememberedValue = composerImpl.rememberedValue();
            // Recreate the value callback when its inputs changed or nothing was remembered yet
            if (z2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValueForwarder(decimalLimitFormatter, function1, 3);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            TextFieldPin.TextField(this.label, (Function1) rememberedValue, modifier, false, false, this.keyboardOptions, options, null, true, 0, 0, this.visualTransformation, null, null, selectionState, null, composerImpl, 102236160, 24576, 46744);
        } else {
            // Skipping keeps the previously emitted content and emits nothing new.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
