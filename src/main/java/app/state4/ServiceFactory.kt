/*
 * Builds one object for the numeric id fixed at construction each time get is called. The objects
 * are this package's state holders, coroutine dispatchers, JSON converters, the HTTP client and
 * its logging interceptor, and a Moshi instance with payment adapters. Feature flags, analytics
 * and identity services are built here too, with a certificate-pinning interceptor as the
 * fallback. The factory keeps no state besides the id, so caching the results is up to the caller.
 */
package app.state4

import app.di5.Provider2

import app.session.SessionAdapterFactory
import app.events8.FirebaseEventLogger
import com.garvatro.components.core.network.adapter.DeclineReasonAdapter
import com.garvatro.components.core.network.adapter.ErrorResponseAdapter
import com.garvatro.components.core.network.adapter.PaymentMethodNameAdapter
import com.garvatro.components.core.network.adapter.PaymentStatusAdapter
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.PaymentAction
import app.ui.viewmodel.InputValidator
import app.ui.viewmodel.LogManager
import app.ui.viewmodel.PasswordHasher
import app.events9.EventSink
import fakeanalytics.FakeAnalyticsProviders
import session.CredentialStore as FakeIdentity
import fakeidentity.FakeIdentityProviders
import app.features.FeatureGate
import app.analytics2.CustomerIoIdentity
import app.network.headers.UserAgentInterceptor
import dagger.internal.Preconditions
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.wallet.overview.WalletMapper2
import app.errors2.CertificatePinInterceptor
import app.analytics3.JsonEventSerializer
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

public class ServiceFactory(val factoryId: Int) : Provider2<Any> {

    /**
     * The owner argument is dropped; only factoryId picks what get builds.
     */
    constructor(factoryId: Int, owner: Any?) : this(factoryId)

