/*
 * Stores the arguments of one composable call in untyped slots and replays that call when invoked
 * with a Composer, choosing the target by kind. Three constructors fix kind at 0, 5 and 1 and
 * place their typed arguments in text, first to fourth and index. The eight-argument constructor
 * takes kind from the caller. invoke casts each slot back to the type its branch expects, so a
 * wrongly typed slot throws ClassCastException at invoke time, not at construction.
 */
package app.hunt.events;

import component.state.InputComponentState;
import component.state.InputFieldState;
import component.state.InternalButtonState;

import app.checkout.style.InputComponentStyle;
import app.checkout.style.InputFieldStyle;
import app.checkout.style.InternalButtonStyle;

import app.checkout.ui.InputComponentView;
import app.input.ui.InputFieldView;
import app.checkout.ui.InternalButtonView;

import app.support2.AmountComposables;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import app.ui.result.ContentSlot;

import app.compose.ui.Modifier2;

import app.textfield.TextState;

import com.garvatro.components.interfaces.model.PaymentState;

import compose.foundation.IconHolder;
import compose.foundation.RadioComposables;
import compose.foundation.ShapeState;
import compose.foundation.TextStyleHolder;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TioContentComposable implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and every other value,
     * including the 5 set by one constructor, takes the phone-number-field default.
     */
    public final int kind;
    /**
     * For kinds 0, 1 and the default this is passed as a plain argument. For kinds 2, 3 and 4 it
     * is the changed value, whose low bit is set before updateChangedFlags.
     */
    public final int index;
    public final Object text;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For kinds 0, 1 and the default this is the changed value, with its low bit set before
     * updateChangedFlags. For kinds 2, 3 and 4 it is passed unmodified as the last argument.
     */
    public final int flags;

    /**
     * Kind 0 form: index, two strings and three modifiers for statusRow.
     */
    public TioContentComposable(int index, String text, String first, Modifier2 second, Modifier2 third, Modifier2 fourth, int flags) {
        this.kind = 0;
        this.index = index;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Kind 5 form, handled by the default branch: two text states, a string, a two-argument
     * function and a no-argument action.
     */
    public TioContentComposable(int index, TextState first, TextState second, String text, Function2 third, Function0 fourth, int flags) {
        this.kind = 5;
        this.index = index;
        this.first = first;
        this.second = second;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Kind 1 form for radioItem. Note that the icon goes into text and the shape into first.
     */
    public TioContentComposable(Modifier2 second, IconHolder text, ShapeState first, int index, TextStyleHolder third, ContentSlot fourth, int flags) {
        this.kind = 1;
        this.second = second;
        this.text = text;
        this.first = first;
        this.index = index;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * The only constructor that can produce kinds 2, 3 and 4. The caller must fill the slots with
     * the types the chosen branch casts to.
     */
    public TioContentComposable(Object first, Object second, Object third, Function fourth, String text, int index, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.text = text;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is not read in any branch, and the changed value always comes from a stored
        // field.
        switch (kind) {
            case 0:
                {
                    String text = (String) this.text;
                    String first = (String) this.first;
                    Modifier2 second = (Modifier2) this.second;
                    Modifier2 third = (Modifier2) this.third;
                    Modifier2 fourth = (Modifier2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    TreasureHuntStatusContent.statusRow(this.index, text, first, second, third, fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier2 second = (Modifier2) this.second;
                    IconHolder text = (IconHolder) this.text;
                    ShapeState first = (ShapeState) this.first;
                    TextStyleHolder third = (TextStyleHolder) this.third;
                    ContentSlot fourth = (ContentSlot) this.fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    // Passed as modifier, icon, shape, index, text style and content slot, which
                    // is not field order.
                    RadioComposables.radioItem(second, text, first, this.index, third, fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    InputComponentStyle first = (InputComponentStyle) this.first;
                    InputComponentState second = (InputComponentState) this.second;
                    Function1 third = (Function1) this.third;
                    Function1 fourth = (Function1) this.fourth;
                    String text = (String) this.text;
                    Composer composer = (Composer) composerArg;
                    // Here index is the changed value: index 8, for example, becomes
                    // updateChangedFlags(9), and flags goes last unmodified.
                    InputComponentView.render(first, second, third, fourth, text, composer, ComposerUtils.updateChangedFlags(this.index | 1), flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    InputFieldStyle first = (InputFieldStyle) this.first;
                    InputFieldState second = (InputFieldState) this.second;
                    Function1 third = (Function1) this.third;
                    Function1 fourth = (Function1) this.fourth;
                    String text = (String) this.text;
                    Composer composer = (Composer) composerArg;
                    // Same argument layout as case 2, but with an input field style and state.
                    InputFieldView.render(first, second, third, fourth, text, composer, ComposerUtils.updateChangedFlags(this.index | 1), flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    InternalButtonStyle first = (InternalButtonStyle) this.first;
                    InternalButtonState second = (InternalButtonState) this.second;
                    PaymentState third = (PaymentState) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    String text = (String) this.text;
                    Composer composer = (Composer) composerArg;
                    // Here the third slot is a PaymentState and the fourth a no-argument action,
                    // unlike the two Function1 slots in cases 2 and 3.
                    InternalButtonView.render(first, second, third, fourth, text, composer, ComposerUtils.updateChangedFlags(this.index | 1), flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    TextState first = (TextState) this.first;
                    TextState second = (TextState) this.second;
                    String text = (String) this.text;
                    Function2 third = (Function2) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    // Reached by kind 5 and by any kind outside 0 to 4.
                    AmountComposables.PhoneNumberField(this.index, first, second, text, third, fourth, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
