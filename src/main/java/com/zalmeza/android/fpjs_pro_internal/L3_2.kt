package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager
import android.hardware.input.InputManager
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.FingerprintRequest
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse

/**
 * The library's client: it holds the application Context the device signals are read through,
 * and builds, for one request configuration, the agent that gathers them and sends them.
 */
class L3_2(context: Context) {
    @JvmField
    val holder = AppContextHolder(context.applicationContext ?: context)

    /**
     * The device signals as results. A reader that throws gives its signal's failure result, so
     * one unreadable signal never stops the others.
     */
    internal fun signals(): List<MappedResult> = listOf(
        ResultFactory.toResult(runCatching { BatteryLevelProvider(holder)() }.getOrNull()),
        collectStatus(runCatching { IntValue(BatteryHealthProvider(holder)()) }.getOrNull()),
        collectBatch(runCatching { ListResult2(SensorListProvider(SensorManagerHolder(service<SensorManager>(Context.SENSOR_SERVICE)))()) }.getOrNull()),
        collectItems(runCatching { SensorListValue(InputDeviceListProvider(InputManagerHolder(service<InputManager>(Context.INPUT_SERVICE)))()) }.getOrNull()),
        collectEntries(runCatching { CameraListValue(CameraInfoListLambda(CameraInfoCollector())()) }.getOrNull()),
        collectApi(runCatching { StringHolder(AndroidIdProvider(SettingsReader2(holder.context.contentResolver))()) }.getOrNull()),
        collectSignals(runCatching { LongHolder(TotalMemoryProvider(MemoryStorageProbe(holder.context))()) }.getOrNull()),
        ResultMapper.map(runCatching { StorageInfoProvider(MemoryStorageProbe(holder.context))() }.wrap()),
    )

    private inline fun <reified T> service(name: String): T? = holder.context.getSystemService(name) as? T

    /**
     * Sends the device signals to the request's endpoint with the request's key and time budget.
     */
    class Agent internal constructor(
        private val client: L3_2,
        private val request: FingerprintRequest,
        private val source: ResponseSource,
    ) {
        fun fetch(): SafeResult<ZalmeZaProResponse, Error> {
            val apiRequest = ApiRequest(
                request.endpoint, ConstantsRegistry.SdkVersion.text(), null, null, null, null,
                { client.signals() }, emptyMap(), request.apiKey, null, false, emptyList(), ""
            )
            @Suppress("UNCHECKED_CAST")
            return source.fetchResponse(apiRequest, request.timeoutMillis.toInt(), {}, {})
                as SafeResult<ZalmeZaProResponse, Error>
        }
    }

    companion object {
        @JvmStatic
        fun a(client: L3_2, request: FingerprintRequest): Agent =
            Agent(client, request, ResponseFetcher(HttpEventSource(), false))
    }
}
