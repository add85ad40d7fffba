/*
 * Stores up to seven arguments and a packed changed value for one of four composable calls, and
 * replays that call when the composer invokes it. Kind 0 shows the method selection content, 1 the
 * country picker, 2 an input row, and any other kind the filtered list content. Each case casts
 * the slots back to the callee's parameter types, so the constructor's argument order must match
 * that callee. The incoming changed value is only checked as an Integer. The stored changed, with
 * bit 0 forced on, is what reaches the callee.
 */
package app.payment.ui;

import app.auth.state.CurrencyRepository;

import android.content.Context;

import com.garvatro.components.interfaces.model.contact.Country;
import com.garvatro.components.ui.model.CountryPickerType;

import app.support.MethodSelectionHelpers;
import app.support.SupportComponents;
import app.support.FilteredListBase;

import app.support2.CountryPickerKt;

import app.theme.AppTheme;

import app.uimodel.PickerConfig;
import app.uimodel.PickerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.AnnotatedString;

public final class ComponentContentWrapper implements Function2 {
    public final int kind;
    /**
     * The slots follow callee parameter order: first maps to the callee's first parameter and
     * seventh to its seventh. What they hold depends on kind.
     */
    public final Object first;
    public final int changed;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Nothing checks that kind matches the slot types. A mismatch surfaces as a ClassCastException
     * inside invoke.
     */
    public ComponentContentWrapper(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Example: stored changed = 6 becomes updateChangedFlags(7), so the callee sees
                // bit 0 set whatever the stored flags were.
                MethodSelectionHelpers.showMethodSelectionContent((W0.n_2) this.first, (AppTheme) this.second, (AsyncEvent) this.third, (Context) this.fourth, (LayoutDirection) this.fifth, (Map) this.sixth, (CurrencyRepository) this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here the incoming value is unboxed with intValue rather than getClass, but it is
                // discarded all the same.
                CountryPickerKt.CountryPicker((Country) this.first, (List) this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.fifth, (CountryPickerType) this.sixth, (PickerState) this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SupportComponents.InputRow((String) this.first, (String) this.second, (String) this.third, (AnnotatedString) this.fourth, (Function1) this.fifth, (Function0) this.sixth, (Modifier) this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // first stays an untyped Object because FilteredListContent receives it without a
                // cast.
                FilteredListBase.FilteredListContent(this.first, (List) this.second, (Function1) this.third, (Function0) this.fourth, (Function1) this.fifth, (PickerConfig) this.sixth, (ComposableLambda) this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
