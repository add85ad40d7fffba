/*
 * Two-value enum, NEW or REPEAT, that builds its entries list once at class load and returns that
 * same list from getEntries().
 */
package app.conversation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScheduleType {

    NEW,
    REPEAT;

    /**
     * enumEntries wraps values() into an immutable list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
