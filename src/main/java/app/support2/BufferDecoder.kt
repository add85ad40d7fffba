/*
 * Checks that an input's buffer is array-backed at offset zero before handing it to a subclass's
 * decodeBuffer, and maps two enum kinds to other constants through ordinal-indexed switch tables.
 */
package app.support2

import java.nio.ByteBuffer

abstract class BufferDecoder {
    open fun decode(inputBuffer: Q3.a_2): g3.B_2? {
        // Throws if the input carries no buffer.
        val buffer = inputBuffer.e!!
        // The data must be array-backed and start at offset zero.
        j3.b_2.c(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeBuffer(inputBuffer, buffer)
    }

    abstract fun decodeBuffer(inputBuffer: Q3.a_2?, buffer: ByteBuffer?): g3.B_2?

    companion object {
        // Missing or unmapped values fall back to PRIVATE.
        @JvmStatic
        fun toVisibility(visibility: Pp.h0_2?): Ep.p_2 {
            // Null becomes -1, which matches no branch and lands in the fallback.
            val index = if (visibility == null) -1 else gq.x_2.`$SwitchMap$Pp$h0_2`[visibility.ordinal]
            return when (index) {
                1 -> rp.p_2.d
                // Table index 2 and the fallback both give rp.p_2.a.
                2 -> rp.p_2.a
                3 -> rp.p_2.b
                4 -> rp.p_2.c
                5 -> rp.p_2.e
                6 -> rp.p_2.f
                else -> rp.p_2.a
            }
        }

        // Missing or unmapped values fall back to DECLARATION.
        @JvmStatic
        fun toMemberKind(kind: Pp.B_2?): rp.c_2 {
            // Index 1 has no branch, so like null it yields DECLARATION.
            val index = if (kind == null) -1 else gq.x_2.`$SwitchMap$Pp$B_2`[kind.ordinal]
            return when (index) {
                2 -> rp.c_2.FAKE_OVERRIDE
                3 -> rp.c_2.DELEGATION
                4 -> rp.c_2.SYNTHESIZED
                else -> rp.c_2.DECLARATION
            }
        }
    }
}
