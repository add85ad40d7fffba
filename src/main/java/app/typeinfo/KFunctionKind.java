/*
 * Holds one shared INSTANCE named "KFunction", passing p_2.i and that name to k_2's constructor.
 */
package app.typeinfo;

import Up.c_2;
import op.p_2;
import app.typeinfo.k_2;

public final class KFunctionKind extends k_2 {
    public static final KFunctionKind INSTANCE = new KFunctionKind(p_2.i, "KFunction");

    public KFunctionKind(c_2 parent, String name) {
        super(parent, name);
    }
}
