/*
 * Supplies a Function2 callback that, given a Composer, runs one of two composable calls with
 * arguments captured at construction: the remove-cards header or the card-scheme icon drawing. The
 * constructor used fixes switching_field and what content holds, a List or a Function0, and invoke
 * casts content back to match. The second argument of invoke is never read, and each call returns
 * Unit.
 */
package app.removecards;

import app.support.CardSchemeComponents;
import app.support2.RemoveCardsScreen;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer
implements Function2 {
    // 0 renders the header, 1 renders the card scheme icons
    public final int switching_field;
    public final Object content;
    public final int value;
    public final int secondValue;
    public final int thirdValue;

    /**
     * Icon variant: sets switching_field to 1, and the list becomes content.
     */
    public ContentRenderer(int value, int secondValue, int thirdValue, List list) {
        this.switching_field = 1;
        this.content = list;
        this.value = value;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * Header variant: sets switching_field to 0, and the Function0 becomes content, passed to
     * RemoveCardsHeader as its third argument.
     */
    public ContentRenderer(int value, int secondValue, Function0 function0, int thirdValue) {
        this.switching_field = 0;
        this.value = value;
        this.secondValue = secondValue;
        this.content = function0;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.switching_field) {
            case 0: {
                Function0 function0 = (Function0)this.content;
                Composer composer = (Composer)object;
                // Here thirdValue is the flags word; OR-ing in 1 sets its lowest bit before
                // updateChangedFlags, whose result is the last argument to RemoveCardsHeader.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.thirdValue | 1);
                RemoveCardsScreen.RemoveCardsHeader(this.value, this.secondValue, function0, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List)this.content;
                Composer composer = (Composer)object;
                // In this branch secondValue, not thirdValue, is the flags word, and thirdValue
                // goes through unchanged as the final argument of drawIconBitmap.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1);
                CardSchemeComponents.drawIconBitmap(list, this.value, composer, n, this.thirdValue);
                return Unit.INSTANCE;
            }
        }
    }
}
