/*
 * Packs the arguments for one of several composable calls into a Function2 that is later invoked
 * with a Composer and an Integer. Each constructor fixes kind and spreads its arguments over five
 * shared Object slots, first to fifth, plus an int flags. invoke switches on kind, casts the slots
 * back to the types that kind's constructor stored, calls the matching composable and returns
 * Unit. Slot layouts differ from kind to kind, so a constructor and its switch case must change
 * together. Kinds 0, 3, 4, 8 and 9 have no dedicated constructor here and are built through the
 * generic seven-argument one.
 */
package app.currency.ui2;

import app.payments.ui.InputComponentFactory;
import app.support.PhoneVerificationKt;
import app.support.WalletBalanceKt;
import app.support.WalletBannersKt;
import app.support2.CountryPickerScreens;
import app.support2.FilterChips;
import app.support2.ImagePainterComposables;
import app.support2.ModifierHelper;
import ui.button.compose.ButtonComposables;
import ui.button.compose.ButtonSection;
import app.ui.form.FormComponents;
import app.form.FormState;
import app.ui.icon.IconStyle;
import app.ui.image.ImageModel;
import app.ui.style.ViewStyle;
import app.ui.webview.WebViewState;
import app.util.coroutines.SuspendFunction3;
import app.card.design.CardDesignState;
import banner.BannerChip;
import component.state.InputComponentState;
import countrypicker.CountrySearchViewModel;
import localisation.ResourceProvider;
import ui.widgets.PnlTrend;

