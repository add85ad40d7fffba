/*
 * Implements many unrelated callback interfaces in one class. The integer kind passed at
 * construction picks the behavior inside the methods that switch on it, and the other methods act
 * the same for every kind. The jobs include reading transport contexts from SQLite, locating media
 * extractors by reflection, padding views by window insets, picking scheduled executors, handling
 * Crashlytics report and settings results, and turning crash-report features on when enabled.
 * Instances hold no state besides kind.
 */
package app.dispatch3

import components.InstanceFactory
import components.LazyValue
import components.RegistrarProcessor
import extractor.ContainerExtractor
import extractor.AmountUiModelRef
import config.ConfigHolder
import config.RuntimeChecks
import monitoring.ReportCallback
import monitoring.CrashReportCallbackType
import payments.PaymentProcessor
import app.ui.util.CameraConfig
import app.ui.util.ConversationScreenState
import app.ui.util.CurrencyUiModel
import app.kyc2.DashboardState
import app.ui.util.LoadMoreState
import app.ui.util.MatchOptions
import app.ui.util.SwapViewModel
import functions.ValueConsumer
import inject.DeferredHandler
import app.util.provider.ValueProvider
import db.EnabledCallback
import db.Feature
import app.features.FeatureGate
import db.CallbackRegistry
import safety.CrashReporter
import tasks.FailureListener
import tasks.TaskContinuation
import callbacks.StringCallback
import loader.ConstructorSource
import logging.LoggingTags
import diagnostics.Logger
import reports.ReportRecord
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class MultiTypeHandler(val kind: Int) : 
    AsyncEvent, InstanceFactory, DeferredHandler, ValueConsumer, RegistrarProcessor, TaskContinuation, 
    StringCallback, ConstructorSource, CameraConfig, FailureListener, 
    AmountUiModelRef, EnabledCallback{

    /**
     * Always builds a kind 20 handler.
     */
    constructor(paymentProcessor: PaymentProcessor) : this(20)

    // ============ 具体实现区 ============

    private fun onEvent(provider: ValueProvider) {
    }

    /**
     * shutdown lets already submitted tasks finish but makes the executor reject new ones; input
     * that is not an ExecutorService fails the cast.
     */
    override fun accept(value: Any?) { 
        (value as ExecutorService).shutdown()
    }


        // The FLAC extractor is only offered when its native library reports itself available
        public fun createExtractorConstructor(): Constructor<out ContainerExtractor>? = when (kind) {
            // Kind 21 yields the FLAC extractor's int-taking constructor, or null when the library
            // is unavailable. Every other kind yields the MIDI extractor's no-argument
            // constructor. A missing class throws ClassNotFoundException.
            21 -> {
                // isAvailable is invoked with a null receiver, so it must be static; comparing
                // with Boolean.TRUE sends a false or null result to the null branch.
                if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(ContainerExtractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
                }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(ContainerExtractor::class.java)
                .getConstructor()
        }

        override fun apply(input: Any?): Any? {
            return when (kind) {
                0 -> {
                    // The join keeps only contexts referenced by at least one event, and distinct
                    // collapses a context with many events into one row.
                    val cursor: Cursor = (input as SQLiteDatabase).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    try {
                        val arrayList = ArrayList<Any>()
                        while (cursor.moveToNext()) {
                            val builder = transport.ContextRecord.newBuilder()
                            builder.setBackendName(cursor.getString(1))
                            // The stored integer priority is mapped back through
                            // PriorityMapping.fromValue.
                            builder.priority = scheduling.PriorityMapping.fromValue(cursor.getInt(2))
                            val string = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flags 0 (DEFAULT);
                            // a NULL column leaves extras null.
                            builder.extras =  if (string == null) null else Base64.decode(string, 0)
                            arrayList.add(builder.build())
                        }
                        arrayList
                    } finally {
                        // The finally block closes the cursor even if building a record throws.
                        cursor.close()
                    }
                }
                // Kind 3 returns the pair's first value, and all other non-zero kinds return its
                // second.
                3 -> (input as model.ValuePair).first
                else -> (input as model.ValuePair).second
            }
            
        }

    override fun onLogMessage(it: String) {
        val level = LoggingTags.level
    }

    override fun getComponents(registrar: ComponentRegistrar): MutableList<*> {
        return registrar.getComponents()
    }

    /**
     * Only the branch where task.o() is true returns true. There the task result is cast to
     * ReportRecord, and a report file that cannot be deleted is logged as a warning yet still
     * counts as enqueued.
     */
    override fun onReportEnqueued(task: Task<*>): Boolean {
        var enqueued = false
        if (task.o()) {
            val report = task.k() as ReportRecord
            val logger = Logger.instance
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.reportId)
            val file = report.file
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath())
            } else {
                logger.warning("Crashlytics could not delete report file: " + file.getPath(), null as Throwable?)
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.j())
        }
        return enqueued
    }

    override fun verifyType(provider: ValueProvider) { 
        when (kind) {
            // Kind 2 accepts any provider without reading it; every other kind reads the
            // provider's value and then always throws.
            2 -> {}
            else -> {
                // The provided value never has the type expected here
                val variable = provider.get()
                variable.javaClass
                throw ClassCastException()
            }
        }
    }

    override fun createExtractors(): Array<ContainerExtractor> {
        // A new array with one default extractor is built on each call.
        return arrayOf(formats.DefaultFormatExtractor())
    }

    override fun onApplyWindowInsets(v: View, insets: MatchOptions): MatchOptions {
        // The view is padded by the insets for type mask 527 before the returned insets are built.
        val bars = insets.impl.getInsets(527)
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        val i = Build.VERSION.SDK_INT
        // The builder class depends on SDK level: 34 and up, 30 to 33, exactly 29, or below 29. An
        // SDK of 31, for example, takes SwapViewModel.
        val builder: LoadMoreState = if (i >= 34) {
            ConversationScreenState(insets)
        } else if (i >= 30) {
            SwapViewModel(insets)
        } else if (i >= 29) {
            CurrencyUiModel(insets)
        } else {
            DashboardState(insets)
        }

        val empty = graphics.EdgeInsets.NONE

        // The returned insets carry EdgeInsets.NONE for masks 519 and 8.
        builder.setInsets(519, empty)
        builder.setInsets(8, empty)
        return builder.build()
    }

    override fun provideExecutor(container: com.google.crypto.tink.internal.q_2): Any? {
        return when (kind) {
        // Kinds 5, 6 and 7 read registrar fields a, c and b in that order and cast each result to
        // ScheduledExecutorService; any other kind gets DefaultExecutor.INSTANCE.
        5 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        6 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        7 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        else -> {
            val registrarLazy: LazyValue = ExecutorsRegistrar.a
            executors.DefaultExecutor.INSTANCE
        }
    }
    }

    /**
     * Settings fetch failures are only logged; nothing is rethrown.
     */
    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics","Error fetching settings.", exception)
    }

    override fun setEnabled(enabled: Boolean) {
        when (kind) {
            27 -> {
                val config = ConfigHolder.instance
                // Kind 27 registers the three feature checks only when enabling and when
                // RuntimeChecks reports support; disabling does nothing beyond reading the config.
                if (enabled && RuntimeChecks.isSupported()) {
                    FeatureGate.checkFeature(com.google.gson.internal.a_2(14), Feature.CrashReport)
                    FeatureGate.checkFeature(com.google.gson.internal.a_2(15), Feature.ErrorReport)
                    FeatureGate.checkFeature(com.google.gson.internal.a_2(16), Feature.AnrReport)
                }
            }
            28 -> {
                val config = ConfigHolder.instance
                val callbackClass = CrashReportCallbackType::class.java

                // Kind 28 skips registration while the callback class is flagged as crashing.
                if (enabled && !CrashReporter.isObjectCrashing(callbackClass)) {
                    try {
                        val callback = ReportCallback()
                        val registry = CallbackRegistry.instance
                        // The callback joins the shared registry list before dispatch runs.
                        CallbackRegistry.callbacks.add(callback)
                        CallbackRegistry.dispatch()
                    } catch (th: Throwable) {
                        // Any Throwable from creating, adding or dispatching is passed to the
                        // crash reporter with the callback class rather than propagating.
                        CrashReporter.handleThrowable(callbackClass, th)
                    }
                }
            }
            else -> if (enabled) {
                // Other kinds only ever set featureEnabled to true; passing false leaves it as it
                // was.
                ConfigHolder.featureEnabled = true
            } else {
                val config = ConfigHolder.instance
            }
        }
    }
}
