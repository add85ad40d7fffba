/*
 * Adds nothing to up.h_2; the constructor passes all six arguments to it unchanged.
 */
package app.diff;

import rp.T_2;

public final class ItemDetailsController extends up.h_2 {
   public ItemDetailsController(rp.f_2 owner, rp.k_2 declaration, sp.h_2 attributes, boolean primary, rp.c_2 kind, T_2 source) {
      super(owner, declaration, attributes, primary, kind, source);
   }
}
