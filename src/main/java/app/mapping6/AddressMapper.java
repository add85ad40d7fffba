package app.mapping6;

import mapper.Mapper;
import M0.b_2;
import M0.n0_2;
import component.state.TextLabelState;
import content.LayoutSpec;

import kotlin.text.StringsKt;

public final class AddressMapper implements Mapper<LayoutSpec, TextLabelState> {

    /**
     * A null content is treated as empty text with no resource.
     */
    public static TextLabelState toModel(LayoutSpec content) {
        String text = content != null ? content.text : null;
        if (text == null) text = "";
        Integer textRes = content != null ? content.textId : null;

        // True when there is non-blank text or a text resource
        n0_2 hasText = b_2.t(!StringsKt.isBlank(text) || textRes != null);
        return new TextLabelState(
                b_2.t(text),
                b_2.t(textRes),
                hasText
        );
    }

    @Override
    public final TextLabelState map(LayoutSpec o) {
        return toModel(o);
    }
}
