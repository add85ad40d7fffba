package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.os.UserManager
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

    private val probe = MemoryStorageProbe(holder.context)

    /** The library's collector of the device's hardware signals. */
    private val collector = SignalCollector(
        AccountRepository(),
        probe,
        SensorManagerHolder(service<SensorManager>(Context.SENSOR_SERVICE)),
        InputManagerHolder(service<InputManager>(Context.INPUT_SERVICE)),
        ViewSource(holder.context),
        CameraInfoCollector(),
        UserManagerHolder(service<UserManager>(Context.USER_SERVICE)),
        ConstantsHolder2(),
    )

    /**
     * The device signals as results. A reader that throws gives its signal's failure result, so
     * one unreadable signal never stops the others.
     */
    internal fun signals(): List<MappedResult> = listOf(
        collectSignals(read { collected(1) }),
        collectCount(read { collected(2) }),
        collectStatus(read { collected(3) }),
        collectEntries(read { collected(4) }),
        collectMetrics(read { collected(5) }),
        collectExtras(read { collected(6) }),
        collectFingerprint(read { collector.getCpuInfo() }),
        collectBatch(read { collector.getSensorList() }),
        collectItems(read { collector.getInputDeviceList() }),
        collectProperties(read { collector.getBootTime() }),
        collectFeatures(read { collector.getPlatformName() }),
        collectApi(read { StringHolder(AndroidIdProvider(SettingsReader2(holder.context.contentResolver))()) }),
        ResultFactory.toResult(runCatching { BatteryLevelProvider(holder)() }.getOrNull()),
        ResultMapper.toResult(runCatching { BatteryHealthProvider(holder)() }.wrap()),
        ResultMapper.map(runCatching { StorageInfoProvider(probe)() }.wrap()),
    )

    /**
     * One signal of SignalCollector's dispatch: 1 memory, 2 CPU name, 3 core count, 4 cameras,
     * 5 device name, 6 battery capacity. The branch is the sum of its selector and mask arguments;
     * the others are filler.
     */
    private fun collected(branch: Int): AbstractProvider<*> = SignalCollector.dispatch(
        arrayOf(collector), DispatchSeed.next(), branch, DispatchSeed.next(), DispatchSeed.next(), 0, DispatchSeed.next()
    )

    private inline fun read(provider: () -> AbstractProvider<*>): AbstractProvider<*>? = runCatching(provider).getOrNull()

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
