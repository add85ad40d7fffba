/*
 * Declares a fixed set of extension fields, all built once when the class initializes, and a
 * static method that hands each one to a given registry in declaration order.
 */
package app.proto;

import Pp.A_2;
import Pp.E_2;
import Pp.I_2;
import Pp.T_2;
import Pp.Y_2;
import Pp.b0_2;
import Pp.e_2;
import Pp.h_2;
import Pp.k_2;
import Pp.n_2;
import Pp.v;

import Vp.O_2;
import Vp.Q_2;
import Vp.o_2;

// Extensions on the Pp message types; registerAllExtensions adds each of them to a registry.
public abstract class ExtensionDefinitions {
    /**
     * Initialized inline, so it is set before the static block runs, because Java runs static
     * initializers in textual order.
     */
    public static final Vp.n_2 intExtension151 = o_2.h(E_2.k, 0, null, 151, Q_2.INT32, Integer.class);
    /**
     * Written with the Vp package because Pp.n_2 is imported under the same simple name; Vp.h_2 in
     * registerAllExtensions is qualified for the same reason.
     */
    public static final Vp.n_2 kExtension;
    public static final Vp.n_2 nExtension;
    public static final Vp.n_2 aExtension;
    public static final Vp.n_2 iExtension150;
    public static final Vp.n_2 iExtension152;
    public static final Vp.n_2 iExtension153;
    public static final Vp.n_2 iExtension151;
    public static final Vp.n_2 vExtension;
    public static final Vp.n_2 b0Extension;
    public static final Vp.n_2 tExtension;
    public static final Vp.n_2 yExtension;

    static {
        k_2 kContainer = k_2.L;
        h_2 defaultMessage = h_2.g;
        O_2 messageType = Q_2.MESSAGE;
        kExtension = o_2.g(kContainer, defaultMessage, 150, messageType, h_2.class);
        nExtension = o_2.g(n_2.k, defaultMessage, 150, messageType, h_2.class);
        aExtension = o_2.g(A_2.y, defaultMessage, 150, messageType, h_2.class);
        I_2 iContainer = I_2.C;
        // On I_2.C the numbers 150, 152, 153 and, below, 151 are distinct; other receivers reuse
        // 150, and 151 also appears on E_2.k for intExtension151.
        iExtension150 = o_2.g(iContainer, defaultMessage, 150, messageType, h_2.class);
        iExtension152 = o_2.g(iContainer, defaultMessage, 152, messageType, h_2.class);
        iExtension153 = o_2.g(iContainer, defaultMessage, 153, messageType, h_2.class);
        e_2 eDefault = e_2.p;
        iExtension151 = o_2.h(iContainer, eDefault, eDefault, 151, messageType, e_2.class);
        vExtension = o_2.g(v.h, defaultMessage, 150, messageType, h_2.class);
        b0Extension = o_2.g(b0_2.n, defaultMessage, 150, messageType, h_2.class);
        tExtension = o_2.g(T_2.t, defaultMessage, 150, messageType, h_2.class);
        yExtension = o_2.g(Y_2.m, defaultMessage, 150, messageType, h_2.class);
    }

    /**
     * Calling this static method first triggers class initialization if needed, so every field is
     * assigned before registry.a receives it.
     */
    public static void registerAllExtensions(Vp.h_2 registry) {
        registry.a(intExtension151);
        registry.a(kExtension);
        registry.a(nExtension);
        registry.a(aExtension);
        registry.a(iExtension150);
        registry.a(iExtension152);
        registry.a(iExtension153);
        registry.a(iExtension151);
        registry.a(vExtension);
        registry.a(b0Extension);
        registry.a(tExtension);
        registry.a(yExtension);
    }
}
