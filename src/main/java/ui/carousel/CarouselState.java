/*
 * Immutable value holding a carousel's layout numbers (three float sizes and four ints) plus an
 * items list that starts empty. equals, hashCode and toString cover the seven constructor values
 * and leave items out. As a result, two states that differ only in items compare equal and hash
 * alike.
 */
package ui.carousel;

import java.util.ArrayList;

import app.text.StringFormatter;

public final class CarouselState {
    public final float itemHeight;
    public final float itemWidth;
    public final float itemPadding;
    public final int itemCount;
    public final int textAppearance;
    public final int textBackgroundId;
    public final int textFilledBackgroundId;
    /**
     * Raw, mutable list created empty for each instance; it is the only field not set from the
     * constructor.
     */
    public final ArrayList items;

    public CarouselState(float itemHeight, float itemWidth, float itemPadding, int itemCount,
                         int textAppearance, int textBackgroundId, int textFilledBackgroundId) {
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.itemPadding = itemPadding;
        this.itemCount = itemCount;
        this.textAppearance = textAppearance;
        this.textBackgroundId = textBackgroundId;
        this.textFilledBackgroundId = textFilledBackgroundId;
        this.items = new ArrayList();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarouselState)) return false;
        CarouselState that = (CarouselState) other;
        // Uses Float.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.itemHeight, that.itemHeight) != 0) return false;
        if (Float.compare(this.itemWidth, that.itemWidth) != 0) return false;
        if (Float.compare(this.itemPadding, that.itemPadding) != 0) return false;
        if (this.itemCount != that.itemCount) return false;
        if (this.textAppearance != that.textAppearance) return false;
        if (this.textBackgroundId != that.textBackgroundId) return false;
        return this.textFilledBackgroundId == that.textFilledBackgroundId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through StringUtils helpers with 31, covering the
        // same seven fields that equals compares.
        int hash = hashing.StringUtils.combineFloat(hashing.StringUtils.combineFloat(Float.hashCode(this.itemHeight) * 31, this.itemWidth, 31), this.itemPadding, 31);
        hash = hashing.StringUtils.combineInt(this.itemCount, hash, 31);
        hash = hashing.StringUtils.combineInt(this.textAppearance, hash, 31);
        hash = hashing.StringUtils.combineInt(this.textBackgroundId, hash, 31);
        // The last field's hash is added without another multiplier.
        return Integer.hashCode(this.textFilledBackgroundId) + hash;
    }

    @Override
    public final String toString() {
        // The label starts with State, not the class name.
        StringBuilder sb = new StringBuilder("State(itemHeight=");
        sb.append(this.itemHeight);
        sb.append(", itemWidth=");
        sb.append(this.itemWidth);
        sb.append(", itemPadding=");
        sb.append(this.itemPadding);
        sb.append(", itemCount=");
        sb.append(this.itemCount);
        sb.append(", textAppearance=");
        // The remaining labels, values and closing parenthesis are passed on in field order.
        app.text.OutlinedStrings.appendTwoFields(sb, this.textAppearance, ", textBackgroundId=", this.textBackgroundId, ", textFilledBackgroundId=");
        return StringFormatter.endWithInt(this.textFilledBackgroundId, ")", sb);
    }
}