    /**
     * One when expression picks the branch; any id without its own branch, such as 29 or -1, gets
     * a new CertificatePinInterceptor.
     */
    override fun get(): Any {
        // Ids 0, 3-7 and 13 build the graph's no-argument state holders of this package; which id
        // gives which holder is not named by any caller (app.di reaches them through
        // config.ConfigDefaults and ErrorCodes): the order follows the holders' uses (history cache,
        // network flag, password form, phone, profile, fiat wallet, wallet list).
        when (factoryId) {
            0 -> return ConcurrentCacheHolder()
            // Ids 1, 2 and 8 to 12 give this package's caches and registries, and 14 to 17 give
            // the view-model helpers, each newly built per call.
            1 -> return IbanCache()
            2 -> return LivenessTokenCache().apply { token = "" }
            3 -> return ClosedFlag()
            4 -> return AuthFormState()
            5 -> return NullableStateHolderB()
            6 -> return PairStateHolder()
            7 -> return FlagStateHolder()
            8 -> return RateFlowRegistry()
            9 -> return StakingRenewalStore()
            10 -> return TransactionCache()
            // Both text fields start empty.
            11 -> return FieldPair().apply { keyText = ""; valueText = "" }
            12 -> return ValuePresenceChecker()
            13 -> return ListEventHolder()
            14 -> return PasswordHasher()
            15 -> return LogManager()
            16 -> return InputValidator()
            17 -> return EventSink()
            // The shared Dispatchers.Default object is checked for null and then returned as is.
            18 -> {
                val dispatcher = Dispatchers.Default
                Preconditions.checkNotNullFromProvides(dispatcher)
                return dispatcher
            }
            19 -> {
                // The IO dispatcher gets the same null check and is handed out unchanged.
                val dispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(dispatcher)
                return dispatcher
            }
            20 -> {
                // WalletMapper2 with id 21 serves as the Json builder action; each call builds a
                // separate Json, so ids 20 and 21 never share one.
                val json = Json { WalletMapper2(21).invoke(this) }
                val mediaType = "application/json".toMediaType()
                // Retrofit uses this factory to read and write bodies as application/json.
                val factory = json.asConverterFactory(mediaType)
                return factory
            }
            21 -> {
                val json = Json { WalletMapper2(21).invoke(this) }
                // Same Json setup as id 20, wrapped for event serialization instead of Retrofit.
                return JsonEventSerializer(json)
            }
            22 -> {
                val builder = OkHttpClient.Builder()
                // As an application interceptor it runs once per call, before OkHttp's redirects
                // and retries.
                builder.addInterceptor(UserAgentInterceptor(2))
                val unit = TimeUnit.SECONDS
                // Connect and read allow 30 seconds; write allows 50.
                builder.connectTimeout(30L, unit)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(50L, unit)
                // Offering only HTTP/1.1 keeps connections from negotiating HTTP/2.
                builder.protocols(listOf(Protocol.HTTP_1_1))
                return builder.build()
            }
            23 -> {
                val interceptor = HttpLoggingInterceptor()
                // The level is set to NONE before the interceptor is handed out.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                return interceptor
            }
            24 -> {
                // Moshi consults adapters in the order they were added, so the custom ones below
                // win over KotlinJsonAdapterFactory, which goes in last.
                val builder = Moshi.Builder()
                builder.add(SessionAdapterFactory())
                builder.add(df.f_2(7))
                builder.add(DeclineReasonAdapter())
                builder.add(PaymentStatusAdapter())
                builder.add(PaymentMethodNameAdapter())
                builder.add(ErrorResponseAdapter())

                // The first polymorphic factory picks the PayPaymentSessionResponse subclass from
                // the "status" field: "Action Required", "Approved" or "Declined". With no default
                // set, any other label fails to parse.
                val emptyList = Collections.EMPTY_LIST
                if (emptyList.contains("Action Required")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val newLabels = ArrayList(emptyList)
                newLabels.add("Action Required")

                val newClasses = ArrayList(emptyList)
                newClasses.add(PayPaymentSessionResponse.ActionRequired::class.java)
                // The library's of(base, key) starts from empty lists; its first withSubtype adds the
                // pair at index 0 of newLabels / newClasses.
                builder.add(
                    PolymorphicJsonAdapterFactory.of(PayPaymentSessionResponse::class.java, "status")
                        .withSubtype(newClasses[0] as Class<out PayPaymentSessionResponse>, newLabels[0] as String)
                        .withSubtype(PayPaymentSessionResponse.Approved::class.java, "Approved")
                        .withSubtype(PayPaymentSessionResponse.Declined::class.java, "Declined")
                )

                if (emptyList.contains("redirect")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val redirectLabels = ArrayList(emptyList)
                redirectLabels.add("redirect")

                val redirectClasses = ArrayList(emptyList)
                redirectClasses.add(PaymentAction.Redirect::class.java)
                // Payment actions are told apart by "type": "redirect" gives Redirect and "3ds"
                // gives ThreeDS; an unknown type fails to parse.
                builder.add(
                    PolymorphicJsonAdapterFactory.of(PaymentAction::class.java, "type")
                        .withSubtype(redirectClasses[0] as Class<out PaymentAction>, redirectLabels[0] as String)
                        .withSubtype(PaymentAction.ThreeDS::class.java, "3ds")
                )
                // Reflection-based adapters only handle Kotlin types that no earlier adapter
                // claimed.
                builder.add(KotlinJsonAdapterFactory())
                return builder.build()
            }
            25 -> {
                val value = G9.c_2.a.value as G9.c_2
                Preconditions.checkNotNullFromProvides(value)
                return value
            }
            // Both feature lists start empty.
            26 -> return FeatureGate().apply { supportedFeatures = emptyList(); betaFeatures = emptyList() }
            27 -> {
                // Callers receive the Firebase logger.
                val realImpl = FirebaseEventLogger()
                val fakeImpl = FakeAnalyticsProviders.eventSinkProvider.get() as EventSink
                return realImpl
            }
            28 -> {
                // Callers receive the Customer.io identity.
                val realImpl = CustomerIoIdentity()
                val fakeImpl = FakeIdentityProviders.identityProvider.get() as FakeIdentity
                return realImpl
            }
            else -> return CertificatePinInterceptor()
        }
    }
}
