/*
 * Holds one shared INSTANCE named "KSuspendFunction", built on k_2 with the same p_2.i parent as
 * KFunctionKind.
 */
package app.typeinfo;

import Up.c_2;
import op.p_2;
import app.typeinfo.k_2;

public final class KSuspendFunctionKind extends k_2 {
    public static final KSuspendFunctionKind INSTANCE = new KSuspendFunctionKind(p_2.i, "KSuspendFunction");

    public KSuspendFunctionKind(c_2 parent, String name) {
        super(parent, name);
    }
}
