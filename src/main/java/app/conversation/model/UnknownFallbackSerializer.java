/*
 * Serializer for RoutingStatus, built once as a FallbackEnumSerializer that is given every
 * RoutingStatus entry and RoutingStatus.UNKNOWN as its default value.
 */
package app.conversation.model;

import serializers.FallbackEnumSerializer;

public final class UnknownFallbackSerializer extends FallbackEnumSerializer {

    /**
     * The entries are copied into an array in declaration order, the form the superclass
     * constructor takes.
     */
    public static final UnknownFallbackSerializer fallback = new UnknownFallbackSerializer((Enum[]) RoutingStatus.getEntries().toArray(new RoutingStatus[0]), RoutingStatus.UNKNOWN);

    public UnknownFallbackSerializer(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
