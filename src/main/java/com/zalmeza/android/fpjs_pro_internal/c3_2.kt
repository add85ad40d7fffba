package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The fingerprint client the app keeps: each getVisitorId call sends the device signals once, off
 * the caller's thread, and hands the response to listener or the error to errorListener.
 */
class c3_2 internal constructor(
    private val agent: L3_2.Agent,
    private val executor: Executor,
) {
    constructor(agent: L3_2.Agent) : this(agent, Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "zalmeza-client").apply { isDaemon = true }
    })

    fun getVisitorId(
        listener: (ZalmeZaProResponse) -> Unit,
        errorListener: (Error) -> Unit = ErrorReporter,
    ) {
        executor.execute {
            when (val result = agent.fetch()) {
                is Ok -> listener(result.value)
                is Err -> errorListener(result.error)
            }
        }
    }
}
