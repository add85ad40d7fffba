/*
 * A serializable value with a single hasMore flag; equality, hash code and text depend only on
 * that flag.
 */
package dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

import util.StringUtils;

@Serializable
public final class ConversationsPaginationDto {
    @NotNull
    public static final ConversationsPaginationDtoCompanion Companion = new ConversationsPaginationDtoCompanion();
    public final boolean hasMore;

    public ConversationsPaginationDto(int seen, boolean hasMore) {
        // Bit 0 of seen marks hasMore as present in the input; when it is absent the flag falls
        // back to false, so seen=0 with hasMore=true still stores false.
        if ((seen & 0x01) == 0) this.hasMore = false;
        else this.hasMore = hasMore;
    }

    // --- Value semantics ---
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConversationsPaginationDto)) return false;
        ConversationsPaginationDto that = (ConversationsPaginationDto) other;
        return this.hasMore == that.hasMore;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(hasMore);
    }

    @Override
    public String toString() {
        return StringUtils.finishBoolean(new StringBuilder("ConversationsPaginationDto(hasMore="), hasMore, ')');
    }
}
