/*
 * Hands out standalone objects by integer code: JSON setup for kotlinx serialization and Moshi,
 * logging interceptors, and a range of stores, repositories and state holders built with no
 * inputs. get() constructs a new object on every call and keeps no state besides the code, so any
 * sharing has to come from a wrapper the caller puts around it. Several codes build identical
 * results: 1 and 21 give the same converter factory, 3 and 20 the same converter, and 4 and 7 the
 * same interceptor. Any code outside 0 to 28 yields a SingleValueChecker.
 */
package address.ui

import app.analytics2.FcmTokenFetcher
import app.cache.PreferenceCache
import app.consent.ConsentSettings
import app.di5.Provider2
import app.mapping6.IconMapper
import app.mapping6.PaymentResultMapper
import app.network.BuildProvider
import app.network.ThemeHolder
import app.payments.ui.ObjectStateRepository
import app.rememberme.AuthInfoRepositoryImpl
import app.rememberme.PaymentChallengeStoreImpl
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
import conversation.cache.ConversationEntryIndex
import messaging.conversation.cache.KotlinxJsonConverter as JsonStringCodec
import insight.model.InsightEvent
import java.util.Collections
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlin.jvm.internal.Intrinsics
import messaging.conversation.cache.KotlinxJsonConverter
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Suppress("UNUSED", "UNUSED_PARAMETER")
class `SimpleObjectProvider`(val positionNum: Int) : Provider2<Any?> {
    /**
     * owner is discarded, so the two-argument form, used as SimpleObjectProvider(1,
     * serviceAdapter) in ModuleProvider, behaves exactly like the one-argument form.
     */
    constructor(positionNum: Int, owner: Any?) : this(positionNum)

    override fun get(): Any {
        return when (positionNum) {
            0 -> {
                val imageMapper = PaymentResultMapper()
                Intrinsics.checkNotNullParameter(imageMapper, "imageMapper")
                IconMapper(imageMapper)
            }
            1 -> {
                // The Json setup is applied by invoking WalletMapper2(21) on the builder. Codes 3,
                // 20 and 21 make the same call, so all four share one configuration.
                val json = Json { WalletMapper2(21)(this) }
                Intrinsics.checkNotNullParameter(json, "json")
                // Produces a Retrofit converter factory bound to the application/json media type.
                json.asConverterFactory("application/json".toMediaType())
            }
            // Encodes default values and skips unknown input keys. Null properties are left out on
            // output and absent nullable fields decode as null, and lenient parsing accepts
            // unquoted keys and string values.
            2 -> Json { encodeDefaults = true; ignoreUnknownKeys = true; explicitNulls = false; isLenient = true }
            // JsonStringCodec is an import alias of KotlinxJsonConverter, so this code and code 20
            // build the same class with the same Json setup.
            3 -> KotlinxJsonConverter(Json { WalletMapper2(21)(this) })
            4 -> {
                val interceptor = HttpLoggingInterceptor()
                // NONE logs nothing, so traffic passes through unlogged; code 7 builds the same
                // interceptor.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                interceptor
            }
            5 -> {
                val builder = Moshi.Builder()
                // labels starts empty, so the uniqueness check below passes for any non-null LOG
                // value and each list ends with one entry.
                val labels: List<Any?> = Collections.EMPTY_LIST
                val label = EventType.LOG.value
                // A null LOG value stops here with a NullPointerException, before any adapter is
                // registered.
                if (label == null) {
                    throw NullPointerException("label == null")
                }
                if (labels.contains(label)) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val labelList = ArrayList<Any?>(labels)
                labelList.add(label)
                val subtypeList = ArrayList<Any?>(labels)
                subtypeList.add(EventData.LogEvent::class.java)
                // The adapter reads the "type" field to pick among the log, product and metric
                // event classes.
                // The library's of(base, key) starts from empty lists; its first withSubtype adds
                // the pair at index 0 of labelList / subtypeList.
                builder.add(
                    PolymorphicJsonAdapterFactory.of(InsightEvent::class.java, "type")
                        .withSubtype(subtypeList[0] as Class<out InsightEvent>, labelList[0] as String)
                        .withSubtype(EventData.ProductEvent::class.java, EventType.PRODUCT_EVENT.value)
                        .withSubtype(EventData.MetricEvent::class.java, EventType.METRIC.value)
                )
                // Moshi consults factories in the order they were added, so the polymorphic
                // factory handles InsightEvent before the reflective Kotlin adapter factory can
                // claim it.
                builder.add(AdapterFactory())
                builder.build()
            }
            6 -> ConsentSettings()
            7 -> {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                interceptor
            }
            // Reflective Kotlin adapters only, with no polymorphic InsightEvent support.
            8 -> {
                val builder = Moshi.Builder()
                builder.add(AdapterFactory())
                builder.build()
            }
            9 -> PreferenceCache()
            10 -> AuthInfoRepositoryImpl()
            11 -> {
                // The repository starts from an empty map.
                val map = emptyMap<Any?, Any?>()
                ObjectStateRepository(map)
            }
            12 -> PaymentChallengeStoreImpl()
            13 -> FcmTokenFetcher()
            14 -> {
                val store = AppIconStore()
                // The current icon starts as DEFAULT.
                store.current = AppIconVariant.DEFAULT
                store
            }
            15 -> CredentialStore()
            16 -> BuildProvider()
            17 -> ThemeHolder()
            18 -> KeyStorage()
            19 -> ConversationEntryIndex()
            20 -> JsonStringCodec(Json { WalletMapper2(21)(this) })
            21 -> {
                val json = Json { WalletMapper2(21)(this) }
                Intrinsics.checkNotNullParameter(json, "json")
                json.asConverterFactory("application/json".toMediaType())
            }
            22 -> {
                val triple = StringTriple()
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
