/*
 * Shared Compose corner shapes built once at class initialization: six rounded shapes from fixed
 * int sizes and one card shape taken from AppShapes.
 */
package app.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Shared spacing constants; each field's number matches the value passed to RoundedCornerShape.
 */
public abstract class Spacing {
    /**
     * The int overload of RoundedCornerShape takes a percent of the shape's smaller side, so
     * space4 rounds by 4 percent and space24 by 24.
     */
    public static final RoundedCornerShape space4 = RoundedCornerShapeKt.RoundedCornerShape(4);
    public static final RoundedCornerShape space6 = RoundedCornerShapeKt.RoundedCornerShape(6);
    public static final RoundedCornerShape space8 = RoundedCornerShapeKt.RoundedCornerShape(8);
    public static final RoundedCornerShape space12 = RoundedCornerShapeKt.RoundedCornerShape(12);
    public static final RoundedCornerShape space16 = RoundedCornerShapeKt.RoundedCornerShape(16);
    public static final RoundedCornerShape space24 = RoundedCornerShapeKt.RoundedCornerShape(24);
    /** The wallet cards' corners (AppShapes.card). */
    public static final androidx.compose.ui.graphics.Shape cardShape = AppShapes.INSTANCE.getCard();
}
