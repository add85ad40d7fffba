/*
 * Holds one shared INSTANCE named "Function", passing p_2.k and that name to the k_2 constructor.
 */
package app.typeinfo;

import Up.c_2;
import op.p_2;
import app.typeinfo.k_2;

public final class FunctionKind extends k_2 {

    public static final FunctionKind INSTANCE = new FunctionKind(p_2.k, "Function");

    public FunctionKind(c_2 parent, String name) {
        super(parent, name);

    }
}
