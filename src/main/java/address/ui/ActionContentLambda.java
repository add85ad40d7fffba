/*
 * Packages one of six row and button composable calls as a Function2 over a Composer and a changed
 * Integer, so the call can be handed to code that expects a composable lambda. Each constructor
 * stores a kind with an item, a boolean and a payload. invoke switches on kind and casts item and
 * payload to the types that branch needs, so the caller must pair them correctly or a
 * ClassCastException follows when invoke runs. Only kind 0 reads the incoming changed value and
 * draws a confirm button itself. The other kinds forward to one composable and return Unit.
 */
package address.ui;

import app.settings.SettingItem;
import app.settings.SwitchRowKt;

import app.support.SettingRowKt;
import app.support.SortingSheet;
import app.support.StyledButtonKt;

import app.support2.SelectableRowKt;
import app.support2.StatusLabelKt;

import com.garvatro.address.model.ButtonViewItem;
import com.jalronex.domain.entities.data.sorting.SortingOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ActionContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 4 each have their own case, and any other value falls to
     * the StatusLabel branch.
     */
    public final int kind;
    public final Object item;
    public final boolean collapsed;
    public final Object payload;

    /**
     * The int i is never stored, and kind comes from the last argument.
     */
    public ActionContentLambda(Object item, boolean collapsed, Object payload, int i, int kind) {
        this.kind = kind;
        this.item = item;
        this.collapsed = collapsed;
        this.payload = payload;
    }

    /**
     * Fixes kind 0, so item must be a ButtonViewItem and payload a Function0 to match the casts in
     * case 0.
     */
    public ActionContentLambda(boolean collapsed, ButtonViewItem buttonViewItem, Function0 onConfirm) {
        this.kind = 0;
        this.collapsed = collapsed;
        this.item = buttonViewItem;
        this.payload = onConfirm;
    }

    /**
     * Stores the same state as the first constructor with the boolean first; i is again ignored.
     */
    public ActionContentLambda(boolean collapsed, Object item, Object payload, int i, int kind) {
        this.kind = kind;
        this.collapsed = collapsed;
        this.item = item;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ButtonViewItem buttonViewItem = (ButtonViewItem) this.item;
                Function0 onConfirm = (Function0) this.payload;
                Composer typedComposer = (Composer) composer;
                int intValue = (Integer) changed;
                // Worked example: changed = 2 gives shouldRender false with bit 0 clear, so the
                // composer is free to skip the body. changed = 0 or 3 gives shouldRender true, so
                // the body runs.
                boolean shouldRender = (intValue & 3) != 2;
                Composer composerImpl = (Composer) typedComposer;
                if (composerImpl.shouldExecute(shouldRender, intValue & 1)) {
                    // Both branches call startReplaceGroup with their own key, so the single endReplaceGroup() below pairs
                    // with whichever branch ran.
                    if (!this.collapsed) {
                        composerImpl.startReplaceGroup(462224052);
                        // Style and state are read from the item each time the body executes, so a
                        // new item shows on the next run of this group.
                        qa.c_2 style = buttonViewItem.getStyle();
                        oa.c_2 state = buttonViewItem.getState();
                        boolean invalid = composerImpl.changed(onConfirm);
                        Object remembered = composerImpl.rememberedValue();
                        // The click wrapper is rebuilt only when f reports onConfirm changed, or
                        // the slot holds Composer.Companion.getEmpty().
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            remembered = new FetchChallengesContinuation(2, onConfirm);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The collapsed path emits no button at all, only an empty group, so the
                        // "address_confirm" tag exists only while collapsed is false.
                        StyledButtonKt.StyledButton(style, state, null, (Function0) remembered, "address_confirm", composerImpl, 24576, 4);
                    } else {
                        composerImpl.startReplaceGroup(456658374);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    // When skipping, item and payload are not read again, and the content emitted
                    // earlier is kept.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                SortingSheet.SortingOptionRow((SortingOption) this.item, this.collapsed, (Function0) this.payload, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // SelectableRow takes its flags first and the boolean last, unlike the other
                // branches. Here item must be a Modifier and payload a Function0.
                SelectableRowKt.SelectableRow(RecomposeScopeImplKt.updateChangedFlags(7), typedComposer, (Modifier) this.item, (Function0) this.payload, this.collapsed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // In this kind, item is a Function1 callback and payload is a Modifier. The flags
                // are fixed at C(385).
                SwitchRowKt.SwitchRow(this.collapsed, (Function1) this.item, (Modifier) this.payload, typedComposer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Here item must be a SettingItem and payload a Function1, the reverse of kind 3's
                // Function1-in-item layout.
                SettingRowKt.SettingRow(this.collapsed, (SettingItem) this.item, (Function1) this.payload, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Any kind outside 0 to 4, including negatives, lands here, so item must be a
                // String and payload a Modifier.
                StatusLabelKt.StatusLabel((String) this.item, this.collapsed, (Modifier) this.payload, typedComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
