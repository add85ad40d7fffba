/*
 * Supplies a constraint function that makes four calls on the scope, two through r_2 and two
 * through G0. Each call pairs a member of cc with the same-named member of cc.b, at offset 0 and
 * with trailing 6. Both branches are identical, so the variant changes nothing.
 */
package app.currency.ui2

import C0.r_2
import b2.a_2
import app.util2.G0

/** Links all four edges of the constrained item to the matching edges of the parent. */
public class MatchParentConstraint(val variant: Int) :
  Function1<a_2, Unit> {
  override fun invoke(cc: a_2): Unit =
      when (variant) {
        1 -> run {
          r_2.r(cc.c, cc.b.c, 0.0f, 6)
          r_2.r(cc.e, cc.b.e, 0.0f, 6)
          G0.l(cc.d, cc.b.d, 0.0f, 6)
          G0.l(cc.f, cc.b.f, 0.0f, 6)
        }
        else -> run {
          r_2.r(cc.c, cc.b.c, 0.0f, 6)
          r_2.r(cc.e, cc.b.e, 0.0f, 6)
          G0.l(cc.d, cc.b.d, 0.0f, 6)
          G0.l(cc.f, cc.b.f, 0.0f, 6)
        }
      }

  /**
   * The three shared instances differ only in variant, which invoke ignores, so all three link the
   * same way.
   */
  public companion object {
    @JvmField
    public val startAnchor: MatchParentConstraint = MatchParentConstraint(0)

    @JvmField
    public val centerAnchor: MatchParentConstraint = MatchParentConstraint(1)

    @JvmField
    public val endAnchor: MatchParentConstraint = MatchParentConstraint(2)
  }
}
