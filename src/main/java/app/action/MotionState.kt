/*
 * Keeps twelve untyped slots covering page offset, rotation and scale, plus start and end values,
 * and converts them on demand. The no-argument constructor fills every slot. toAnimationState
 * copies each slot into a new AnimationState through casts, while reset reads typed values out of
 * startRotation and pageOffsetY. Each conversion therefore depends on what those slots currently
 * hold.
 */
package app.action

import app.conversation.model.Config2
import app.media.adapter.ObjectWrapper
import app.optional.AnimatedFloat
import app.optional.AnimatedSource
import app.optional.AnimatedValue
import app.optional.AnimatedVector
import app.optional.AnimationState
import app.optional.ServiceAdapter
import app.support.StorageFactory
import app.support2.TraceLogs
import app.support2.ViewHelpers
import app.util2.TaggedHolder
import checkout.policy.HashUtils
import com.google.firebase.messaging.t_2
import app.logging.ConsoleLogger
import fingerprint.ConcurrentCache
import fingerprint.FingerprintStore
import android.content.Context
import app.storage.ObjectWrapperCodec

class MotionState {
    var pageOffsetX: Any? = null
    var pageOffsetY: Any? = null
    var pageRotation: Any? = null
    var pageScale: Any? = null
    var startX: Any? = null
    var startY: Any? = null
    var startScale: Any? = null
    var startRotation: Any? = null
    var endX: Any? = null
    var endY: Any? = null
    var endScale: Any? = null
    var endRotation: Any? = null

    constructor() {
        pageOffsetX = AnimatedVector()
        pageOffsetY = AnimatedVector()
        pageRotation = AnimatedVector()
        pageScale = AnimatedVector()
        startX = AnimatedFloat(0f)
        startY = AnimatedFloat(0f)
        startScale = AnimatedFloat(0f)
        startRotation = AnimatedFloat(0f)
        endX = ServiceAdapter()
        endY = ServiceAdapter()
        endScale = ServiceAdapter()
        endRotation = ServiceAdapter()
    }

    // Leaves every value unset.
    constructor(variant: Int)

    fun toAnimationState(): AnimationState {
        val state = AnimationState(0)
        // Every cast here is to a nullable type, so an unset slot copies as null. A slot holding
        // an unrelated type throws ClassCastException.
        state.pageOffsetX = pageOffsetX as TraceLogs?
        state.pageOffsetY = pageOffsetY as TraceLogs?
        state.pageRotation = pageRotation as TraceLogs?
        state.pageScale = pageScale as TraceLogs?
        state.startX = startX as AnimatedValue?
        state.startY = startY as AnimatedValue?
        state.startScale = startScale as AnimatedValue?
        state.startRotation = startRotation as AnimatedValue?
        state.endX = endX as ServiceAdapter?
        state.endY = endY as ServiceAdapter?
        state.endScale = endScale as ServiceAdapter?
        state.endRotation = endRotation as ServiceAdapter?
        return state
    }

    // Builds the metadata store for the app whose config is held in pageOffsetY.
    fun reset (): TaggedHolder {
        // This cast is to a non-null type: it throws if startRotation is null, as the Int
        // constructor leaves it, or holds anything other than a t_2.
        val h = this.startRotation as t_2

        // pageOffsetY must hold a Config2 here, but setY overwrites this same slot with a layout
        // strategy.
        val appId = (pageOffsetY as Config2).app.appId
        // The app id is embedded in the key prefix, so different app ids yield different prefixes.
        val keyPrefix = "zendesk.conversationkit.app.$appId.metadata"
        val context = h.c as Context
        val wrapper = h.d as ObjectWrapper
        val requireNonNullLocal = h.b as String
        val byteStorage = StorageFactory.create(keyPrefix, context, ObjectWrapperCodec(wrapper), requireNonNullLocal)
        val logger = h.e as ConsoleLogger
        val configurationMediator = FingerprintStore(byteStorage, logger)
        val cache = ConcurrentCache(0)

        // A new store and cache are built on every call, and neither is kept on this object.
        return TaggedHolder(configurationMediator, cache)
    }

    companion object {
        fun release(x: TraceLogs) {
            // The when is used as a statement, so it need not cover every TraceLogs type; any
            // other type passes through without a match.
            when (x){
                is AnimatedVector -> x.javaClass
                is AnimatedSource -> x.javaClass
            }
        }
    }

    /**
     * Only the four start slots get a fresh AnimatedFloat(f); the page and end slots keep what
     * they held.
     */
    fun setAllValues(f: Float) {
        startX = AnimatedFloat(f)
        startY = AnimatedFloat(f)
        startScale = AnimatedFloat(f)
        startRotation = AnimatedFloat(f)
    }

    /**
     * One strategy is created and used twice: it is stored as pageOffsetX and passed in to build
     * startX, so both refer to the same object.
     */
    fun setX(f: Float) {
        val strategy = ViewHelpers.createLayoutStrategy(0)
        pageOffsetX = strategy
        startX = HashUtils.createAnimatedFloat(strategy, f)
    }

    /**
     * Mirrors setX for the Y slots.
     */
    fun setY(f: Float) {
        val strategy = ViewHelpers.createLayoutStrategy(0)
        pageOffsetY = strategy
        startY = HashUtils.createAnimatedFloat(strategy, f)
    }

}
