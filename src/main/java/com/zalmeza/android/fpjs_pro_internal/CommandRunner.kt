/*
 * Runs an external command with a one-second limit and returns its standard output as UTF-8 text
 * in Ok, or any failure in Err.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal object CommandRunner {

    @JvmStatic
    fun runCommand(command: List<String>): SafeResult<String, Throwable> {
        return try {
            val process = Runtime.getRuntime().exec(command.toTypedArray())
            // Output is drained on a separate thread, so a process that fills its pipe cannot
            // stall waitFor.
            val output = FutureTask<String> { process.inputStream.use { stream -> String(stream.readBytes(), Charsets.UTF_8) } }
            Thread(output).start()
            // On timeout or a nonzero exit the streams are closed, and the thrown exception is
            // caught below into Err.
            if (!process.waitFor(1000L, TimeUnit.MILLISECONDS)) {
                process.destroy()
                closeStreams(process)
                throw TimeoutException()
            }
            if (process.exitValue() != 0) {
                closeStreams(process)
                throw Exception()
            }
            Ok(output.get())
        } catch (err: Throwable) {
            Err(err)
        }
    }

    private fun closeStreams(process: Process) {
        process.inputStream.close()
        process.errorStream.close()
        process.outputStream.close()
    }
}
