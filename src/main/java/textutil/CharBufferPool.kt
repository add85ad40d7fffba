/*
 * Hands out new 2048-char arrays; release and close keep nothing back.
 */
package textutil

import pool.BufferPool

class CharBufferPool : BufferPool<CharArray> {

    override fun release(instance: CharArray) {
    }

    override fun close() {
    }

    override fun createBuffer(): CharArray {
        return CharArray(2048)
    }
}
