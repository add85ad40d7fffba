/*
 * Static theme defaults built once at class load: a custom font family made of font resource ids
 * and a default padding value.
 */
package app.ui.theme2;

import com.garvatro.components.interfaces.uicustomisation.font.FontFamily;

public abstract class DefaultFonts2 {
    public static final FontFamily.Custom customFontFamily;
    public static final float defaultPadding;

    static {
        FontFamily.Custom custom;
        // Font resource ids.
        Integer num = Integer.valueOf(2131296256);
        // The same Integer object num fills the last two font slots.
        custom = new FontFamily.Custom(
                2131296260,
                Integer.valueOf(2131296257),
                Integer.valueOf(2131296258),
                Integer.valueOf(2131296259),
                Integer.valueOf(2131296261),
                num,
                num);
        customFontFamily = custom;
        defaultPadding = 4;
    }
}
