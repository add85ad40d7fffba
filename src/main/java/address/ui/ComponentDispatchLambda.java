/*
 * Captures six untyped values and an int, and on invoke casts them back and calls one of six
 * composables chosen by kind, with the Composer taken from the first invoke argument. Values are
 * stored by slot, not by type, so each kind reads field and first through fifth with its own casts
 * and sometimes out of slot order. If a constructor fills the slots differently from what the
 * chosen kind casts to, invoke fails with ClassCastException. The general constructor fits any
 * kind, and two more constructors fix kind 2 and kind 4 and lay out the slots as those kinds read
 * them.
 */
package address.ui;

import com.garvatro.address.model.State;
import com.garvatro.address.model.StatePickerViewState;
import com.garvatro.address.ui.view.AddressButtonViewKt;
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.interfaces.model.AddressComponentConfig;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;
import com.garvatro.components.rememberme.model.authentication.HintItem;

import app.tensor.WithdrawalScreenKt;
import app.support.PaymentComposables;
import app.support2.PasscodeScreens;
import app.support.StateScreenKt;
import app.support2.RememberMeButtonsKt;
import app.authentication.state.AuthenticationScreenStyle;
import app.colors.DoubleChipPalette;
import app.wallet.ui2.PinDotsState;
import ui.chip.KeyValueChipsKt;
import address.style.AddressStyleUtils;
import mapping.Mapper;
import design.CardDesignState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;

public final class ComponentDispatchLambda implements Function2 {
    /**
     * This is the raw int from construction. Most kinds pass updateChangedFlags(changed | 1), but
     * kind 4 forwards changed unmodified as a trailing argument.
     */
    public final int changed;
    /**
     * This slot is the leading argument of every target call, while first through fifth feed the
     * later parameters.
     */
    public final Object field;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    // Selects which composable is re-invoked
    public final int kind;

    /**
     * The parameters map in order: obj to field, obj2 to obj6 to first to fifth, i to changed and
     * i2 to kind.
     */
    public ComponentDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.kind = i2;
        this.field = obj;
        this.changed = i;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = obj6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 to 4, negatives included, falls to the AddressButtonView branch.
        switch (this.kind) {
            case 0:
                State state = (State) this.field;
                List list = (List) this.first;
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.third;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The slots are passed in natural order: field, first, second, third, fourth,
                // fifth.
                WithdrawalScreenKt.statePicker(state, list, function1, function12, (Function0) this.fourth, (StatePickerViewState) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // This kind never reads the second invoke argument, so unlike the other kinds it
                // accepts any value there, not only a Number.
                PaymentComposables.SavedCardRow((SavedCardRowItem) this.field, (String) this.first, (DesignTokens) this.second, (String) this.third, (Function3) this.fourth, (Function2) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // In kinds 2 to 4 the second invoke argument is cast to Integer rather than
                // Number, so a Long there throws ClassCastException even though its value is
                // dropped.
                DesignTokens designTokens = (DesignTokens) this.field;
                ((Integer) obj2).intValue();
                // Slot order is shuffled here: second, a Function1, is passed last, after the
                // three HintItem slots third, fourth and fifth.
                RememberMeButtonsKt.RememberMeButtons(designTokens, (AuthenticationScreenStyle) this.first, (HintItem) this.third, (HintItem) this.fourth, (HintItem) this.fifth, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                String str = (String) this.field;
                ((Integer) obj2).intValue();
                // The two TextStyle values sit in second and third, and fifth must be a
                // StateScreenKt instance for the cast to succeed.
                KeyValueChipsKt.renderKeyValue(str, (String) this.first, (TextStyle) this.second, (TextStyle) this.third, (DoubleChipPalette) this.fourth, (StateScreenKt) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) this.field;
                ((Integer) obj2).intValue();
                // The flags are RecomposeScopeImplKt.updateChangedFlags(1), and changed goes as a trailing argument. First holds
                // the modifier, and fifth is passed before fourth.
                PasscodeScreens.PasscodeHeader(str2, (Function1) this.second, (Modifier) this.first, (PinDotsState) this.third, (String) this.fifth, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            default:
                AddressComponentConfig addressComponentConfig = (AddressComponentConfig) this.field;
                Mapper mapper = (Mapper) this.first;
                Mapper mapper2 = (Mapper) this.second;
                AddressStyleUtils addressStyleUtils = (AddressStyleUtils) this.third;
                PrimitiveStateFlowRepository primitiveStateFlowRepository = (PrimitiveStateFlowRepository) this.fourth;
                CardDesignState cardDesignState = (CardDesignState) this.fifth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The slots are in natural order again. With changed 0 the flags are
                // updateChangedFlags(1), and with changed 6 they are updateChangedFlags(7).
                AddressButtonViewKt.AddressButtonView(addressComponentConfig, mapper, mapper2, addressStyleUtils, primitiveStateFlowRepository, cardDesignState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 2 and routes the Function1 into second and the three HintItems into third,
     * fourth and fifth, which matches the casts that kind 2 performs.
     */
    public ComponentDispatchLambda(DesignTokens designTokens, AuthenticationScreenStyle authenticationScreenStyle, HintItem hintItem, HintItem hintItem2, HintItem hintItem3, Function1 function1, int i) {
        this.kind = 2;
        this.field = designTokens;
        this.first = authenticationScreenStyle;
        this.third = hintItem;
        this.fourth = hintItem2;
        this.fifth = hintItem3;
        this.changed = i;
        this.second = function1;
    }

    /**
     * Fixes kind at 4 and stores the last int as changed. The Modifier goes to first, the
     * Function1 to second, the PinDotsState to third, the Function0 to fourth and the second
     * String to fifth, as kind 4 reads them.
     */
    public ComponentDispatchLambda(String str, Function1 function1, Modifier modifier2, PinDotsState pinDotsState, String str2, Function0 function0, int i, int i2) {
        this.kind = 4;
        this.field = str;
        this.second = function1;
        this.first = modifier2;
        this.third = pinDotsState;
        this.fifth = str2;
        this.fourth = function0;
        this.changed = i2;
    }
}
