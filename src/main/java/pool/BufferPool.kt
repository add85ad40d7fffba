package pool

import java.io.Closeable

/** Hands out buffers of one kind ([textutil.CharBufferPool]: char arrays) and takes them back. */
interface BufferPool<T : Any> : Closeable {
    fun createBuffer(): T

    fun release(instance: T)
}
