/*
 * Immutable value that describes the look of a form: seven colour ints plus the pending and
 * hasFailed flags. equals compares all nine fields, hashCode folds the same nine through
 * StringUtils helpers with multiplier 31, and toString names each field in turn. The fields are
 * declared in a different order than the constructor takes them, so callers must follow the
 * constructor's argument order.
 */
package app.form;

import util.StringUtils;

public final class FormState
{
    public final int backgroundColor;
    public final int colorAccent;
    public final int fieldBorderColor;
    public final int focusedFieldBorderColor;
    public final boolean hasFailed;
    public final int onActionColor;
    public final int onDangerColor;
    public final boolean pending;
    public final int textColor;

    /**
     * The order is colorAccent, onDangerColor, focusedFieldBorderColor, fieldBorderColor,
     * onActionColor, textColor, backgroundColor, pending, hasFailed. Swapping two int arguments
     * compiles silently but swaps the colours.
     */
    public FormState(int colorAccent, int onDangerColor, int focusedFieldBorderColor, int fieldBorderColor, int onActionColor, int textColor, int backgroundColor, boolean pending, boolean hasFailed)
    {
        this.colorAccent = colorAccent;
        this.onDangerColor = onDangerColor;
        this.focusedFieldBorderColor = focusedFieldBorderColor;
        this.fieldBorderColor = fieldBorderColor;
        this.onActionColor = onActionColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.pending = pending;
        this.hasFailed = hasFailed;
    }

    public final boolean equals(Object obj)
    {
        boolean bool = false;
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof FormState))
        {
            return false;
        }
        FormState formState = (FormState) obj;
        // Fields are checked in constructor order, and the first difference returns false.
        if (this.colorAccent != formState.colorAccent)
        {
            return false;
        }
        if (this.onDangerColor != formState.onDangerColor)
        {
            return false;
        }
        if (this.focusedFieldBorderColor != formState.focusedFieldBorderColor)
        {
            return false;
        }
        if (this.fieldBorderColor != formState.fieldBorderColor)
        {
            return false;
        }
        if (this.onActionColor != formState.onActionColor)
        {
            return false;
        }
        if (this.textColor != formState.textColor)
        {
            return false;
        }
        if (this.backgroundColor != formState.backgroundColor)
        {
            return false;
        }
        if (this.pending != formState.pending)
        {
            return false;
        }
        // Only the last field decides the result once all earlier ones match.
        if (this.hasFailed == formState.hasFailed)
        {
            bool = true;
        }
        return bool;
    }

    public final int hashCode()
    {
        // The fold starts from colorAccent's hash times 31. It then nests onDangerColor through
        // backgroundColor, innermost first, each with multiplier 31, and pending goes in through
        // combineBoolean. hasFailed's hash is added at the end rather than folded. Because the
        // same nine fields feed equals and hashCode, equal states hash alike.
        return Boolean.hashCode(this.hasFailed) + StringUtils.combineBoolean(StringUtils.combine(this.backgroundColor, StringUtils.combine(this.textColor, StringUtils.combine(this.onActionColor, StringUtils.combine(this.fieldBorderColor, StringUtils.combine(this.focusedFieldBorderColor, StringUtils.combine(this.onDangerColor, Integer.hashCode(this.colorAccent) * 31, 31), 31), 31), 31), 31), 31), 31, this.pending);
    }

    public final String toString()
    {
        // Fields are copied to locals first and appended in constructor order. hasFailed and the
        // closing ')' are handed to StringUtils.finish instead of being appended directly.
        int i = this.colorAccent;
        int i2 = this.onDangerColor;
        int i3 = this.focusedFieldBorderColor;
        int i4 = this.fieldBorderColor;
        int i5 = this.onActionColor;
        int i6 = this.textColor;
        int i7 = this.backgroundColor;
        boolean b = this.pending;
        boolean b2 = this.hasFailed;
        StringBuilder sb = new StringBuilder("FormState(colorAccent=");
        sb.append(i);
        sb.append(", onDangerColor=");
        sb.append(i2);
        sb.append(", focusedFieldBorderColor=");
        sb.append(i3);
        sb.append(", fieldBorderColor=");
        sb.append(i4);
        sb.append(", onActionColor=");
        sb.append(i5);
        sb.append(", textColor=");
        sb.append(i6);
        sb.append(", backgroundColor=");
        sb.append(i7);
        sb.append(", pending=");
        sb.append(b);
        sb.append(", hasFailed=");
        return StringUtils.finish(sb, b2, ')');
    }
}
