/*
 * A restart lambda shared by two composables. Variant 0 captures the arguments of
 * SavedCardScreens.rememberMeScreen, and variant 1 captures those of FormFields.PhoneNumberField.
 * invoke calls the chosen composable again with the composer it receives. The generic Object slots
 * hold different types for each variant, so each branch casts them back to the types its
 * constructor stored.
 */
package app.feature.ha;



import com.garvatro.components.rememberme.di.DiComponent;
import com.jalronex.domain.entities.data.phone.PhoneData;

import app.support2.SavedCardScreens;
import app.ui.fields2.FormFields;

import lambdas.FourParamLambda;

import screens.ScreenCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2 {
    public final int variant;
    public final Function0 callback;
    /**
     * What each slot means depends on variant. A slot read under the wrong variant fails with
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ScreenLambda(DiComponent diComponent, ScreenCallbacks screenCallbacks, Function2 content, FourParamLambda fourParamLambda, Function2 secondContent, Function0 callback, Function0 secondCallback, int i) {
        this.variant = 0;
        this.first = diComponent;
        this.second = screenCallbacks;
        this.third = content;
        this.fourth = fourParamLambda;
        this.fifth = secondContent;
        this.callback = callback;
        // In this variant, sixth holds the second callback, and invoke casts it back to Function0.
        this.sixth = secondCallback;
    }

    public ScreenLambda(String text, Function1 onValueChange, Function0 callback, String secondText, Modifier modifier, String thirdText, PhoneData phoneData, int i) {
        this.variant = 1;
        this.first = text;
        this.second = onValueChange;
        this.callback = callback;
        this.third = secondText;
        // The modifier goes into fifth and the third string into fourth, and invoke reads them
        // from those same slots. Changing the slot on only one side would make the casts fail.
        this.fifth = modifier;
        this.fourth = thirdText;
        this.sixth = phoneData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // A flag word of 1, with only the lowest bit set, is converted and passed as the
                // screen's single change-flag word.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                SavedCardScreens.rememberMeScreen((DiComponent) this.first, (ScreenCallbacks) this.second, (Function2) this.third, (FourParamLambda) this.fourth, (Function2) this.fifth, this.callback, (Function0) this.sixth, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // This branch converts a fixed flag word instead of one captured from the original
                // call, so the field is always replayed with the same flags.
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(1794049);
                FormFields.PhoneNumberField((String) this.first, (Function1) this.second, this.callback, (String) this.third, (Modifier) this.fifth, (String) this.fourth, (PhoneData) this.sixth, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
