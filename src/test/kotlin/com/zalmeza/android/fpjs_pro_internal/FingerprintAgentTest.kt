/*
 * Drives the agent built by L3_2 against an HttpServer on a loopback port, which records each
 * request's raw query and JSON body and replies with whatever answer the test set. Tests put
 * device state in place through Robolectric shadows, settings and a sticky battery broadcast, then
 * run a fetch. They read the single recorded body one signal at a time, as a status and value
 * pair. The last test checks GroupingMapper on its own. The server is started before each test and
 * stopped after it.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.hardware.Sensor
import android.provider.Settings
import android.hardware.SensorManager
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.zalmeza.android.fpjs_pro.ConfidenceScore
import com.zalmeza.android.fpjs_pro.FingerprintRequest
import com.zalmeza.android.fpjs_pro.UnknownError
import com.zalmeza.android.fpjs_pro.UnsupportedError
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintAgentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when the
     * endpoint URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val sent = mutableListOf<JSONObject>()
    private var query: String? = null
    private var answer = ""

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            query = exchange.requestURI.rawQuery
            // Every request body is parsed as JSON and kept, so signal can read what the agent
            // sent.
            sent += JSONObject(exchange.requestBody.readBytes().decodeToString())
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Runs one fetch with the key key-1 against the local server, unless another endpoint is
     * given, and returns its result directly.
     */
    private fun fetch(endpoint: String = "http://127.0.0.1:${server.address.port}/") =
        L3_2.a(L3_2(context), FingerprintRequest("key-1", null, endpoint, 250)).fetch()

    private fun key(entry: ConstantsRegistry) = entry.key()

    /**
     * `single()` requires exactly one request per test, and JSONObject.NULL in the value is mapped
     * to Kotlin null so that a missing reading compares as null.
     */
    private fun signal(entry: ConstantsRegistry): Pair<Int, Any?> = sent.single().getJSONObject(key(entry)).let {
        it.getInt(key(ConstantsRegistry.StatusKey)) to it.opt(key(ConstantsRegistry.ValueKey)).takeUnless { v -> v == JSONObject.NULL }
    }

    @Test
    fun sendsTheDeviceSignalsAndReadsTheVisitor() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensor).setName("accel")
        shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(sensor)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        shadowOf(context.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4096L; availMem = 1024L })
        // A sticky broadcast stays available, so the battery state can be read later without a
        // receiver registered at send time.
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        )
        answer = JSONObject(
            mapOf(
                key(ConstantsRegistry.ResponseRequestIdKey) to "r1",
                key(ConstantsRegistry.ResponseVisitorIdKey) to "v1",
                key(ConstantsRegistry.ResponseConfidenceKey) to 0.9,
            )
        ).toString()

        var visitor: ZalmeZaProResponse? = null
        val agent = L3_2.a(L3_2(context), FingerprintRequest("key-1", null, "http://127.0.0.1:${server.address.port}/", 250))
        // The executor given to c3_2 runs each task on the calling thread, and the test relies on
        // this to have visitor set when getVisitorId returns.
        c3_2(agent) { it.run() }.getVisitorId({ visitor = it })

        assertEquals(ZalmeZaProResponse("r1", "v1", ConfidenceScore(0.9)), visitor)
        // 74 matches a level of 37 on a scale of 50 as a percentage, and status 0 marks a signal
        // that was read.
        assertEquals(0 to 74, signal(ConstantsRegistry.FactoryTag))
        assertEquals(0 to BatteryManager.BATTERY_HEALTH_GOOD, signal(ConstantsRegistry.MapperTag))
        assertEquals(0 to android.os.Build.MODEL, signal(ConstantsRegistry.keyMetrics))
        val sensors = signal(ConstantsRegistry.keyBatch).second as org.json.JSONArray
        assertEquals("accel", sensors.getJSONObject(0).getString(key(ConstantsRegistry.keyFirst)))
        val camera = (signal(ConstantsRegistry.keyEntries).second as org.json.JSONArray).getJSONObject(0)
        assertEquals("front" to "270", camera.getString(key(ConstantsRegistry.CameraTypeKey)) to camera.getString(key(ConstantsRegistry.CameraOrientationKey)))
        assertEquals(0 to "a1b2", signal(ConstantsRegistry.keyApi))
        // The value is read as a Number and widened to Long, since the parsed JSON may hold it as
        // an Int.
        assertEquals(0 to 4096L, signal(ConstantsRegistry.keySignals).let { it.first to (it.second as Number).toLong() })
        assertEquals(1024L, (signal(ConstantsRegistry.tagG).second as JSONObject).getLong(key(ConstantsRegistry.AvailableMemoryKey)))
        // The key is sent as a query parameter named by TokenParam, not in the body.
        assertTrue(query!!.contains("${key(ConstantsRegistry.TokenParam)}=key-1"))
    }

    @Test
    fun signalsThatCannotBeReadAreSentAsNotAvailable() {
        answer = "{}"

        val result = fetch()

        // This test sets up no sensors, battery or health data, and these signals carry status -1
        // with no value.
        assertEquals(-1 to null, signal(ConstantsRegistry.FactoryTag))
        assertEquals(-1 to null, signal(ConstantsRegistry.MapperTag))
        assertEquals(-1 to null, signal(ConstantsRegistry.keyBatch))
        // A body with neither an error nor ids is an unknown error.
        assertTrue((result as Err).error is UnknownError)
    }

    @Test
    fun errorsComeBackAsErrors() {
        answer = JSONObject(
            mapOf(
                key(ConstantsRegistry.ResponseRequestIdKey) to "r2",
                key(ConstantsRegistry.ResponseErrorKey) to mapOf(key(ConstantsRegistry.ResponseErrorMessageKey) to "bad key"),
            )
        ).toString()
        val error = (fetch() as Err).error as UnknownError
        // An error object in the answer becomes an UnknownError carrying the request id and the
        // error message.
        assertEquals("r2" to "bad key", error.requestId to error.description)

        server.stop(0)
        // Once the server is stopped the request cannot connect, and the result is expected to be
        // an UnsupportedError.
        assertTrue((fetch() as Err).error is UnsupportedError)
    }

    @Test
    fun groupingSplitsOffTheAttributesEveryGroupShares() {
        val grouped = GroupingMapper.groupResults(
            CpuInfo2(
                listOf("h" to "1"),
                listOf(listOf("a" to "1", "b" to "2"), listOf("a" to "1", "b" to "3"))
            )
        )

        // Only a has the same value in both groups, so it moves to the common attributes and each
        // group keeps just its own b.
        assertEquals(mapOf("a" to "1"), grouped[key(ConstantsRegistry.keyCommonAttributes)])
        assertEquals(listOf(mapOf("b" to "2"), mapOf("b" to "3")), grouped[key(ConstantsRegistry.keyAttributes)])
    }
}
