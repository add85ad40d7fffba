/*
 * Resolves one dependency per instance, chosen by the integer id fixed at construction: each get
 * call reads the single source provider, casts its value to the type that id expects, and builds
 * or extracts the result. Ids cover a pass-through feature gate, an HTTP client around a logging
 * interceptor, wrappers over a context or payment API, DAOs read from the app database, the Room
 * database itself, a cached media data source factory, and Retrofit service interfaces. A source
 * whose value does not match the id fails with a ClassCastException when get runs. No result is
 * kept between calls, apart from the video cache held in VideoCache.
 */
package app.di7

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.room.Room
import api.AmlPasswordApi
import api.AuthApi
import api.ChallengeApi
import api.FingerprintMarketingApi
import api.OperationAccessApi
import api.PasscodeApi
import api.PasswordOtpApi
import api.PushNotificationApi
import api.SubscriptionApi
import api.UserAcquisitionApi
import app.db.migrations.DbMigration
import app.features.FeatureGate
import app.network.headers.UserAgentInterceptor
import app.keyboard.ResourcesProvider
import cache.VideoCache
import com.jalronex.domain.database.AppDatabase
import dagger.internal.Preconditions
import device.HardwareIDProvider
import extra.ExtraApi
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import app.di5.Provider2
import payment.session.api.PaymentSessionApi
import payment.session.client.ApiClient
import retrofit2.Retrofit

/**
 * The id never changes, so an instance always yields the same kind of object, and source must
 * supply the type that id's branch casts to.
 */
class ProviderFactory(
    module: Any?,
    private val source: Provider2<*>,
    private val id: Int
) : Provider2<Any> {
    override fun get(): Any = when (id) {
        0 -> {
            val gate = source.get() as FeatureGate
            // checkNotNullFromProvides throws a NullPointerException if the value is null, so a
            // missing gate fails here rather than later in the code that uses it.
            Preconditions.checkNotNullFromProvides(gate)
            gate
        }
        1 -> {
            val loggingInterceptor = source.get() as HttpLoggingInterceptor
            // A new client is built on every call. Application interceptors run in the order they
            // are added, so the logging interceptor sees each request after UserAgentInterceptor
            // has handled it.
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(UserAgentInterceptor(2))
            val unit = TimeUnit.SECONDS
            // Connect and read time out after 30 seconds, while writes get 50 seconds.
            builder.connectTimeout(30L, unit)
            builder.readTimeout(30L, unit)
            builder.writeTimeout(50L, unit)
            // Listing only HTTP/1.1 stops the client from negotiating HTTP/2 with any server.
            builder.protocols(listOf(Protocol.HTTP_1_1))
            builder.addInterceptor(loggingInterceptor)
            builder.build()
        }
        2 -> ApiClient(source.get() as PaymentSessionApi)
        3 -> ResourcesProvider(source.get() as Context)
        4 -> HardwareIDProvider(source.get() as Context)
        5 -> {
            // Cases 5 through 16 each take the database from source and return one of its DAO
            // accessors, failing with a NullPointerException if the accessor returns null.
            val dao = (source.get() as AppDatabase).dao4()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        6 -> {
            val dao = (source.get() as AppDatabase).databaseAccess()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        7 -> {
            val dao = (source.get() as AppDatabase).cryptoAssetDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        8 -> {
            val dao = (source.get() as AppDatabase).dao3()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        9 -> {
            val dao = (source.get() as AppDatabase).dao5()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        10 -> {
            val dao = (source.get() as AppDatabase).dao6()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        11 -> {
            val dao = (source.get() as AppDatabase).dao7()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        12 -> {
            val dao = (source.get() as AppDatabase).dao8()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        13 -> {
            val dao = (source.get() as AppDatabase).dao9()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        14 -> {
            val dao = (source.get() as AppDatabase).dao10()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        15 -> {
            val dao = (source.get() as AppDatabase).dao11()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        16 -> {
            val dao = (source.get() as AppDatabase).dao12()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        17 -> {
            val context = source.get() as Context
            // Each call builds a new database instance over the file named database. The
            // migrations form a chain of single steps from version 1 to 23, and Room applies them
            // in sequence on upgrade; a version 20 database, for example, runs 20 to 21, 21 to 22,
            // then 22 to 23.
            Room.databaseBuilder(context, AppDatabase::class.java, "database")
                .addMigrations(
                    DbMigration(1, 2, 10), DbMigration(2, 3, 14), DbMigration(3, 4, 15), DbMigration(4, 5, 16),
                    DbMigration(5, 6, 17), DbMigration(6, 7, 18), DbMigration(7, 8, 19), DbMigration(8, 9, 20),
                    DbMigration(9, 10, 21), DbMigration(10, 11, 0), DbMigration(11, 12, 1), DbMigration(12, 13, 2),
                    DbMigration(13, 14, 3), DbMigration(14, 15, 4), DbMigration(15, 16, 5), DbMigration(16, 17, 6),
                    DbMigration(17, 18, 7), DbMigration(18, 19, 8), DbMigration(19, 20, 9), DbMigration(20, 21, 11),
                    DbMigration(21, 22, 12), DbMigration(22, 23, 13)
                )
                .build()
        }
        18 -> {
            val context = source.get() as Context
            // The lock serializes cache creation, because Media3 refuses a second SimpleCache over
            // the same directory, so two concurrent first calls must not both build one.
            synchronized(VideoCache.lock) {
                // The player cache is created once and shared
                var cache = VideoCache.cache
                if (cache == null) {
                    // Cached media lives under an exoplayer folder inside the app's cache
                    // directory.
                    val file = File(context.cacheDir, "exoplayer")
                    cache = SimpleCache(
                        file,
                        NoOpCacheEvictor(),
                        StandaloneDatabaseProvider(context.applicationContext)
                    )
                    VideoCache.cache = cache
                }
                // A new factory is made on each call, but every factory shares the single cache
                // stored in VideoCache.
                val factory = CacheDataSource.Factory()
                // Cached data is read back through the file data source, and misses go upstream to
                // a DefaultDataSource that uses the HTTP factory below for network URIs.
                factory.setCacheReadDataSourceFactory(FileDataSource.Factory())
                factory.setCache(cache)
                val httpFactory = DefaultHttpDataSource.Factory()
                httpFactory.setUserAgent("PrefetchAgent")
                factory.setUpstreamDataSourceFactory(DefaultDataSource.Factory(context, httpFactory))
                factory
            }
        }
        19 -> {
            // Cases 19 through 28 each ask the Retrofit instance from source to implement one
            // service interface, with the same null check as the DAO cases.
            val api = (source.get() as Retrofit).create(PasswordOtpApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        20 -> {
            val api = (source.get() as Retrofit).create(UserAcquisitionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        21 -> {
            val api = (source.get() as Retrofit).create(AmlPasswordApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        22 -> {
            val api = (source.get() as Retrofit).create(PushNotificationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        23 -> {
            val api = (source.get() as Retrofit).create(AuthApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        24 -> {
            val api = (source.get() as Retrofit).create(SubscriptionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        25 -> {
            val api = (source.get() as Retrofit).create(ChallengeApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        26 -> {
            val api = (source.get() as Retrofit).create(ExtraApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        27 -> {
            val api = (source.get() as Retrofit).create(FingerprintMarketingApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        28 -> {
            val api = (source.get() as Retrofit).create(OperationAccessApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        else -> {
            // Any id outside 0 to 28, negative ids included, ends up here and yields the passcode
            // API.
            val api = (source.get() as Retrofit).create(PasscodeApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
    }
}
