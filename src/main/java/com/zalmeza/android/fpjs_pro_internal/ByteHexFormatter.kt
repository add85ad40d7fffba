/*
 * Formats a byte as two lowercase hex digits: 10 gives "0a", -1 gives "ff".
 */
package com.zalmeza.android.fpjs_pro_internal

private object ByteHexFormatter : ((Byte) -> CharSequence) {
    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
