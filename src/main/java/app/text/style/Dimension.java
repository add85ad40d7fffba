/*
 * A value paired with a unit. A kind-0 instance holds a float and a unit string. A kind-1 instance
 * holds the first Frame of a list, and the FrameSource methods read that Frame.
 */
package app.text.style;

import app.text.OutlinedStrings;

import java.util.List;

import frames.FrameSource;
import timeline.Frame;

public final class Dimension implements FrameSource {
    public final int kind;
    public float value;
    public final Object unit;

    /**
     * Kind 0: unit is a String, and toString prints it.
     */
    public Dimension(float f, String unit) {
        this.kind = 0;
        this.value = f;
        this.unit = unit;
    }

    @Override // frames.FrameSource
    public final boolean isValueUnchanged(float f) {
        // This compares the argument and stores it when it differs. For example, with value -1,
        // passing 0.5 returns false and stores 0.5, and passing 0.5 again returns true.
        if (this.value == f) {
            return true;
        }
        this.value = f;
        return false;
    }

    @Override // frames.FrameSource
    public Frame getCurrentFrame() {
        return (Frame) this.unit;
    }

    @Override // frames.FrameSource
    public final boolean isAnimatedAt(float f) {
        // The argument is ignored; only whether the frame is static matters.
        return !((Frame) this.unit).isStatic();
    }

    @Override // frames.FrameSource
    public final float getStartValue() {
        return ((Frame) this.unit).getStart();
    }

    @Override // frames.FrameSource
    public final boolean isEmpty() {
        return false;
    }

    @Override // frames.FrameSource
    public final float getEndValue() {
        return ((Frame) this.unit).getEnd();
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return OutlinedStrings.appendTextAndClose(new StringBuilder("Dimension{value=").append(this.value).append(", unit='"), (String) this.unit, "'}");
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1 starts value at -1 and takes only the first list element, so an empty list throws.
     */
    public Dimension(List list) {
        this.kind = 1;
        this.value = -1.0f;
        this.unit = (Frame) list.get(0);
    }
}
