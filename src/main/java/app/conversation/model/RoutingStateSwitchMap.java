/*
 * Builds, once at class load, an int table indexed by RoutingState ordinal that maps the QUEUED,
 * ASSIGNED and CLEARED routing states to case numbers 1, 2 and 3.
 */
package app.conversation.model;

// Ordinal lookup table for switch statements over RoutingState
public abstract class RoutingStateSwitchMap {

    public static final int[] $SwitchMap$app$conversation$model$RoutingState;

    static {
        // Constants not listed keep 0 and fall to a switch's default branch.
        int[] ordinals = new int[RoutingState.values().length];
        // If a listed constant is absent from the runtime enum, its NoSuchFieldError is swallowed
        // and the remaining slots are still set.
        try {
            ordinals[RoutingState.CONVERSATION_ROUTING_QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RoutingState.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RoutingState.CONVERSATION_ROUTING_CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$conversation$model$RoutingState = ordinals;
    }

}
