package app.state4;

import java.util.function.Predicate;

import app.exchange5.TradingOrdersStateReducer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to java.util.function.Predicate. The function must return a non-null Boolean,
 * or unboxing throws.
 */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function1 function;

    public PredicateAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    // kind selects which wrapped function type is invoked
    @Override
    public final boolean test(Object t) {
        switch (kind) {
            case 0:
                return ((Boolean) function.invoke(t)).booleanValue();
            case 1:
                return ((Boolean) function.invoke(t)).booleanValue();
            // Kinds 0 and 2 both take the trading orders' filter.
            case 2:
                return ((Boolean) function.invoke(t)).booleanValue();
            case 3:
                return ((Boolean) function.invoke(t)).booleanValue();
            // Any kind outside 0 to 3 lands here; a function that gives no Boolean throws
            // ClassCastException.
            default:
                return ((Boolean) function.invoke(t)).booleanValue();
        }
    }
}
