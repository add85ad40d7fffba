/*
 * Immutable value holding one focus flag. Equality, hash and text form are all derived from that
 * flag alone, so two instances with the same isFocused are equal and hash alike.
 */
package app.conversation2;

import util.StringUtils;
import app.support.JsonSourceUtils;

public final class FormFocusChanged extends JsonSourceUtils
{
    public final boolean isFocused;

    public FormFocusChanged(boolean isFocused)
    {
        this.isFocused = isFocused;
    }

    public final boolean equals(Object o)
    {
        boolean bool = false;
        if (this == o)
        {
            return true;
        }
        // The class is final, so this check admits only FormFocusChanged itself.
        if (!(o instanceof FormFocusChanged))
        {
            return false;
        }
        FormFocusChanged formFocusChanged = (FormFocusChanged) o;
        boolean bool1 = this.isFocused;
        boolean bool2 = formFocusChanged.isFocused;
        if (bool1 == bool2)
        {
            bool = true;
        }
        return bool;
    }

    public final int hashCode()
    {
        return Boolean.hashCode(this.isFocused);
    }

    public final String toString()
    {
        // The prefix names the field, and StringUtils.finish receives the flag and the closing
        // ')'.
        return StringUtils.finish(new StringBuilder("FormFocusChanged(isFocused="), this.isFocused, ')');
    }
}
