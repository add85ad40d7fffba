/*
 * Builds one constraint block per variant as a function value. On invoke it makes exactly two
 * calls on the given scope. The first, through r_2, pairs a member of cc with the same-named
 * member of cc.b. The second, through G0, pairs a member of cc with a member of ref. Between
 * variants only the chosen members and the float offsets differ, and the trailing 4 is the same in
 * every call.
 */
package app.currency.ui2

import app.currency.ui2.VerticalLinks as r_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.currency.ui2.HorizontalLinks as G0

/**
 * Links one vertical edge of the constrained item to the parent and one horizontal edge
 * to [ref], with margins chosen by [variant].
 */
public class ConstrainAsLambda(val ref: ConstrainedLayoutReference, val variant: Int) :
  Function1<ConstrainScope, Unit> {
  /**
   * Parity picks the member in the first call: even variants use c and odd ones use e. Variant mod
   * 4 picks the second pairing: 0 or 1 links cc.f with ref.d, and 2 or 3 links cc.d with ref.f.
   * Offsets may be negative. For variant 5, which is odd with 5 mod 4 = 1, e is linked at -25 and
   * f is linked with ref.d at -45.
   */
  override fun invoke(cc: ConstrainScope): Unit =
      when (variant) {
        0 -> run {
          r_2.r(cc.c, cc.b.c, -48.0f, 4)
          G0.l(cc.f, ref.d, 52.0f, 4)
        }
        1 -> run {
          r_2.r(cc.e, cc.b.e, -23.0f, 4)
          G0.l(cc.f, ref.d, -20.0f, 4)
        }
        2 -> run {
          r_2.r(cc.c, cc.b.c, 46.0f, 4)
          G0.l(cc.d, ref.f, 81.0f, 4)
        }
        3 -> run {
          r_2.r(cc.e, cc.b.e, -37.0f, 4)
          G0.l(cc.d, ref.f, 21.0f, 4)
        }
        4 -> run {
          r_2.r(cc.c, cc.b.c, -47.0f, 4)
          G0.l(cc.f, ref.d, 33.0f, 4)
        }
        5 -> run {
          r_2.r(cc.e, cc.b.e, -25.0f, 4)
          G0.l(cc.f, ref.d, -45.0f, 4)
        }
        6 -> run {
          r_2.r(cc.c, cc.b.c, 46.0f, 4)
          G0.l(cc.d, ref.f, 63.0f, 4)
        }
        7 -> run {
          r_2.r(cc.e, cc.b.e, -35.0f, 4)
          G0.l(cc.d, ref.f, 3.0f, 4)
        }
        8 -> run {
          r_2.r(cc.c, cc.b.c, -28.0f, 4)
          G0.l(cc.f, ref.d, -10.0f, 4)
        }
        9 -> run {
          r_2.r(cc.e, cc.b.e, 35.0f, 4)
          G0.l(cc.f, ref.d, -25.0f, 4)
        }
        10 -> run {
          r_2.r(cc.c, cc.b.c, 50.0f, 4)
          G0.l(cc.d, ref.f, 20.0f, 4)
        }
        11 -> run {
          r_2.r(cc.e, cc.b.e, -22.0f, 4)
          G0.l(cc.d, ref.f, -20.0f, 4)
        }
        12 -> run {
          r_2.r(cc.c, cc.b.c, -38.0f, 4)
          G0.l(cc.f, ref.d, -75.0f, 4)
        }
        13 -> run {
          r_2.r(cc.e, cc.b.e, -17.0f, 4)
          G0.l(cc.f, ref.d, -44.0f, 4)
        }
        14 -> run {
          r_2.r(cc.c, cc.b.c, -8.0f, 4)
          G0.l(cc.d, ref.f, -35.0f, 4)
        }
        15 -> run {
          r_2.r(cc.e, cc.b.e, -58.0f, 4)
          G0.l(cc.d, ref.f, -67.0f, 4)
        }
        16 -> run {
          r_2.r(cc.c, cc.b.c, -38.0f, 4)
          G0.l(cc.f, ref.d, -113.0f, 4)
        }
        else -> run {
          // Any variant outside 0 to 16, negative ones included, takes this e pairing and the cc.d
          // with ref.f pairing.
          r_2.r(cc.e, cc.b.e, -22.0f, 4)
          G0.l(cc.d, ref.f, -100.0f, 4)
        }
      }
}
