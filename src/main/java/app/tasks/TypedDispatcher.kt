/*
 * One class implements many callback interfaces, and the integer type fixed at construction picks
 * the branch several overrides take. Unmatched values fall to each method's else branch, so one
 * type value can give meaningful answers through several interfaces at once. No state is held
 * besides type, so calls don't depend on one another or on their order. Some overrides ignore type
 * entirely: transform, onConsentChanged, onImageAvailable and onSurfaceRequested.
 */
package app.tasks

import android.os.Bundle
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.internal.CameraUseCaseAdapter
import app.velvelor.BluetoothProbe
import callbacks.CallbackHandler
import callbacks.CurrencyNetworkSource
import callbacks.PasswordConditionItem
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.internal.q_2
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.messaging.p_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import crashguard.CrashReporter
import events.codeless.DeviceIdentity
import logging.LoggingTags
import modules.Module
import modules.ModuleProvider
import navigation.BackEvent3
import payload.Payload
import rewards.BuyEvent
import rewards.ClaimRewardContinuation
import app.support.ThemeAccess
import users.AppUserDtoCompanion
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Implements several callback interfaces at once; [type] selects the behaviour each of them runs.
 */
class TypedDispatcher constructor(@JvmField val type: Int) : BluetoothProbe, CallbackHandler, db.AccountRepository, challenges.ChallengeDetailsEvent, ImageReaderProxy.OnImageAvailableListener, Preview.SurfaceProvider, functions.ObjectFunction, conversion.TaskConverter, ModuleProvider, errors.ClearErrorEvent, backnav.NavigateBackAction, backstack.NavigateBackAction, dismiss.DismissAction, ObjectConstructor<Any> {

    // The theme argument is not used; this constructor always selects type 25.
    constructor(theme: ThemeAccess) : this(25)

    /**
     * Identity mapping: returns its input unchanged for every type.
     */
    override public fun transform(f: Float): Float {
        return f
    }

    /**
     * Type 18 only casts obj to BuyEvent, so any other kind of object throws ClassCastException.
     * Every other type requires a Payload and encodes it into a byte array with p_2.a.
     */
    override public fun apply(obj: Any): Any {
        when (type) {
            18 -> return obj as BuyEvent
            else -> {
                val payload = obj as Payload
                val encoder = p_2.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                return try {
                    encoder.encode(payload, byteArrayOutputStream)
                    byteArrayOutputStream.toByteArray()
                } catch (unused: IOException) {
                    byteArrayOutputStream.toByteArray()
                }
            }
        }
    }

    override public fun accept(str: String): Unit {
        when (type) {
            16 -> {
                val thanksTags = LoggingTags.level
            }
            else -> {
                val argumentsDecoder = LoggingTags.level
            }
        }
    }

    /**
     * Type 27 gives a LinkedTreeMap built with true, 28 an insertion-ordered LinkedHashMap, and
     * any other type a TreeMap. The TreeMap orders keys naturally, so its keys must be mutually
     * Comparable.
     */
    override fun construct(): Any {
        when (type) {
            27 -> return LinkedTreeMap<Any, Any>(true)
            28 -> return LinkedHashMap<Any, Any>()
            else -> return TreeMap<Any, Any>()
        }
    }

    /**
     * Types 22 and 23 return the constants 403 and -1 without touching the task. Other types read
     * the task's result as a Bundle, which uses the Tasks result of a task that must already be
     * complete.
     */
    @Throws(IOException::class)
    override fun parse(task: Task<*>): Any? {
        when (type) {
            22 -> return 403
            23 -> return -1
        }
        val result = task.getResult() as Bundle?
        if (result != null) {
            // The order of checks sets precedence. For example, a bundle holding registration_id
            // "x" and error "RST" returns "x" and throws nothing.
            val registrationId = result.getString("registration_id")
            if (registrationId != null) {
                return registrationId
            }
            val unregistered = result.getString("unregistered")
            if (unregistered != null) {
                return unregistered
            }
            val string = result.getString("error")
            // The error "RST" becomes INSTANCE_ID_RESET, and any other error string becomes the
            // exception message. A bundle with none of the three keys is logged with a stack trace
            // and reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
            if ("RST" == string) {
                throw IOException("INSTANCE_ID_RESET")
            } else if (string != null) {
                throw IOException(string)
            } else {
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        } else {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }

    /**
     * Types 6 to 9 map to added, removed, changed and cleared. Any other type, such as 25 from the
     * ThemeAccess constructor, calls onReset.
     */
    override public fun dispatch(source: CurrencyNetworkSource, item: PasswordConditionItem, flag: Boolean): Unit {
        when (type) {
            6 -> source.onAdded(item)
            7 -> source.onRemoved(item)
            8 -> source.onChanged(item)
            9 -> source.onCleared()
            else -> source.onReset()
        }
    }

    /**
     * Each call builds a new one-element array. Type 19 gets a ClaimRewardContinuation from
     * AppUserDtoCompanion.DEFAULT and 16, and every other type gets a BackEvent3.
     */
    override fun provideModules(): Array<Module> {
        when (type) {
            19 -> return arrayOf(ClaimRewardContinuation(AppUserDtoCompanion.DEFAULT, 16))
            else -> return arrayOf(BackEvent3())
        }
    }

    /**
     * Sets DeviceIdentity.autoLogEnabled to the value of enabled. Both branches use the same
     * CrashReporter guard and error reporting.
     */
    override public fun onConsentChanged(enabled: Boolean): Unit {
        if (enabled) {
            val deviceIdentity = DeviceIdentity.INSTANCE
            if (CrashReporter.isDisabled(DeviceIdentity::class.java)) {
                return
            }
            try {
                DeviceIdentity.autoLogEnabled.set(true)
                return
            } catch (th: Throwable) {
                CrashReporter.handleThrowable(DeviceIdentity::class.java, th)
            }
        } else {
            val deviceIdentity2 = DeviceIdentity.INSTANCE
            if (CrashReporter.isDisabled(DeviceIdentity::class.java)) {
                return
            }
            try {
                DeviceIdentity.autoLogEnabled.set(false)
                return
            } catch (th2: Throwable) {
                CrashReporter.handleThrowable(DeviceIdentity::class.java, th2)
            }
        }
    }

    /**
     * Types 0, 1 and 2 pick one of three TransportRegistrar functions, and all other types use
     * FirebaseDynamicLinkRegistrar.a. The cause is passed as given, including null.
     */
    override fun mapError(cause: q_2?): Any? {
        when (type) {
            0 -> return TransportRegistrar.c(cause)
            1 -> return TransportRegistrar.b(cause)
            2 -> return TransportRegistrar.a(cause)
            else -> return FirebaseDynamicLinkRegistrar.a(cause)
        }
    }

    /**
     * Forwards the reader to ImageCapture.b whatever the type.
     */
    override fun onImageAvailable(imageReaderProxy: ImageReaderProxy?): Unit {
        ImageCapture.b(imageReaderProxy)
    }

    /**
     * Forwards the request to CameraUseCaseAdapter.a whatever the type.
     */
    override fun onSurfaceRequested(surfaceRequest: SurfaceRequest?): Unit {
        CameraUseCaseAdapter.a(surfaceRequest)
    }
}
