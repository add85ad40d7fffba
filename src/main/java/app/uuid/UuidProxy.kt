/*
 * The serialized form of Uuid, which writes the two halves as longs with the most significant
 * first. After reading, readResolve turns the object back into a Uuid, reusing Uuid.NIL when both
 * halves are zero.
 */
package app.uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Externalizable needs this public no-argument constructor to create the object before
 * readExternal fills it.
 */
internal class UuidProxy() : Externalizable {
    var mostsignificantbits: Long = 0

    var leastsignificantbits: Long = 0

    private fun readResolve(): Any {
        return if (mostsignificantbits == 0L && leastsignificantbits == 0L) {
            Uuid.NIL
        } else {
            Uuid(mostsignificantbits, leastsignificantbits)
        }
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        mostsignificantbits = input.readLong()
        // The read order must match the write order in writeExternal, or the halves come back
        // swapped.
        leastsignificantbits = input.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostsignificantbits)
        output.writeLong(leastsignificantbits)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