import com.garvatro.components.interfaces.model.contact.Country;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.CountryPickerType;
import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenInvoker implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * Argument slots whose meaning depends on kind; a constructor and its case in invoke must
     * agree on which slot holds which value, or the cast in invoke throws ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Caller's changed-mask bits. Most cases set bit 0 and pass the result through
     * updateChangedFlags. Kinds 1 and 5 pass flags as an ordinary int argument with a constant
     * mask, and kind 2 passes it unmodified as its second mask.
     */
    public final int flags;

    /**
     * Kind 2, for ImageContent: the model goes to second and the modifier to first, then callback,
     * alignment and scale fill third to fifth.
     */
    public ScreenInvoker(ImageModel model, Modifier modifier, Function1 callback, Alignment alignment, v1.k_2 scale, int mask, int flags) {
        this.kind = 2;
        this.second = model;
        this.first = modifier;
        this.third = callback;
        this.fourth = alignment;
        this.fifth = scale;
        this.flags = flags;
    }

    /**
     * Kind 6, for buttonSection: the modifier goes to first and the factory to second, so slot
     * order differs from parameter order.
     */
    public ScreenInvoker(InputComponentFactory factory, ResourceProvider resources, DesignTokens designTokens, Function0 onClick, Modifier modifier, int flags) {
        this.kind = 6;
        this.second = factory;
        this.third = resources;
        this.fourth = designTokens;
        this.fifth = onClick;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * Kind 5, for subtitleRow: the icon sits in fifth, and flags is later passed as a plain int
     * argument rather than a mask.
     */
    public ScreenInvoker(InputComponentFactory factory, f1.k_2 icon, int flags, String title, String subtitle, Modifier modifier, int mask) {
        this.kind = 5;
        this.second = factory;
        this.fifth = icon;
        this.flags = flags;
        this.third = title;
        this.fourth = subtitle;
        this.first = modifier;
    }

    /**
     * Kind 1, for showStatusBanner: bannerChip is stored in second even though it is the last call
     * argument, and flags travels as an ordinary argument.
     */
    public ScreenInvoker(Modifier modifier, String text, String secondaryText, int flags, Function0 onClick, BannerChip bannerChip, int mask) {
        this.kind = 1;
        this.first = modifier;
        this.third = text;
        this.fourth = secondaryText;
        this.flags = flags;
        this.fifth = onClick;
        this.second = bannerChip;
    }

    /**
     * Kind 10, for PnlRow: the trend sits in second, while the label and value strings sit in
     * third and fourth.
     */
    public ScreenInvoker(Modifier modifier, String label, String value, PnlTrend trend, Function0 onClick, int flags) {
        this.kind = 10;
        this.first = modifier;
        this.third = label;
        this.fourth = value;
        this.second = trend;
        this.fifth = onClick;
        this.flags = flags;
    }

    /**
     * Kind 11, for WebViewInterop: the state goes to second and the modifier to first, then the
     * callback and both handlers fill third to fifth.
     */
    public ScreenInvoker(WebViewState webViewState, Modifier modifier, Function1 callback, Function2 firstHandler, Function2 secondHandler, int flags) {
        this.kind = 11;
        this.second = webViewState;
        this.first = modifier;
        this.third = callback;
        this.fourth = firstHandler;
        this.fifth = secondHandler;
        this.flags = flags;
    }

    /**
     * Generic form that fills the slots in parameter order and takes kind as given. Any kind
     * outside 0 to 11, including 12, reaches the default branch of invoke.
     */
    public ScreenInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 7, for formRow: the label goes to third, the form state to second, the suspend action
     * to fourth and the click handler to fifth.
     */
    public ScreenInvoker(String label, FormState formState, Modifier modifier, SuspendFunction3 action, Function0 onClick, int flags) {
        this.kind = 7;
        this.third = label;
        this.second = formState;
        this.first = modifier;
        this.fourth = action;
        this.fifth = onClick;
        this.flags = flags;
    }

    /**
     * Kind 12, served by the default branch of invoke: input state in first, view style in second,
     * text in third, picker type in fourth, click handler in fifth.
     */
    public ScreenInvoker(InputComponentState inputState, ViewStyle viewStyle, Function0 onClick, String text, CountryPickerType pickerType, int flags) {
        this.kind = 12;
        this.first = inputState;
        this.second = viewStyle;
        this.fifth = onClick;
        this.third = text;
        this.fourth = pickerType;
        this.flags = flags;
    }

    /**
     * Called with the Composer as obj and an Integer as obj2. Each case casts and dereferences the
     * Integer but ignores its value, so a null or non-Integer second argument throws before any
     * composable runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                Currency.Crypto asset = (Currency.Crypto) this.second;
                String yieldDisplay = (String) this.third;
                String dailyDisplay = (String) this.fourth;
                Function0 onClick = (Function0) this.fifth;
                // The composer always arrives as the first invoke argument; only the slots vary by
                // kind.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 sets bit 0, the same bit SortingHeader.render passes to shouldExecute as
                // its second argument. For example, flags 6 becomes 7 before updateChangedFlags.
                StakingButtonsKt.CryptoStakingCard(modifier, asset, yieldDisplay, dailyDisplay, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                String text = (String) this.third;
                String secondaryText = (String) this.fourth;
                Function0 onClick = (Function0) this.fifth;
                BannerChip bannerChip = (BannerChip) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask here is the constant 3079 rather than a value derived from flags; flags
                // instead fills showStatusBanner's int parameter after the two strings.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3079);
                WalletBannersKt.showStatusBanner(modifier, text, secondaryText, this.flags, onClick, bannerChip, composer, changedFlags);
                return unit;
            }
            case 2: {
                ImageModel model = (ImageModel) this.second;
                Modifier modifier = (Modifier) this.first;
                Function1 callback = (Function1) this.third;
                Alignment alignment = (Alignment) this.fourth;
                v1.k_2 scale = (v1.k_2) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ImageContent takes two masks: the first is a constant, and the second is flags
                // passed through updateChangedFlags without setting bit 0.
                ImagePainterComposables.ImageContent(model, modifier, callback, alignment, scale, composer, RecomposeScopeImplKt.updateChangedFlags(1573297), RecomposeScopeImplKt.updateChangedFlags(this.flags));
                return unit;
            }
            case 3: {
                // Kind 3 keeps a ComposableLambda in first; the other four slots are passed to it
                // uncast, in slot order.
                ComposableLambda lambda = (ComposableLambda) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other cases, bit 0 is set after updateChangedFlags instead of before
                // it.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                lambda.e(this.second, this.third, this.fourth, this.fifth, composer, changedFlags);
                return unit;
            }
            case 4: {
                // Kind 4 casts only first, second and fifth; third and fourth are passed on as
                // plain Object.
                c0.B0_2 state = (c0.B0_2) this.first;
                c0.y0_2 scope = (c0.y0_2) this.second;
                c0.A_2 content = (c0.A_2) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                c0.F0.a(state, scope, this.third, this.fourth, content, composer, changedFlags);
                return unit;
            }
            case 5: {
                InputComponentFactory factory = (InputComponentFactory) this.second;
                f1.k_2 icon = (f1.k_2) this.fifth;
                String title = (String) this.third;
                String subtitle = (String) this.fourth;
                Modifier modifier = (Modifier) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in kind 1, the mask is a constant and flags goes in as the int argument right
                // after the icon.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
                ButtonComposables.subtitleRow(factory, icon, this.flags, title, subtitle, modifier, composer, changedFlags);
                return unit;
            }
            case 6: {
                InputComponentFactory factory = (InputComponentFactory) this.second;
                ResourceProvider resources = (ResourceProvider) this.third;
                DesignTokens designTokens = (DesignTokens) this.fourth;
                Function0 onClick = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonSection.buttonSection(factory, resources, designTokens, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 7: {
                String label = (String) this.third;
                FormState formState = (FormState) this.second;
                Modifier modifier = (Modifier) this.first;
                SuspendFunction3 action = (SuspendFunction3) this.fourth;
                Function0 onClick = (Function0) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                FormComponents.formRow(label, formState, modifier, action, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 8: {
                // Kind 8 reads the design tokens from first, whereas kind 6 keeps them in fourth.
                DesignTokens designTokens = (DesignTokens) this.first;
                CardDesignState cardState = (CardDesignState) this.second;
                CardDesignState otherCardState = (CardDesignState) this.third;
                IconStyle iconStyle = (IconStyle) this.fourth;
                Function0 onClick = (Function0) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FilterChips.filterChips(designTokens, cardState, otherCardState, iconStyle, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 9: {
                // Kind 9 comes only from the generic constructor, so its slots hold the call
                // arguments in order from first to fifth.
                CountrySearchViewModel viewModel = (CountrySearchViewModel) this.first;
                u4.t_2 navigation = (u4.t_2) this.second;
                CountryPickerType pickerType = (CountryPickerType) this.third;
                Country country = (Country) this.fourth;
                Function1 onCountrySelected = (Function1) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CountryPickerScreens.CountryPickerScreen(viewModel, navigation, pickerType, country, onCountrySelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 10: {
                Modifier modifier = (Modifier) this.first;
                String label = (String) this.third;
                String value = (String) this.fourth;
                PnlTrend trend = (PnlTrend) this.second;
                Function0 onClick = (Function0) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WalletBalanceKt.PnlRow(modifier, label, value, trend, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 11: {
                WebViewState webViewState = (WebViewState) this.second;
                Modifier modifier = (Modifier) this.first;
                Function1 callback = (Function1) this.third;
                Function2 firstHandler = (Function2) this.fourth;
                Function2 secondHandler = (Function2) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PhoneVerificationKt.WebViewInterop(webViewState, modifier, callback, firstHandler, secondHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            // Reached by kind 12 and by every kind not listed above, so an unrecognised kind is
            // read with the kind 12 layout and fails on a cast unless its slots happen to match.
            default: {
                InputComponentState inputState = (InputComponentState) this.first;
                ViewStyle viewStyle = (ViewStyle) this.second;
                Function0 onClick = (Function0) this.fifth;
                String text = (String) this.third;
                CountryPickerType pickerType = (CountryPickerType) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ModifierHelper.apply(inputState, viewStyle, onClick, text, pickerType, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }
}
