package app.conversation.model;

import enums.EnumEntries;
import events.codeless.UrlEncoder;

import org.jetbrains.annotations.NotNull;

public enum ScheduleType {

    NEW,
    REPEAT;

    /**
     * Built once from values(), so its order follows declaration order and changes if constants
     * are reordered.
     */
    private static final EnumEntries $ENTRIES = UrlEncoder.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
