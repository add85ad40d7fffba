/*
 * Serves as a flag supplier whose integer id picks which measurement flag value get() returns, and
 * as a device-data collector. The logging, plugin and entry-store methods either print, pass
 * events through unchanged or do nothing. collectDeviceData builds a config and logger from the
 * options and installs a new service in the shared static w_2.c. It then reads the service back,
 * calls it and sorts the result by subtype. The outcome is either a w_2 carrying the collected
 * data and two timings, or a logged failure and null.
 */
package fingerprint

import action.ActionBlock

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.auth4.AuthLocalFragment

import app.cache.EntryStore

import com.garvatro.risk.C_2
import com.garvatro.risk.D_2
import com.garvatro.risk.E_2
import com.garvatro.risk.b_2
import com.garvatro.risk.d_2
import com.garvatro.risk.f_2
import com.garvatro.risk.m
import com.garvatro.risk.n_2
import com.garvatro.risk.o_2
import com.garvatro.risk.p_2
import com.garvatro.risk.w_2
import com.garvatro.risk.x_2
import com.garvatro.risk.z_2

import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l4_2

import common.loadCall

import flags.FlagRegistry
import flags.FlagSupplier

import app.dispatch7.LogMessage
import logging.LogTarget

import app.action.Event
import plugin.EventPlugin

import app.util.provider.ValueProvider

import app.core4.DataHolder
import riskdata.EventLogger

import ui.BaseActivity

/**
 * id is read only by get(). The secondary constructors fix it at 12 or 9, and neither value
 * matches a numbered branch there, so those instances get the else branch.
 */
class ConfigHolder(@JvmField val id: Int) : LogTarget, ValueProvider, EntryStore, EventPlugin, FlagSupplier {

    constructor(block: ActionBlock) : this(12)

    constructor(logger: EventLogger, fragmentManager: FragmentManager) : this(9)

    override fun clear() {}

    /**
     * Each message goes to standard output with its kind and text; nothing is filtered or kept.
     */
    override fun log(log: LogMessage) {
        with(log) {
            println("[Segment $kind $message")
        }
    }

    /**
     * Returns the same event object, so this plugin never alters or drops events.
     */
    override fun process(event: Event): Event = event

    /**
     * Always returns null, and putEntries below ignores its argument, so nothing is stored between
     * calls.
     */
    override fun entries(): Map<*, *>? = null

    override fun putEntries(map: Map<*, *>) {}

    // Each instance id selects which measurement flag value is supplied.
    override fun get(): Any? = when (id) {
        // Only this branch and the else branch skip FlagRegistry.flags; the cast of h3_2.b.a.a
        // throws ClassCastException if the holder is not an i3_2.
        14 -> {
            h3_2.b.a.a as i3_2
            j3_2.b.b() as Boolean
        }

        15 -> {
            // FlagRegistry.flags and the holder read are evaluated only for their side effects;
            // their values are discarded and only the last expression is returned.
            FlagRegistry.flags
            g4_2.b.a.a as h4_2
            i4_2.a.b() as Boolean
        }

        // Long flags are narrowed with toInt(), which keeps only the low 32 bits, e.g. 4294967297L
        // becomes 1. Ids 16, 22, 24, 25, 27 and 28 return Int this way, while 18 to 21 return Long
        // unchanged.
        16 -> {
            FlagRegistry.flags
            b3_2.b.get()
            (d3_2.o0.b() as Long).toInt()
        }

        // Ids 17, 23 and 26 cast to String?, so a null flag value is returned as null instead of
        // failing the cast.
        17 -> {
            FlagRegistry.flags
            b3_2.b.get()
            d3_2.M.b() as String?
        }

        18 -> {
            FlagRegistry.flags
            b3_2.b.get()
            d3_2.L.b() as Long
        }

        19 -> {
            FlagRegistry.flags
            b3_2.b.get()
            d3_2.Q.b() as Long
        }

        20 -> {
            FlagRegistry.flags
            b3_2.b.get()
            d3_2.E.b() as Long
        }

        21 -> {
            FlagRegistry.flags
            b3_2.b.get()
            d3_2.g0.b() as Long
        }

        22 -> {
            FlagRegistry.flags
            b3_2.b.get()
            (d3_2.o.b() as Long).toInt()
        }

        23 -> {
            FlagRegistry.flags
            b3_2.b.get()
            d3_2.g.b() as String?
        }

        24 -> {
            FlagRegistry.flags
            b3_2.b.get()
            (d3_2.u.b() as Long).toInt()
        }

        25 -> {
            FlagRegistry.flags
            b3_2.b.get()
            (d3_2.x.b() as Long).toInt()
        }

        26 -> {
            FlagRegistry.flags
            b3_2.b.get()
            d3_2.D.b() as String?
        }

        27 -> {
            FlagRegistry.flags
            b3_2.b.get()
            (d3_2.W.b() as Long).toInt()
        }

        28 -> {
            FlagRegistry.flags
            b3_2.b.get()
            (d3_2.B.b() as Long).toInt()
        }

        else -> {
            // Every other id, including 29 from FLAG_SUPPLIER_29 and the 9 and 12 set by the
            // secondary constructors, returns this Boolean.
            FlagRegistry.flags
            j4_2.b.a.a as k4_2
            l4_2.a.b() as Boolean
        }
    }

