/*
 * Wraps one no-argument function and picks what to do with it from the kind code fixed at
 * construction. Most kinds call the wrapped action and return Unit. Kinds 1 and 28 skip the call
 * when the action is null. Kind 21 does not call the action; it builds and returns a pager state
 * from it.
 */
package app.challenges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke. Any value without its own case, including negatives and values
     * above 28, falls to the default branch, which calls the action like the plain cases.
     */
    public final int kind;
    /**
     * Only kinds 1 and 28 check this for null. Every other kind except 21 calls it directly and
     * would throw NullPointerException if it were null.
     */
    public final Function0 action;

    public ActionRunner(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // The result is whatever the branch stores in obj. For every kind except 21 that is
        // Unit.INSTANCE, so callers cannot tell those branches apart by return value.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 1: {
                // Copying the field to a local means the null check and the call use the same
                // reference.
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                obj = Unit.INSTANCE;
                break;
            }
            case 2:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 3:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 4:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 5:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 6:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 7:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 8:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 9:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 10:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 11:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 12:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 13:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 14:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 15:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 16:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 17:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 18:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 19:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 20:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 21:
                // It returns a new pager state (first page, no offset) whose page count is the action, instead of Unit.
                obj = androidx.compose.foundation.pager.PagerStateKt.PagerState(0, 0.0f, this.action);
                break;
            case 22:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 23:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 24:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 25:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 26:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 27:
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
            case 28: {
                // Same null-tolerant path as kind 1: a missing action is skipped, and the call
                // still returns Unit.
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                obj = Unit.INSTANCE;
                break;
            }
            default:
                // Unknown kinds behave exactly like the plain invoke-then-Unit cases above.
                this.action.invoke();
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
