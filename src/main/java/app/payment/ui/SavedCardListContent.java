/*
 * Renders payment method content in two shapes, chosen by which constructor built the instance.
 * Kind 0 replays MethodSelectionHelpers.showMethodSelection with its ten captured arguments and
 * forced flags. Kind 1 lays out a list in a fixed order: an optional saved header, one row per
 * saved card, an optional other header, one row per other card, then an optional footer. It places
 * a BorderedBox after a part only where something follows it. Each row gets a tag of tagPrefix
 * plus a one-based position that continues from the saved list into the other list.
 */
package app.payment.ui;

import app.auth.state.CurrencyRepository;

import app.callbacks.SuspendFunction3;

import app.support.MethodSelectionHelpers;
import app.support.PaymentComposables;
import app.support.SheetComponents;

import app.theme.AppTheme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import U0.i_2;

import android.content.Context;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;

import app.ui.theme.ComposableContent;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.LayoutDirection;

public final class SavedCardListContent implements Function2 {
    public final int kind;
    /**
     * The slots are shared by both kinds and their types depend on kind. For example, first is the
     * container for kind 0 but the other-cards header for kind 1, and invoke casts accordingly.
     */
    public final Object first;
    public final String label;
    public final List list;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Serializable sixth;
    public final kotlin.Function seventh;
    public final kotlin.Function eighth;

    /**
     * This is the kind 0 constructor, and the trailing int is ignored.
     */
    public SavedCardListContent(A.l container, String label, W0.n_2 availableMethods, AppTheme appTheme, Context context, LayoutDirection layoutDirection, Map map, CurrencyRepository currencyRepository, Function0 function0, Function1 function1, int unused) {
        this.kind = 0;
        this.first = container;
        this.label = label;
        this.list = availableMethods;
        this.second = appTheme;
        this.third = context;
        this.fourth = layoutDirection;
        this.fifth = map;
        this.sixth = currencyRepository;
        this.seventh = function0;
        this.eighth = function1;
    }

