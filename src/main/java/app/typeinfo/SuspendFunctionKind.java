/*
 * Holds one shared INSTANCE named "SuspendFunction", passing p_2.f and that name to the k_2
 * constructor.
 */
package app.typeinfo;

import Up.c_2;
import op.p_2;
import app.typeinfo.k_2;

public final class SuspendFunctionKind extends k_2 {
    public static final SuspendFunctionKind INSTANCE = new SuspendFunctionKind(p_2.f, "SuspendFunction");

    public SuspendFunctionKind(c_2 parent, String name) {
        super(parent, name);
    }
}
