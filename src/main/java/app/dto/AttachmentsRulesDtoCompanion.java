/*
 * Exposed as AttachmentsRulesDto.Companion; serializer() returns the static
 * AttachmentsRulesDtoSerializer.INSTANCE rather than a new object.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AttachmentsRulesDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AttachmentsRulesDtoSerializer.INSTANCE;
    }
}
