package app.support2

// Library code that R8 merged into VideoPlayerHelpers.kt (no project caller): kept verbatim, out of the build.


/**
 * Copies exactly the given amount of bytes from the specified [source] to the
 * specified [sink].
 *
 * @param source Data source from which to copy bytes.
 * @param sink Data sink to which to copy bytes.
 * @param amount Amount of bytes to copy.
 * @throws IOException if the given amount of bytes is not copied.
 */
@Throws(IOException::class)
fun copyExactBytes(source: U2.b_2, sink: U2.c_2, amount: Int) {
  // A fixed 8 KiB buffer means large amounts are copied in chunks: 20000 bytes takes reads of
  // 8192, 8192 and 3616.
  val buffer = ByteArray(8192)
  var remaining = amount
  while (remaining > 0) {
    val maxReadAmount: Int = min(remaining, buffer.size)
    val bytesRead = source.read(buffer, 0, maxReadAmount)
    // Each single read must fill the requested chunk. A short read or end of stream (-1) throws at
    // once, with no retry of the rest.
    if (bytesRead != maxReadAmount) {
      throw IOException(
        "Failed to copy the given amount of bytes from the input" +
                "stream to the output stream."
      )
    }
    // The count drops before the write, but the write always gets exactly the bytes just read.
    remaining -= bytesRead
    sink.write(buffer, 0, bytesRead)
  }
}

import kotlin.math.min
