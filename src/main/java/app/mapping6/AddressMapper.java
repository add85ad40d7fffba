/*
 * Turns a possibly null LayoutSpec into a TextLabelState made of three Compose states: the text,
 * the text resource id, and whether anything is shown. map and convert both delegate to toModel.
 */
package app.mapping6;

import mapper.Mapper;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import component.state.TextLabelState;
import style.LayoutSpec;

import kotlin.text.StringsKt;

public final class AddressMapper implements Mapper<LayoutSpec, TextLabelState> {

    /**
     * A null content yields text "", a null resource and hasText false.
     */
    public static TextLabelState toModel(LayoutSpec content) {
        String text = content != null ? content.text : null;
        // Normalizing null to "" keeps both isBlank and the text state free of null.
        if (text == null) text = "";
        Integer textRes = content != null ? content.textId : null;

        // True when there is non-blank text or a text resource
        MutableState<Boolean> hasText = SnapshotStateKt.mutableStateOf(!StringsKt.isBlank(text) || textRes != null, SnapshotStateKt.structuralEqualityPolicy());
        // hasText is computed once, so later writes to the text or resource states do not update
        // it. Example: text "  " with textId null gives false; the same text with textId 7 gives
        // true.
        return new TextLabelState(
                SnapshotStateKt.mutableStateOf(text, SnapshotStateKt.structuralEqualityPolicy()),
                SnapshotStateKt.mutableStateOf(textRes, SnapshotStateKt.structuralEqualityPolicy()),
                hasText
        );
    }

    @Override
    public final TextLabelState map(LayoutSpec o) {
        return toModel(o);
    }

    /** [map] under the name the button list's rows call it. */
    public final TextLabelState convert(LayoutSpec o) {
        return toModel(o);
    }
}
