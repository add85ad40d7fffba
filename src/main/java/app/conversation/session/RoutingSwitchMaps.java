/*
 * Builds two lookup arrays once, when the class loads. Each is indexed by enum ordinal and turns
 * RoutingStatus or ConversationRoutingEvent constants into the case numbers 1 to 3.
 */
package app.conversation.session;

import routing.ConversationRoutingEvent;
import app.conversation.model.RoutingStatus;

// Maps routing enum ordinals to switch case indexes.
public abstract class RoutingSwitchMaps {
    public static final int[] $SwitchMap$routing$RoutingStatus;
    public static final int[] $SwitchMap$routing$ConversationRoutingEvent;

    static {
        // Sized to the enum's constant count at run time, so any constant that is not listed keeps
        // 0, which matches none of the case numbers. For example, statusMap[ASSIGNED.ordinal()]
        // ends up holding 2.
        int[] statusMap = new int[RoutingStatus.values().length];
        // Catching NoSuchFieldError lets initialization go on if a listed constant is missing from
        // the enum at run time, leaving that slot at 0.
        try {
            statusMap[RoutingStatus.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RoutingStatus.ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RoutingStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$routing$RoutingStatus = statusMap;
        int[] eventMap = new int[ConversationRoutingEvent.values().length];
        try {
            eventMap[ConversationRoutingEvent.CONVERSATION_ROUTING_QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[ConversationRoutingEvent.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[ConversationRoutingEvent.CONVERSATION_ROUTING_CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$routing$ConversationRoutingEvent = eventMap;
    }
}
