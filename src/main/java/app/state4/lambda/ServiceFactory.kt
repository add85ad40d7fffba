package app.state4.lambda

import app.di5.Provider2
import app.events8.FirebaseEventLogger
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
import java.util.concurrent.TimeUnit
import app.state4.AuthFormState
import app.state4.ClosedFlag
import app.state4.ConcurrentCacheHolder
import app.state4.FieldPair
import app.state4.FlagStateHolder
import app.state4.IbanCache
import app.state4.ListEventHolder
import app.state4.LivenessTokenCache
import app.state4.NullableStateHolderB
import app.state4.PairStateHolder
import app.state4.RateFlowRegistry
import app.state4.StakingRenewalStore
import app.state4.TransactionCache
import app.state4.ValuePresenceChecker

/**
 * The project cases of app.state4.ServiceFactory (that merged class stays out: its cases 24 and 25
 * are the payment SDK's own DI, its network Moshi with an SDK adapter factory and an SDK singleton,
 * neither in the tree). Same ids, same bodies: 0-17 the graph's state holders and helpers, 18/19
 * the dispatchers, 20-23 the JSON converter, event serializer, HTTP client and logging interceptor,
 * 26-28 the feature gate and the analytics/identity sinks; any id above 28 the certificate pinning.
 */
public class ServiceFactory(val factoryId: Int) : Provider2<Any> {

    /**
     * owner is accepted but not kept; only factoryId decides what get() returns.
     */
    constructor(factoryId: Int, owner: Any?) : this(factoryId)

    override fun get(): Any {
        when (factoryId) {
            0 -> return ConcurrentCacheHolder()
            1 -> return IbanCache()
            // Starts with an empty token, which getTokenData treats as absent.
            2 -> return LivenessTokenCache().apply { token = "" }
            3 -> return ClosedFlag()
            4 -> return AuthFormState()
            5 -> return NullableStateHolderB()
            6 -> return PairStateHolder()
            7 -> return FlagStateHolder()
            8 -> return RateFlowRegistry()
            9 -> return StakingRenewalStore()
            10 -> return TransactionCache()
            // Both texts start empty rather than unset.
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
                val dispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(dispatcher)
                return dispatcher
            }
            20 -> {
                val json = Json { WalletMapper2(21).invoke(this) }
                // The JSON instance is paired with the "application/json" media type.
                val mediaType = "application/json".toMediaType()
                return json.asConverterFactory(mediaType)
            }
            21 -> {
                val json = Json { WalletMapper2(21).invoke(this) }
                return JsonEventSerializer(json)
            }
            22 -> {
                // Three timeouts in seconds: 30, 30 and 50. The protocol list holds only HTTP_1_1.
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(UserAgentInterceptor(2))
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(30L, unit)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(50L, unit)
                builder.protocols(listOf(Protocol.HTTP_1_1))
                return builder.build()
            }
            23 -> {
                val interceptor = HttpLoggingInterceptor()
                // The level is set to NONE before the interceptor is handed out.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                return interceptor
            }
            // 24 and 25 are the payment SDK's own network Moshi and singleton (library code, not copied).
            24, 25 -> throw IllegalArgumentException("ServiceFactory $factoryId is the payment SDK's, not the project's")
            // Both feature lists start empty.
            26 -> return FeatureGate().apply { supportedFeatures = emptyList(); betaFeatures = emptyList() }
            27 -> {
                val realImpl = FirebaseEventLogger()
                val fakeImpl = FakeAnalyticsProviders.eventSinkProvider.get() as EventSink
                // Only the FirebaseEventLogger instance is returned.
                return realImpl
            }
            28 -> {
                val realImpl = CustomerIoIdentity()
                val fakeImpl = FakeIdentityProviders.identityProvider.get() as FakeIdentity
                // Only the CustomerIoIdentity instance is returned.
                return realImpl
            }
            else -> return CertificatePinInterceptor()
        }
    }
}
