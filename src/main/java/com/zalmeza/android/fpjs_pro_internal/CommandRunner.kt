package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal object CommandRunner {

    @JvmStatic
    fun runCommand(command: List<String>): SafeResult<String, Throwable> {
        return try {
            val process = Runtime.getRuntime().exec(command.toTypedArray())
            // A process still running after one second is destroyed and reported as a timeout.
            if (!process.waitFor(1000L, TimeUnit.MILLISECONDS)) {
                process.destroy()
                throw TimeoutException()
            }
            if (process.exitValue() != 0) {
                throw Exception()
            }
            Ok(process.inputStream.use { stream -> String(stream.readBytes(), Charsets.UTF_8) })
        } catch (err: Throwable) {
            Err(err)
        }
    }
}
