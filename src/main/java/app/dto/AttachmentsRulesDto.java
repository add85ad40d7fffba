/*
 * Immutable serializable value wrapping a single boolean, multiAttachments, which alone decides
 * its equality, hash and text form.
 */
package app.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

import text.StringUtils;

@Serializable
public final class AttachmentsRulesDto {

    @NotNull
    public static final AttachmentsRulesDtoCompanion Companion = new AttachmentsRulesDtoCompanion();
    public final boolean multiAttachments;

    /**
     * A required mask of 1 means only bit 0 must be set in seen: seen 2 gives 2 & 1 = 0 and raises
     * the missing-field error against AttachmentsRulesDtoSerializer's descriptor.
     */
    public AttachmentsRulesDto(int seen, boolean multiAttachments) {
        if (1 == (seen & 1)) {
            this.multiAttachments = multiAttachments;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AttachmentsRulesDtoSerializer.INSTANCE.getDescriptor());
            // Unreachable because the call above always throws; it is needed so the final field
            // counts as assigned on every path.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentsRulesDto)) {
            return false;
        }
        return this.multiAttachments == ((AttachmentsRulesDto) obj).multiAttachments;
    }

    @Override
    public final int hashCode() {
        return this.multiAttachments ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AttachmentsRulesDto(multiAttachments=");
        return StringUtils.finish(sb, this.multiAttachments, ')');
    }
}
