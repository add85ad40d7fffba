/*
 * A view event with no state, offered as the shared INSTANCE, with value semantics so that every
 * instance is equal and has one constant hash.
 */
package app.exchange9;

public final class SendBeforeDestroyEvent implements ViewEvent {

    public static final SendBeforeDestroyEvent INSTANCE = new SendBeforeDestroyEvent();

    @Override
    public String toString() {
        return "SendBeforeDestroyEvent";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any other SendBeforeDestroyEvent counts as equal, which matches the fixed hashCode.
            return !(other instanceof SendBeforeDestroyEvent) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 557831308;
        return hash;
    }

}
