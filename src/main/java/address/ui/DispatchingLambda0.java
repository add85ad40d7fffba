/*
 * Wraps a no-argument block and a selector. Each invoke runs the block exactly once, then returns
 * Unit for every selector except 3, which returns the block's result wrapped in a new ValueHolder.
 * Cases 0 to 2, 4 to 28 and the default branch all run the same two statements, so the selector
 * only changes what is returned, not what runs.
 */
package address.ui;

import app.holder.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingLambda0 implements Function0 {
    public final Function0 block;
    // Selects how the result of block is returned
    public final int field;

    /**
     * The selector comes first and the block second, unlike the other dispatch classes here, where
     * the int selector is the last parameter.
     */
    public DispatchingLambda0(int field, Function0 function0) {
        this.field = field;
        this.block = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The block's own return value is discarded in every branch except 3, and a block that
        // throws propagates out of invoke whatever the selector is.
        switch (this.field) {
            case 0:
                this.block.invoke();
                return Unit.INSTANCE;
            case 1:
                this.block.invoke();
                return Unit.INSTANCE;
            case 2:
                this.block.invoke();
                return Unit.INSTANCE;
            case 3:
                // A new ValueHolder is built on each call, so two invocations never return the
                // same holder instance, even when the block returns the same value.
                return new ValueHolder(this.block.invoke());
            case 4:
                this.block.invoke();
                return Unit.INSTANCE;
            case 5:
                this.block.invoke();
                return Unit.INSTANCE;
            case 6:
                this.block.invoke();
                return Unit.INSTANCE;
            case 7:
                this.block.invoke();
                return Unit.INSTANCE;
            case 8:
                this.block.invoke();
                return Unit.INSTANCE;
            case 9:
                this.block.invoke();
                return Unit.INSTANCE;
            case 10:
                this.block.invoke();
                return Unit.INSTANCE;
            case 11:
                this.block.invoke();
                return Unit.INSTANCE;
            case 12:
                this.block.invoke();
                return Unit.INSTANCE;
            case 13:
                this.block.invoke();
                return Unit.INSTANCE;
            case 14:
                this.block.invoke();
                return Unit.INSTANCE;
            case 15:
                this.block.invoke();
                return Unit.INSTANCE;
            case 16:
                this.block.invoke();
                return Unit.INSTANCE;
            case 17:
                this.block.invoke();
                return Unit.INSTANCE;
            case 18:
                this.block.invoke();
                return Unit.INSTANCE;
            case 19:
                this.block.invoke();
                return Unit.INSTANCE;
            case 20:
                this.block.invoke();
                return Unit.INSTANCE;
            case 21:
                this.block.invoke();
                return Unit.INSTANCE;
            case 22:
                this.block.invoke();
                return Unit.INSTANCE;
            case 23:
                this.block.invoke();
                return Unit.INSTANCE;
            case 24:
                this.block.invoke();
                return Unit.INSTANCE;
            case 25:
                this.block.invoke();
                return Unit.INSTANCE;
            case 26:
                this.block.invoke();
                return Unit.INSTANCE;
            case 27:
                this.block.invoke();
                return Unit.INSTANCE;
            case 28:
                this.block.invoke();
                return Unit.INSTANCE;
            // This branch is reached for 29 and above and for negatives, and it behaves exactly
            // like cases 0 to 2 and 4 to 28.
            default:
                this.block.invoke();
                return Unit.INSTANCE;
        }
    }
}
