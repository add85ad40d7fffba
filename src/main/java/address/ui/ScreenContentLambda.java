/*
 * Stores the full argument list of one of three large form composables and replays it as a
 * Function2 over a Composer and a changed value, which is unboxed and ignored. The fields are
 * shared slots whose types differ by kind. For example, label holds a Function0 for kind 0, a List
 * for kind 1 and a String for kind 2. So the constructor that set kind also fixes how invoke casts
 * each slot. Kind 0 calls EditAddressContent, kind 1 calls InputField, and any other kind calls
 * FormScreen.
 */
package address.ui;

import address.edit.CardDesignState;

import app.support.WalletComposablesKt;

import app.support2.FormScreensKt;

import app.velocity.AddressEditStyleHolder;
import app.velocity.FormOptions;

import com.garvatro.address.model.AddressEditScreenStyle;
import com.garvatro.address.model.ButtonViewItem;

import config.FormConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Function2 content;
    public final Function1 onChange;
    /**
     * For kinds 1 and 2 this is a plain int argument. For kind 0 it is ORed with 1 and passed as
     * the first flags word.
     */
    public final int index;
    public final boolean enabled;
    public final List items;
    public final boolean selected;
    public final Object secondary;
    public final Object callback;
    public final Object trailing;
    public final Object label;
    public final Object style;
    /**
     * For kinds 0 and 2 this becomes the second flags word without 1 ORed in. For kind 1 it is the
     * only flags word, with 1 ORed in.
     */
    public final int changedFlags;

    /**
     * Fixes kind 2; the int i is dropped, and the argument order differs from the field order used
     * by the other constructors.
     */
    public ScreenContentLambda(AddressEditStyleHolder primary, FormConfig secondary, String label, List items, FormOptions style, boolean enabled, boolean selected, int index, Function0 callback, Function2 content, Function1 onChange, Function0 trailing, int i, int changedFlags) {
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
        this.items = items;
        this.style = style;
        this.enabled = enabled;
        this.selected = selected;
        this.index = index;
        this.callback = callback;
        this.content = content;
        this.onChange = onChange;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 0; here index carries the first flags word for EditAddressContent rather than a
     * position.
     */
    public ScreenContentLambda(CardDesignState primary, ButtonViewItem secondary, Function0 callback, Function1 onChange, Function0 trailing, boolean enabled, boolean selected, List items, Function2 content, Function0 label, AddressEditScreenStyle style, int index, int changedFlags) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.onChange = onChange;
        this.trailing = trailing;
        this.enabled = enabled;
        this.selected = selected;
        this.items = items;
        this.content = content;
        this.label = label;
        this.style = style;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1; index, items, enabled and selected go straight to InputField as plain
     * arguments.
     */
    public ScreenContentLambda(String primary, Function2 content, Function1 onChange, int index, boolean enabled, List items, boolean selected, I0.z2 secondary, TextStyle callback, f1.M_2 trailing, List label, Modifier style, int changedFlags) {
        this.kind = 1;
        this.primary = primary;
        this.content = content;
        this.onChange = onChange;
        this.index = index;
        this.enabled = enabled;
        this.items = items;
        this.selected = selected;
        this.secondary = secondary;
        this.callback = callback;
        this.trailing = trailing;
        this.label = label;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Worked example: index = 6 gives updateChangedFlags(7) as the first word, while
                // changedFlags goes through updateChangedFlags unchanged as the second.
                AddressEditScreens.EditAddressContent((CardDesignState) this.primary, (ButtonViewItem) this.secondary, (Function0) this.callback, this.onChange, (Function0) this.trailing, this.enabled, this.selected, this.items, this.content, (Function0) this.label, (AddressEditScreenStyle) this.style, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1 | this.index), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Arguments go in the constructor's order. The slots that are cast are primary,
                // secondary, callback, trailing, label and style.
                WalletComposablesKt.InputField((String) this.primary, this.content, this.onChange, this.index, this.enabled, this.items, this.selected, (I0.z2) this.secondary, (TextStyle) this.callback, (f1.M_2) this.trailing, (List) this.label, (Modifier) this.style, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // The first flags word is fixed at updateChangedFlags(49) rather than taken from a
                // field, and changedFlags fills the second word.
                FormScreensKt.FormScreen((AddressEditStyleHolder) this.primary, (FormConfig) this.secondary, (String) this.label, this.items, (FormOptions) this.style, this.enabled, this.selected, this.index, (Function0) this.callback, this.content, this.onChange, (Function0) this.trailing, typedComposer, RecomposeScopeImplKt.updateChangedFlags(49), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
                return Unit.INSTANCE;
            }
        }
    }
}