    /**
     * This is the kind 1 constructor. invoke iterates savedCards and otherCards on every rendering
     * path, while the two headers, the footer and rowTrailing are each checked for null.
     */
    public SavedCardListContent(Function2 otherHeader, List otherCards, Function2 footer, Function2 savedHeader, List savedCards, DesignTokens designTokens, String label, String tagPrefix, SuspendFunction3 rowAction, SuspendFunction3 rowTrailing) {
        this.kind = 1;
        this.first = otherHeader;
        this.list = otherCards;
        this.second = footer;
        this.third = savedHeader;
        this.fourth = savedCards;
        this.fifth = designTokens;
        this.label = label;
        this.sixth = tagPrefix;
        this.seventh = rowAction;
        this.eighth = rowTrailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Kind 0 only type-checks the incoming value and passes updateChangedFlags(1) instead.
        if (kind == 0) {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            MethodSelectionHelpers.showMethodSelection((A.l) this.first, this.label, (W0.n_2) this.list, (AppTheme) this.second, (Context) this.third, (LayoutDirection) this.fourth, (Map) this.fifth, (CurrencyRepository) this.sixth, (Function0) this.seventh, (Function1) this.eighth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        int changed = (Integer) changedArg;
        Function2 otherHeader = (Function2) this.first;
        List otherCards = this.list;
        Function2 footer = (Function2) this.second;
        Function2 savedHeader = (Function2) this.third;
        List savedCards = (List) this.fourth;
        DesignTokens designTokens = (DesignTokens) this.fifth;
        String tagPrefix = (String) this.sixth;
        SuspendFunction3 rowAction = (SuspendFunction3) this.seventh;
        SuspendFunction3 rowTrailing = (SuspendFunction3) this.eighth;
        Composer composer = (Composer) composerArg;
        // When the flags' low bits are 2 and the composer can skip, none of the layout below runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Whether anything follows the saved cards section
            boolean hasOthers = (otherHeader == null && otherCards.isEmpty() && footer == null) ? false : true;
            // Each branch below calls startReplaceGroup and then endReplaceGroup() on every path, so the calls stay paired
            // whether or not the optional part renders.
            if (savedHeader == null) {
                composer.startReplaceGroup(-324089249);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-324089248);
                savedHeader.invoke(composer, 0);
                // The saved header is followed by a separator unless there are no saved cards and
                // nothing after them. An empty savedCards with a footer still gets one.
                if (savedCards.isEmpty() && !hasOthers) {
                    composer.startReplaceGroup(-505206643);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-501133584);
                    SheetComponents.BorderedBox(designTokens, composer, DesignTokens.$stable);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Giving the saved-card loop its own group keeps a change in row count from shifting
            // the groups that follow it.
            composer.startReplaceGroup(2067763237);
            int index = 0;
            for (Object item : savedCards) {
                // position is this card's one-based number. The index < 0 check fires only if the
                // counter has wrapped past Integer.MAX_VALUE.
                int position = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SavedCardRowItem savedCardRowItem = (SavedCardRowItem) item;
                // Example: tagPrefix "card_" and the first saved card give "card_1".
                String rowTag = tagPrefix + position;
                ComposableLambda trailingContent;
                // Each row wraps rowTrailing and its own item in a new ComposableContent. A null
                // rowTrailing leaves trailingContent null.
                if (rowTrailing == null) {
                    composer.startReplaceGroup(-1946739968);
                    composer.endReplaceGroup();
                    trailingContent = null;
                } else {
                    composer.startReplaceGroup(-1946739967);
                    trailingContent = i_2.d(-585103281, new ComposableContent(rowTrailing, savedCardRowItem, 0), composer);
                    composer.endReplaceGroup();
                }
                PaymentComposables.SavedCardRow(savedCardRowItem, this.label, designTokens, rowTag, rowAction, trailingContent, composer, DesignTokens.$stable << 6);
                // Example: with three saved cards and hasOthers false, rows 1 and 2 get a
                // BorderedBox and row 3, at getLastIndex 2, does not.
                if (index >= CollectionsKt.getLastIndex(savedCards) && !hasOthers) {
                    composer.startReplaceGroup(-1951289806);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1946604683);
                    SheetComponents.BorderedBox(designTokens, composer, DesignTokens.$stable);
                    composer.endReplaceGroup();
                }
                index = position;
            }
            composer.endReplaceGroup();
            if (otherHeader == null) {
                composer.startReplaceGroup(-323241957);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-323241956);
                otherHeader.invoke(composer, 0);
                // The other header's separator is dropped only when no other cards and no footer
                // follow it.
                if (otherCards.isEmpty() && footer == null) {
                    composer.startReplaceGroup(-1098229578);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1093305383);
                    SheetComponents.BorderedBox(designTokens, composer, DesignTokens.$stable);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(2067791333);
            int otherIndex = 0;
            for (Object item : otherCards) {
                int nextIndex = otherIndex + 1;
                if (otherIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Example: with two saved cards the first other card is tagged tagPrefix + 3.
                // These rows pass null for both rowAction and trailing content.
                SavedCardRowItem savedCardRowItem = (SavedCardRowItem) item;
                // Tags continue numbering after the saved cards
                PaymentComposables.SavedCardRow(savedCardRowItem, this.label, designTokens, tagPrefix + (savedCards.size() + otherIndex + 1), null, null, composer, 0x36000 | (DesignTokens.$stable << 6));
                // Only the footer counts as following content here, since these are the last rows
                // before it.
                if (otherIndex >= CollectionsKt.getLastIndex(otherCards) && footer == null) {
                    composer.startReplaceGroup(1014751899);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1020677022);
                    SheetComponents.BorderedBox(designTokens, composer, DesignTokens.$stable);
                    composer.endReplaceGroup();
                }
                otherIndex = nextIndex;
            }
            composer.endReplaceGroup();
            // Both branches end with the shared endReplaceGroup() below.
            if (footer == null) {
                composer.startReplaceGroup(-322012342);
            } else {
                composer.startReplaceGroup(2067822487);
                footer.invoke(composer, 0);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
