/*
 * Abstract holder of one value fixed at construction; subclasses supply size() and getSource().
 */
package app.form;

import app.support.FieldSource;

public abstract class FormValue
{
    public final Object value;

    public FormValue(Object obj)
    {
        this.value = obj;
    }

    public abstract int size();

    public abstract FieldSource getSource();
}
