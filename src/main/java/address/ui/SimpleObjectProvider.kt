package address.ui

import app.analytics2.FcmTokenFetcher
import app.cache.PreferenceCache
import app.consent.ConsentSettings
import app.di5.Provider2
import app.mapping6.ImageFieldMapper
import app.mapping6.ImageMapper
import app.network.BuildProvider
import app.network.ThemeHolder
import app.payments.ui.ObjectStateRepository
import app.rememberme.AuthInfoRepositoryImpl
import app.rememberme.PaymentChallengeStoreImpl
import app.exchange3.ExchangeActionMapper
import app.secureprefs.KeyStorage
import session.AppIconStore
import session.CredentialStore
import app.state4.CacheHolder
import app.state4.EventStateHolder
import app.state4.ItemsStateHolder
import app.state4.NullableStateHolder
import app.state4.SingleValueChecker
import app.state4.StringTriple
import app.state4.TextStateHolder
import app.state4.ValueStateHolder
import app.wallet.overview.WalletMapper2
import com.garvatro.components.insight.data.dto.EventData
import com.garvatro.components.interfaces.insight.EventType
import com.jalronex.domain.enums.AppIconVariant
import components.util.ConverterFactories
import conversation.cache.ConversationEntryIndex
import conversation.cache.JsonStringCodec
import insight.model.InsightEvent
import java.util.Collections
import json.AdapterFactory
import json.JsonEngine
import json.builder.JsonEngineBuilder
import json.polymorphic.PolymorphicAdapterFactory
import kotlin.jvm.internal.Intrinsics
import messaging.conversation.cache.KotlinxJsonConverter
import network.http.ContentType
import network.http.ContentTypeParser
import network.http.logging.LogLevel
import network.http.logging.LoggingInterceptor
import serialization.JsonFactory

/**
 * Builds a new object on each get() with no outside dependencies. Numbers above 28 give a
 * SingleValueChecker.
 */
@Suppress("UNUSED", "UNUSED_PARAMETER")
class `SimpleObjectProvider`(val positionNum: Int) : Provider2 {
    constructor(positionNum: Int, owner: Any?) : this(positionNum)

    override fun get(): Any {
        return when (positionNum) {
            0 -> {
                val imageMapper = ImageMapper()
                Intrinsics.checkNotNullParameter(imageMapper, "imageMapper")
                ImageFieldMapper(imageMapper)
            }
            1 -> {
                val json = JsonFactory.create(WalletMapper2(21))
                Intrinsics.checkNotNullParameter(json, "json")
                ContentType.TYPE_PATTERN
                // Branches 1 and 21 build the same JSON converter factory.
                ConverterFactories.create(json, ContentTypeParser.parse("application/json"))
            }
            2 -> JsonFactory.create(ExchangeActionMapper(22))
            3 -> KotlinxJsonConverter(JsonFactory.create(WalletMapper2(21)))
            4 -> {
                val interceptor = LoggingInterceptor()
                // NONE turns logging off. Branch 7 builds the same interceptor.
                interceptor.level = LogLevel.NONE
                interceptor
            }
            5 -> {
                val builder = JsonEngineBuilder(1)
                // The label list starts empty, so the uniqueness check below cannot fail for this
                // first label.
                val labels: List<Any?> = Collections.EMPTY_LIST
                val label = EventType.LOG.value
                // A null label is rejected before it is stored.
                if (label == null) {
                    throw NullPointerException("label == null")
                }
                if (labels.contains(label)) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                // Labels and subtypes are parallel lists: the label at each index names the
                // subtype at the same index, here LOG for LogEvent.
                val labelList = ArrayList<Any?>(labels)
                labelList.add(label)
                val subtypeList = ArrayList<Any?>(labels)
                subtypeList.add(EventData.LogEvent::class.java)
                // The adapter reads the "type" field to pick among the log, product and metric
                // event classes.
                builder.add(
                    PolymorphicAdapterFactory(InsightEvent::class.java, "type", labelList, subtypeList)
                        .withSubtype(EventData.ProductEvent::class.java, EventType.PRODUCT_EVENT.value)
                        .withSubtype(EventData.MetricEvent::class.java, EventType.METRIC.value)
                )
                builder.add(AdapterFactory(6))
                JsonEngine(builder)
            }
            6 -> ConsentSettings()
            7 -> {
                val interceptor = LoggingInterceptor()
                interceptor.level = LogLevel.NONE
                interceptor
            }
            8 -> {
                val builder = JsonEngineBuilder(1)
                builder.add(AdapterFactory(6))
                JsonEngine(builder)
            }
            9 -> PreferenceCache()
            10 -> AuthInfoRepositoryImpl()
            11 -> {
                val map = kotlin.collections.M_2.d()
                ObjectStateRepository(map)
            }
            12 -> PaymentChallengeStoreImpl()
            13 -> FcmTokenFetcher()
            14 -> {
                val store = AppIconStore()
                // A new store always starts with the default icon variant.
                store.iconVariant = AppIconVariant.DEFAULT
                store
            }
            15 -> CredentialStore()
            16 -> BuildProvider()
            17 -> ThemeHolder()
            18 -> KeyStorage()
            19 -> ConversationEntryIndex()
            20 -> JsonStringCodec(JsonFactory.create(WalletMapper2(21)))
            21 -> {
                val json = JsonFactory.create(WalletMapper2(21))
                Intrinsics.checkNotNullParameter(json, "json")
                ContentType.TYPE_PATTERN
                ConverterFactories.create(json, ContentTypeParser.parse("application/json"))
            }
            22 -> {
                val triple = StringTriple()
                // All three fields start as empty strings rather than null.
                triple.first = ""
                triple.second = ""
                triple.third = ""
                triple
            }
            23 -> CacheHolder()
            24 -> EventStateHolder()
            25 -> ItemsStateHolder()
            26 -> NullableStateHolder()
            27 -> TextStateHolder()
            28 -> ValueStateHolder()
            else -> SingleValueChecker()
        }
    }
}
