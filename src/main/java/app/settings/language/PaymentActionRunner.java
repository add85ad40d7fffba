/*
 * Wraps several composable calls as one two-argument function that takes a Composer and an Integer
 * change mask, so the class can be passed wherever such a function is expected. A constructor
 * stores a type code and up to three captured values. invoke switches on that code, casts the
 * stored values back to the types that screen needs, and calls the matching composable. Types 0 to
 * 5 pass a fixed changed-flag value. Any other type renders a stored card row, which is skipped
 * when the mask reports no change and no forcing.
 */
package app.settings.language;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState2;

import app.compose.ui.Modifier2;

import app.consent2.NotificationGroup;
import app.consent2.NotificationSettingsState;
import app.consent2.NotificationUiModel;
import app.password.PasswordCreateState;
import app.settings.security.SecurityMenuState;
import app.settings.security.SettingsSecurityComposables;
import app.support.SettingsComposables;
import app.support2.NotificationsUi;
import app.support2.SignupScreen;

import com.garvatro.components.interfaces.model.PaymentState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import savedcard.ui.NewCardState;
import storedcard.StoredCardComponent;

public final class PaymentActionRunner implements Function2 {
	/**
	 * Picks the branch in invoke. Types 2, 4 and 6 are set by their own constructors; types 0, 1,
	 * 3 and 5 need the general constructor.
	 */
	public final int type;
    /**
     * What these hold depends on type. third holds the modifier in every case except type 6, where
     * it holds the filter state.
     */
    public final Object first, second, third;

    /**
     * The general form ignores changed. second must be a Function0 for type 0 and a Function1 for
     * types 1, 3 and 5, or the cast in invoke fails.
     */
    public PaymentActionRunner(int changed, int type, Modifier2 modifier, Object first, Function second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = modifier;
    }

    /**
     * Builds the notification switch list (type 2); changed is not stored.
     */
    public PaymentActionRunner(Modifier2 modifier, NotificationGroup group, Function1 onToggle, int changed) {
        type = 2;
        this.first = group;
        this.second = onToggle;
        this.third = modifier;
    }

    /**
     * Builds the password content (type 4); changed is not stored.
     */
    public PaymentActionRunner(PasswordCreateState state, Modifier2 modifier, Function1 intent, int changed) {
        type = 4;
        this.first = state;
        this.second = intent;
        this.third = modifier;
    }

    /**
     * Builds the stored card row (type 6). Both MutableState2 values later go to resolveState, so
     * no modifier is kept.
     */
    public PaymentActionRunner(StoredCardComponent storedCardComponent, MutableState2 selectedState, MutableState2 filterState) {
        type = 6;
        this.first = storedCardComponent;
        this.second = selectedState;
        this.third = filterState;
    }

	@Override
	public Object invoke(Object p1, Object p2) {
		// A type code outside 0 to 5 falls into default, which casts first to StoredCardComponent.
		switch (type) {
			case 0:
		        final SettingsLanguageItem language = (SettingsLanguageItem) first;
		        final Function0 onClick = (Function0) second;
		        final Modifier2 modifier = (Modifier2) third;
		        // The next statement only checks that p2 is a non-null Integer: it throws on null
		        // or on any other type. The mask itself is not passed on.
		        Composer composer = (Composer) p1;
		        ((Integer) p2).getClass();
		
		        // The composable gets a constant from updateChangedFlags(1), not the caller's
		        // mask.
		        SettingsComposables.LanguageItem(language, onClick, modifier, composer, ComposerUtils.updateChangedFlags(1));
		        return Unit.INSTANCE;
			case 1:
		        final NotificationSettingsState state = (NotificationSettingsState) first;
		        final Function1 intent = (Function1) second;
		        final Modifier2 screenModifier = (Modifier2) third;
		        composer = (Composer) p1;
		        ((Integer) p2).getClass();
		
		        NotificationsUi.NotificationsScreen(state, intent, screenModifier, composer, ComposerUtils.updateChangedFlags(1));
		        return Unit.INSTANCE;
			case 2:
		        final Modifier2 listModifier = (Modifier2) third;
		        final NotificationGroup group = (NotificationGroup) first;
		        final Function1 onToggle = (Function1) second;
		        composer = (Composer) p1;
		        ((Integer) p2).getClass();
		
		        // This branch passes 7 instead of 1, and here the modifier comes first in the
		        // argument list.
		        NotificationsUi.NotificationSwitchList(listModifier, group, onToggle, composer, ComposerUtils.updateChangedFlags(7));
		        return Unit.INSTANCE;
			case 3:
		        final NotificationUiModel setting = (NotificationUiModel) first;
		        final Function1 onToggle2 = (Function1) second;
		        final Modifier2 rowModifier = (Modifier2) third;
		        composer = (Composer) p1;
		        ((Integer) p2).getClass();
		
		        NotificationsUi.NotificationSwitchRow(setting, onToggle2, rowModifier, composer, ComposerUtils.updateChangedFlags(1));
		        return Unit.INSTANCE;
			case 4:
		        final PasswordCreateState passwordState = (PasswordCreateState) first;
		        final Modifier2 contentModifier = (Modifier2) third;
		        final Function1 intent2 = (Function1) second;
		        composer = (Composer) p1;
		        ((Integer) p2).getClass();
		
		        // Here the modifier is passed before the intent, unlike the other screens.
		        SignupScreen.PasswordCreateContent(passwordState, contentModifier, intent2, composer, ComposerUtils.updateChangedFlags(1));
		        return Unit.INSTANCE;
			case 5:
		        final SecurityMenuState menuState = (SecurityMenuState) first;
		        final Function1 intent3 = (Function1) second;
		        final Modifier2 menuModifier = (Modifier2) third;
		        composer = (Composer) p1;
		        ((Integer) p2).getClass();
		
		        SettingsSecurityComposables.SecurityMenuContent(menuState, intent3, menuModifier, composer, ComposerUtils.updateChangedFlags(1));
		        return Unit.INSTANCE;
			default:
		        StoredCardComponent receiver = (StoredCardComponent) first;
		        MutableState2 selectedState = (MutableState2) second;
		        MutableState2 filterState = (MutableState2) third;
		        composer = (Composer) p1;
		        // Unboxing throws NullPointerException if p2 is null.
		        int paramsHash = (Integer) p2;
		        // Content is skipped when the change flags report nothing new
		        boolean changed = (paramsHash & 3) != 2;
		        // Bit 0 of the mask is the force flag; for mask 5 it is 1.
		        int forceFlag = paramsHash & 1;
		        ComposerImpl impl = (ComposerImpl) composer;
		        if (impl.shouldExecute(forceFlag, changed)) {
		            // The first argument is true when the view model's current slot is a
		            // NewCardState. The state is resolved from both MutableState2 values under the
		            // key stored_card_new_card, and the last argument is PaymentState.$stable
		            // times 8.
		            receiver.renderStoredCardRow(receiver.viewModel.slots.current() instanceof NewCardState,
		                    StoredCardComponent.resolveState(selectedState, filterState, "stored_card_new_card"), impl,
		                    PaymentState.$stable << 3);
		        } else {
		            impl.skipToGroupEnd();
		        }
		        return Unit.INSTANCE;
		}
		
	}
}
