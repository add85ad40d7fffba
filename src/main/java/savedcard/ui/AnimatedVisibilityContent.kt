package savedcard.ui

import M0.o_2
import M0.u_2
import Y0.p_2
import b0.y_2

/** Column with top padding that shows [content]; variants 0 and 1 differ only in their group keys. */
class AnimatedVisibilityContent(
    val variant: Int,
    val content: Function2<o_2, Int, Unit>?,
) : cp.l<y_2, o_2, Int, Unit> {
    /**
     * Variants 0 and 1 wrap content in a column; any other variant calls content directly with no
     * column.
     */
    override fun invoke(p0: y_2, p1: o_2, p2: Int) {
        when (variant) {
            0 -> {
                // The 16 top padding spaces the section from the row above it.
                val modifier = androidx.compose.foundation.layout.a_2.q(p_2.a, 0.0f, 16f, 0.0f, 0.0f, 13)
                val measurePolicy = k0.s_2.a(k0.k_2.c, Y0.d_2.m, p1, 0)

                val composer = p1 as u_2
                val compoundKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = Y0.a_2.c(p1, modifier)
                val constructor = x1.k_2.b

                composer.a0()

                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }

                M0.b_2.y(p1, measurePolicy, x1.k_2.f)
                M0.b_2.y(p1, localMap, x1.k_2.e)
                val setCompositeKeyHash = x1.k_2.g

                if (composer.S || composer.K() != compoundKeyHash) {
                    Z0.a_2.B(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }

                M0.b_2.y(p1, materialized, x1.k_2.d)

                val content = content
                // A null content still opens and closes its group, leaving an empty padded column.
                if (content != null) {
                    composer.W(1937163488)
                    content.invoke(p1, 0)
                } else {
                    composer.W(-77474015)
                }

                composer.p(false)
                composer.p(true)
                return
            }
            1 -> {
                val modifier = androidx.compose.foundation.layout.a_2.q(p_2.a, 0.0f, 16f, 0.0f, 0.0f, 13)
                val measurePolicy = k0.s_2.a(k0.k_2.c, Y0.d_2.m, p1, 0)
                val composer = p1 as u_2
                val compoundKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = Y0.a_2.c(p1, modifier)
                val constructor = x1.k_2.b
                composer.a0()

                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }

                M0.b_2.y(p1, measurePolicy, x1.k_2.f)
                M0.b_2.y(p1, localMap, x1.k_2.e)
                val setCompositeKeyHash = x1.k_2.g

                if (composer.S || composer.K() != compoundKeyHash) {
                    Z0.a_2.B(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }

                M0.b_2.y(p1, materialized, x1.k_2.d)

                val content = content
                if (content != null) {
                    composer.W(-1531005943)
                    content.invoke(p1, 0)
                } else {
                    composer.W(-216543976)
                }

                composer.p(false)
                composer.p(true)
                return
            }
            else -> {
                // With no column, content must be non-null here; a null throws
                // NullPointerException.
                this.content!!.invoke(p1, 0)
                return
            }
        }
    }
}
