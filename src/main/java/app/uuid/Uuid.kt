/*
 * A 128-bit identifier held as two longs, with unsigned ordering, value equality and hex text in
 * the usual dashed layout. Java serialization is redirected: writeReplace writes a UuidProxy,
 * readObject refuses the class's own form, and the proxy's readResolve rebuilds the Uuid.
 */
package app.uuid

import app.format.formatBytesInto
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

public class Uuid(
    public val mostSignificantBits: Long,
    public val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream?) {
        // Any stream that holds a Uuid's own fields instead of the proxy fails here.
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    // Serialization goes through UuidProxy
    private fun writeReplace(): Any {
        val proxy: UuidProxy = UuidProxy()
        proxy.mostsignificantbits = mostSignificantBits
        proxy.leastsignificantbits = leastSignificantBits
        return proxy
    }

    // Both halves are compared as unsigned values
    public override fun compareTo(other: Uuid): Int {
        val hb: Long = other.mostSignificantBits
        val ha: Long = mostSignificantBits

        // Unsigned comparison sorts a high half of -1, which is all bits set, after a high half of
        // 1, although signed order would put it first.
        return if (ha != hb) ha.toULong().compareTo(hb.toULong())
        else leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        val hb: Long = other.mostSignificantBits
        val ha: Long = mostSignificantBits
        return (ha == hb && leastSignificantBits == other.leastSignificantBits)
    }

    override fun hashCode(): Int {
        // Equal halves always give equal xor values, which keeps the hash consistent with equals.
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    // Hex digits of both halves in 8-4-4-4-12 groups
    override fun toString(): String {
        // The 32 hex digits plus four dashes at indices 8, 13, 18 and 23 fill exactly 36 bytes.
        val bytes = ByteArray(36)
        mostSignificantBits.formatBytesInto(bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        mostSignificantBits.formatBytesInto(bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        mostSignificantBits.formatBytesInto(bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        leastSignificantBits.formatBytesInto(bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        leastSignificantBits.formatBytesInto(bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    public companion object {
        public val NIL: Uuid = Uuid(0L, 0L)
    }
}
