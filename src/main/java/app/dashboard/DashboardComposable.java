/*
 * Packs six different composable calls into one two-argument function of (Composer, changed
 * Integer). Each constructor fixes kind between 0 and 5 and stores its arguments in the generic
 * arg, second, third, fourth and flag fields. invoke casts those fields back according to kind and
 * calls one screen composable. Kinds 0, 3, 4 and 5 ignore the incoming changed value and pass a
 * fixed mask. Kinds 1 and 2 use the changed value to decide whether to run their body or skip it.
 */
package app.dashboard;



import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.jalronex.domain.entities.data.dashboard.DashboardFilters;

import app.support.DashboardUi;
import app.support.UiComponents;
import app.support.WithdrawScreens;

import app.support2.RememberMeContent;

import app.settings2.SettingsScreenKt;
import app.settings2.SettingsState;

import app.form2.ResultScreen;

import app.mapping6.TextStyleMapper;

import component.state.CardDesignState;

import typography.TextStyle;
import style.LayoutSpec;

import androidx.compose.foundation.layout.PaddingValues;

import component.ComponentStyle;

import component.state.TextLabelState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class DashboardComposable implements Function2 {
    /**
     * Chooses the branch in invoke. The constructor that sets it must store values whose types
     * match the casts in that branch, or invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * The four Object slots change meaning with kind. For example, second holds a Function1 for
     * kinds 0 and 3 but a PaddingValues for kind 5, so check the matching branch before moving a
     * value.
     */
    public final Object arg;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;

    /**
     * Kind 2 is a styled text label built from text, count, style and the mapper; flag goes into
     * the LayoutSpec.
     */
    public DashboardComposable(String arg, Integer second, TextStyle third, boolean flag, TextStyleMapper fourth) {
        this.kind = 2;
        this.arg = arg;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    /**
     * Kind 3 is the settings screen. Note that the Function1 goes into second and the title into
     * third; bits is not stored.
     */
    public DashboardComposable(SettingsState arg, boolean flag, String third, Function1 second, Modifier fourth, int bits) {
        this.kind = 3;
        this.arg = arg;
        this.flag = flag;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Kind 4 is an info row with three strings and an icon painter; bits is not stored.
     */
    public DashboardComposable(String arg, String second, String third, androidx.compose.ui.graphics.painter.Painter fourth, boolean flag, int bits) {
        this.kind = 4;
        this.arg = arg;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    /**
     * Kind 5 is reached through the default branch of invoke. It is a pull-to-refresh result with
     * onRefresh in arg and the content lambda in third.
     */
    public DashboardComposable(boolean flag, Function0 arg, Modifier fourth, PaddingValues second, ComposableLambda third, int bits) {
        this.kind = 5;
        this.flag = flag;
        this.arg = arg;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 0 is the rates content, with filters, a select callback and an item list; bits is not
     * stored.
     */
    public DashboardComposable(boolean flag, DashboardFilters arg, Function1 second, List third, Modifier fourth, int bits) {
        this.kind = 0;
        this.flag = flag;
        this.arg = arg;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1 is the remember-me content, laid out inside fixed padding.
     */
    public DashboardComposable(boolean flag, CheckoutKMPRememberMe arg, DesignTokens second, CardDesignState third, Function0 fourth) {
        this.kind = 1;
        this.flag = flag;
        this.arg = arg;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    DashboardFilters filters = (DashboardFilters) this.arg;
                    Function1 onSelect = (Function1) this.second;
                    List items = (List) this.third;
                    Modifier modifier = (Modifier) this.fourth;
                    Composer composerInstance = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The cast just above only checks that obj2 is a non-null Integer; its value
                    // is unused. The mask is fixed at 1, and bit 0 is set in every fixed mask in
                    // this class (1, 49 and 27649).
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                    DashboardUi.RatesContent(this.flag, filters, onSelect, items, modifier, composerInstance, changedBits);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CheckoutKMPRememberMe checkout = (CheckoutKMPRememberMe) this.arg;
                    DesignTokens tokens = (DesignTokens) this.second;
                    CardDesignState cardState = (CardDesignState) this.third;
                    Function0 onClick = (Function0) this.fourth;
                    Composer composerInstance = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Passes false only when the low two bits of changed are exactly 2, which
                    // leaves the skip decision to the composer. For changed 3, the value 3 & 3 is
                    // 3, so true is passed and bits is 1.
                    boolean skipping = (intValue & 3) != 2;
                    int bits = intValue & 1;
                    Composer impl = (Composer) composerInstance;
                    if (impl.shouldExecute(skipping, bits)) {
                        float padding = 16;
                        // Padding of 24 followed by 16 three times, applied to a fresh Modifier
                        // chain rather than to any caller modifier.
                        Modifier modifier = DashboardUi.padding(Modifier.Companion, 24, padding, padding, padding);
                        // Combines the stability flags of the checkout and token types, shifted
                        // into separate bit positions, with the constant 0x30000 to form the
                        // changed mask passed to Content.
                        int stableBits = CheckoutKMPRememberMe.$stable << 3 | 0x30000 | DesignTokens.$stable << 6;
                        RememberMeContent.Content(this.flag, checkout, tokens, cardState, onClick, modifier, impl, stableBits);
                    } else {
                        // When the composer skips, this jumps past the group and leaves what was
                        // emitted before in place.
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String text = (String) this.arg;
                    Integer count = (Integer) this.second;
                    TextStyle style = (TextStyle) this.third;
                    TextStyleMapper mapper = (TextStyleMapper) this.fourth;
                    Composer composerInstance = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int bits = intValue & 1;
                    Composer impl = (Composer) composerInstance;
                    if (impl.shouldExecute(skipping, bits)) {
                        LayoutSpec spec = new LayoutSpec(text, count, style, this.flag);
                        // Wraps text, count and true in new snapshot states with structural
                        // equality, so a write of an equal value does not count as a change.
                        TextLabelState state = new TextLabelState(SnapshotStateKt.mutableStateOf(text, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(count, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy()));
                        // The mapper's textLabelStyleMapper turns the LayoutSpec into the
                        // ComponentStyle that styledText draws with.
                        UiComponents.styledText((ComponentStyle) mapper.textLabelStyleMapper.map(spec), state, impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SettingsState settings = (SettingsState) this.arg;
                    String title = (String) this.third;
                    Function1 onItemClick = (Function1) this.second;
                    Modifier modifier = (Modifier) this.fourth;
                    Composer composerInstance = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Mask 49 is bit 0 plus bits 4 and 5; the incoming changed value plays no
                    // part.
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(49);
                    SettingsScreenKt.SettingsScreen(settings, this.flag, title, onItemClick, modifier, composerInstance, changedBits);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String title = (String) this.arg;
                    String subtitle = (String) this.second;
                    String value = (String) this.third;
                    androidx.compose.ui.graphics.painter.Painter icon = (androidx.compose.ui.graphics.painter.Painter) this.fourth;
                    Composer composerInstance = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                    WithdrawScreens.InfoRow(title, subtitle, value, icon, this.flag, composerInstance, changedBits);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Serves kind 5. Every constructor sets a kind from 0 to 5, so no other value
                    // reaches this branch.
                    Function0 onRefresh = (Function0) this.arg;
                    Modifier modifier = (Modifier) this.fourth;
                    PaddingValues policy = (PaddingValues) this.second;
                    ComposableLambda content = (ComposableLambda) this.third;
                    Composer composerInstance = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // As in kinds 0, 3 and 4, the incoming value only has to be an Integer, and
                    // the mask 27649 is fixed.
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(27649);
                    ResultScreen.PullToRefreshResult(this.flag, onRefresh, modifier, policy, content, composerInstance, changedBits);
                    return Unit.INSTANCE;
                }
        }
    }
}
