/*
 * Restart lambda for ContentStateHolder.renderContent: when invoked with a Composer, it calls
 * renderContent again with the same owner and content. Both index values take the same path and
 * pass updateChangedFlags(7) rather than any stored flag value. The Integer argument is unboxed,
 * so a null there throws.
 */
package app.coroutines;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentInvoker implements Function2 {
    /**
     * renderContent registers index 0 on its early-exit path and index 1 at its normal end; invoke
     * treats the two alike.
     */
    public final int index;
    public final ContentStateHolder owner;
    public final Function0 content;

    public ContentInvoker(ContentStateHolder owner, Function0 content, int changed, int index) {
        this.index = index;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (index) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                this.owner.renderContent(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                this.owner.renderContent(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
