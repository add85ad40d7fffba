/*
 * A replayable Compose content lambda. It captures every argument of one
 * InvokeSheetComposable.invokeSheet call: five texts, a flag, tags, four callbacks, a modifier and
 * three flag ints. Each invoke calls invokeSheet again with the Composer it is given, so the sheet
 * can be redrawn without the original caller. The two changed words are normalized on each call,
 * while defaultFlags passes through as it is.
 */
package app.ui.state;

import text.AnnotatedString;



import support.InvokeSheetComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class InvokeSheetAction implements Function2 {
    public final String firstText;
    public final String secondText;
    public final AnnotatedString annotatedText;
    public final String thirdText;
    public final String fourthText;
    public final boolean flag;
    public final TermsSheetTags tags;
    public final Function0 firstAction;
    public final Function1 valueAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    /**
     * Passed through on every replay without normalization, unlike changed and changed1.
     */
    public final int defaultFlags;

    /**
     * The arguments are stored in the same order invokeSheet takes them. Because several share a
     * type, a swap would still compile.
     */
    public InvokeSheetAction(String firstText, String secondText, AnnotatedString annotatedText, String thirdText,
            String fourthText, boolean flag, TermsSheetTags tags, Function0 firstAction, Function1 valueAction,
            Function0 secondAction, Function0 thirdAction, Modifier modifier, int changed, int changed1, int defaultFlags) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.annotatedText = annotatedText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.flag = flag;
        this.tags = tags;
        this.firstAction = firstAction;
        this.valueAction = valueAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is never read; all flag values come from the captured fields.
        Composer composer = (Composer) obj;
        // Only the first flag word gets bit 0 set before normalization, and changed1 is normalized
        // as it is.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        InvokeSheetComposable.invokeSheet(this.firstText, this.secondText, this.annotatedText, this.thirdText, this.fourthText, this.flag, this.tags, this.firstAction, this.valueAction, this.secondAction, this.thirdAction, this.modifier, composer, updatedChanged, updatedChanged1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
