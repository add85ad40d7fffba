/*
 * Forwards identify, track, screen, group and alias events, plus flush requests, into a pipeline's
 * event channel, and copies a user id from the destination settings into that pipeline. setup must
 * run first: it picks the flush steps, builds the pipeline and starts it off the calling thread.
 * Before that, pipeline is null and every handler drops its event. Payloads are returned
 * unchanged.
 */
package app.analytics.plugins

import Cq.launch
import Xe.Analytics
import Ye.DataPipeline
import Ye.DestinationPlugin
import Ye.UpdateReason
import Ze.PluginPlaceholder
import analytics.flush.DataPipelinePlugins
import analytics.flush.FlushPolicyCount
import analytics.flush.TimerFlushPolicy
import app.coroutines3.defaultJson
import app.coroutines3.jsonObjectOrNull
import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.TrackEvent
import ms.ExtendedPlugin

class DataPipelinesDestination : DestinationPlugin(), ExtendedPlugin {
    /**
     * Also the key under which update looks up this destination's settings.
     */
    override val pluginName = "Customer.io Data Pipelines"
    var pipeline: DataPipeline? = null
    var pluginSteps: List<DataPipelinePlugins> = emptyList()

    override fun setup(analytics: Analytics) {
        super.setup(analytics)

        val coroutineConfig = analytics.coroutineConfig
        val configuration = analytics.configuration

        // Flush interval is configured in seconds
        pluginSteps = configuration.plugins.ifEmpty {
            // Used only when no steps are configured: a count trigger from flushAt and a timer in
            // milliseconds, so an interval of 30 gives 30000.
            listOf(
                FlushPolicyCount(configuration.flushAt),
                TimerFlushPolicy(configuration.flushInterval * 1000L)
            )
        }

        // Placeholder plugin that gets access to this.analytics
        val placeHolder = PluginPlaceholder()
        add(placeHolder)

        pipeline = DataPipeline(
            analytics,
            pluginName,
            configuration.storage,
            pluginSteps,
            configuration.checkAppBackgrounded
        )

        // setup returns before start has run, since start is launched on the network dispatcher.
        coroutineConfig.analyticsScope.launch(coroutineConfig.networkDispatcher) {
            pipeline?.start()
        }
    }

    override fun onIdentify(payload: IdentifyEvent): IdentifyEvent {
        // trySend does not suspend, and its result is not checked.
        pipeline?.eventChannel?.trySend(payload)
        return payload
    }

    override fun onTrack(payload: TrackEvent): TrackEvent {
        pipeline?.eventChannel?.trySend(payload)
        return payload
    }

    override fun onScreen(payload: ScreenEvent): ScreenEvent {
        pipeline?.eventChannel?.trySend(payload)
        return payload
    }

    override fun onGroup(payload: GroupEvent): GroupEvent {
        pipeline?.eventChannel?.trySend(payload)
        return payload
    }

    override fun onAlias(payload: AliasEvent): AliasEvent {
        pipeline?.eventChannel?.trySend(payload)
        return payload
    }

    override fun flush() {
        // The flush marker goes through the same channel, so it follows events already sent.
        pipeline?.eventChannel?.trySend(DataPipeline.FlushEvent)
    }

    override fun update(settings: Settings, type: UpdateReason) {
        enabled = settings.hasIntegrationSettings(this)
        super.update(settings, type)

        if ((settings.hasIntegrationSettings(this))) {
            settings.integrations[pluginName]?.let { settingsObj ->
                val cioSettings = jsonObjectOrNull(settingsObj)?.let {
                    // A non-object entry gives null and skips decoding; an object that does not
                    // match AppUserDto makes decoding throw out of update.
                    defaultJson.decodeFromJsonElement(AppUserDto.serializer(), it)
                }

                // Store the user id from the destination settings in the pipeline
                cioSettings?.userId?.let { userId ->
                    pipeline?.cioUserId = userId
                }
            }
        }
    }
}
