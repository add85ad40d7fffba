/*
 * Forwards random generation to Random2.defaultRandom and takes part in Java serialization only
 * through a replacement object.
 */
package app.random

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

internal class SerializableRandom : Random2(), Serializable {
    @Throws(InvalidObjectException::class)
    private fun readObject(ois: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * Java serialization calls writeReplace, so DefaultRandom is written instead of this instance,
     * and reading this class directly always fails.
     */
    private fun writeReplace(): Any = DefaultRandom

    override fun nextBits(bitCount: Int): Int = Random2.defaultRandom.nextBits(bitCount)

    override fun nextInt(): Int = Random2.defaultRandom.nextInt()

    override fun nextInt(from: Int, until: Int): Int = Random2.defaultRandom.nextInt(from, until)

    override fun nextLong(): Long = Random2.defaultRandom.nextLong()

    // Always throws a NullPointerException.
    override fun nextLong(from: Long, until: Long): Long = throw NullPointerException()
}
