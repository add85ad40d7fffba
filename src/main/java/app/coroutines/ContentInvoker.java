package app.coroutines;

import M0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that renders the same content again through owner.renderContent.
 */
public final class ContentInvoker implements Function2 {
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
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both index values run identical code.
        switch (index) {
            case 0: {
                // Flags are rebuilt from C(7) on each call. The constructor's changed argument is
                // not stored.
                int changedFlags = M0.b_2.C(7);
                this.owner.renderContent(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = M0.b_2.C(7);
                this.owner.renderContent(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