    /**
     * The Context is the receiver here, so this inside the block is the context handed to
     * EventLogger and DataHolder.
     */
    suspend fun collectDeviceData(context: Context, options: x_2): w_2? = context.run {
        val config = E_2(options)
        val logger = EventLogger(config, this)
        // Replaces the shared service on every call; it is read back right away and again before
        // the result is built.
        w_2.c = f_2(config)
        // The clock starts after setup, so collectionTimeMillis covers only the service call.
        val before = System.nanoTime()
        val service = w_2.c
            ?: throw UninitializedPropertyAccessException("lateinit property deviceDataService has not been initialized")
        // The when below chooses by subtype of p_2; a result of another type fails this cast with
        // ClassCastException.
        val result = service.a(d_2(service, null)) as p_2
        when (result) {
            is o_2 -> {
                // Nanoseconds become fractional milliseconds, e.g. 2_500_000 ns gives 2.5.
                val collectionTimeMillis = (System.nanoTime() - before) / 1_000_000.0
                val response = result.a as b_2
                // Data is built only when the flag from response.a().a() is true and a value is
                // present; otherwise the disabled event is logged and null returned.
                if (response.a().a() && response.a().b() != null) {
                    // This before shadows the outer one, so collectionEndTimeMillis times only the
                    // DataHolder construction.
                    val before = System.nanoTime()
                    val integrationValue = response.a().b()
                    val data = DataHolder(this, config, integrationValue)
                    val collectionEndTimeMillis = (System.nanoTime() - before) / 1_000_000.0
                    val dataService = w_2.c
                        ?: throw UninitializedPropertyAccessException("lateinit property deviceDataService has not been initialized")
                    w_2(C_2(data, dataService, logger, collectionTimeMillis, collectionEndTimeMillis))
                } else {
                    logger.loadCall(
                        z_2.PUBLISH_DISABLED,
                        collectionTimeMillis = collectionTimeMillis,
                        data = D_2(
                            "getConfiguration",
                            "Fingerprint integration disabled",
                            null,
                            "Device Data Service Error",
                            null
                        ),
                    )
                    null
                }
            }

            is m -> {
                // m holds the error text in a; the class name of b is logged as the error type.
                val a = result.a
                logger.loadCall(
                    z_2.LOAD_FAILURE,
                    data = D_2(
                        "getConfiguration",
                        a,
                        null,
                        "Device Data Service Error",
                        result.b::class.java.name
                    ),
                )
                null
            }

            is n_2 -> {
                // n_2 wraps a throwable; a null message is logged as Unknown error.
                logger.loadCall(
                    z_2.LOAD_FAILURE,
                    data = D_2(
                        "getConfiguration",
                        result.a.message ?: "Unknown error",
                        null,
                        "Device Data Service Error",
                        result.a::class.java.name
                    ),
                )
                null
            }

            else -> {
                // Any other p_2 subtype is logged with fixed text and yields null.
                logger.loadCall(
                    z_2.LOAD_FAILURE,
                    data = D_2(
                        "getConfiguration",
                        "Unknown error",
                        null,
                        "Device Data Service Error",
                        "Unknown error"
                    ),
                )
                null
            }
        }
    }

    /**
     * One shared supplier for each id from 14 to 29; get() reads its flag again on every call,
     * since no value is cached.
     */
    companion object {
        @JvmField
        val FLAG_SUPPLIER_14 = ConfigHolder(14)

        @JvmField
        val FLAG_SUPPLIER_15 = ConfigHolder(15)

        @JvmField
        val FLAG_SUPPLIER_16 = ConfigHolder(16)

        @JvmField
        val FLAG_SUPPLIER_17 = ConfigHolder(17)

        @JvmField
        val FLAG_SUPPLIER_18 = ConfigHolder(18)

        @JvmField
        val FLAG_SUPPLIER_19 = ConfigHolder(19)

        @JvmField
        val FLAG_SUPPLIER_20 = ConfigHolder(20)

        @JvmField
        val FLAG_SUPPLIER_21 = ConfigHolder(21)

        @JvmField
        val FLAG_SUPPLIER_22 = ConfigHolder(22)

        @JvmField
        val FLAG_SUPPLIER_23 = ConfigHolder(23)

        @JvmField
        val FLAG_SUPPLIER_24 = ConfigHolder(24)

        @JvmField
        val FLAG_SUPPLIER_25 = ConfigHolder(25)

        @JvmField
        val FLAG_SUPPLIER_26 = ConfigHolder(26)

        @JvmField
        val FLAG_SUPPLIER_27 = ConfigHolder(27)

        @JvmField
        val FLAG_SUPPLIER_28 = ConfigHolder(28)

        @JvmField
        val FLAG_SUPPLIER_29 = ConfigHolder(29)
    }
}
