/*
 * Provides one shared ClassNameHolder for the name java.lang.Class.
 */
package app.ui.callbacks;

import types.ClassNameHolder;

public abstract class ClassTypeHolder {
    public static final ClassNameHolder classType = new ClassNameHolder("java.lang.Class");
}
