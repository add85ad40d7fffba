package app.di7

import android.content.Context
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
import app.providers.DirectoriesProvider
import app.keyboard.ResourcesProvider
import cache.VideoCache
import com.jalronex.domain.database.AppDatabase
import extra.ExtraApi
import gr.H_2
import gr.I_2
import gr.J_2
import java.io.File
import java.util.concurrent.TimeUnit
import app.di5.Provider2
import payment.session.api.PaymentSessionApi
import payment.session.client.ApiClient
import retrofit2.Retrofit
import app.http2.e_2
import vr.c_2

/**
 * Builds the dependency selected by id from whatever source returns. Each branch casts source to a
 * fixed type, so a source of another type fails with ClassCastException when get runs.
 */
class ProviderFactory(
    module: Any?,
    private val source: Provider2<*>,
    private val id: Int
) : Provider2<Any> {
    /**
     * Nothing is cached here except the id 18 video cache. Every other call builds a new object.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val gate = source.get() as FeatureGate
            e_2.c(gate)
            gate
        }
        1 -> {
            // Sets timeouts of 30, 30 and 50 seconds and allows HTTP/1.1 as the only protocol. The
            // user agent interceptor is added before the logging one.
            val loggingInterceptor = source.get() as c_2
            val builder = H_2()
            builder.a(UserAgentInterceptor(2))
            val unit = TimeUnit.SECONDS
            builder.c(30L, unit)
            builder.e(30L, unit)
            builder.f(50L, unit)
            builder.d(listOf(J_2.HTTP_1_1))
            builder.a(loggingInterceptor)
            I_2(builder)
        }
        2 -> ApiClient(source.get() as PaymentSessionApi)
        3 -> ResourcesProvider(source.get() as Context)
        4 -> DirectoriesProvider(source.get() as Context)
        5 -> {
            // Ids 5 to 16 each return one DAO from the AppDatabase that source provides.
            val dao = (source.get() as AppDatabase).historyDao()
            e_2.c(dao)
            dao
        }
        6 -> {
            val dao = (source.get() as AppDatabase).cryptoAssetDao()
            e_2.c(dao)
            dao
        }
        7 -> {
            val dao = (source.get() as AppDatabase).databaseAccess()
            e_2.c(dao)
            dao
        }
        8 -> {
            val dao = (source.get() as AppDatabase).favoriteDao()
            e_2.c(dao)
            dao
        }
        9 -> {
            val dao = (source.get() as AppDatabase).lessonDao()
            e_2.c(dao)
            dao
        }
        10 -> {
            val dao = (source.get() as AppDatabase).messageDao()
            e_2.c(dao)
            dao
        }
        11 -> {
            val dao = (source.get() as AppDatabase).notificationDao()
            e_2.c(dao)
            dao
        }
        12 -> {
            val dao = (source.get() as AppDatabase).playlistDao()
            e_2.c(dao)
            dao
        }
        13 -> {
            val dao = (source.get() as AppDatabase).progressDao()
            e_2.c(dao)
            dao
        }
        14 -> {
            val dao = (source.get() as AppDatabase).searchDao()
            e_2.c(dao)
            dao
        }
        15 -> {
            val dao = (source.get() as AppDatabase).settingsDao()
            e_2.c(dao)
            dao
        }
        16 -> {
            val dao = (source.get() as AppDatabase).userDao()
            e_2.c(dao)
            dao
        }
        17 -> {
            val context = source.get() as Context
            // Each call builds a new AppDatabase in the file "database". Migrations go from
            // version 1 to 23 in single steps. A higher schema version needs a matching
            // DbMigration here, or Room cannot open the upgraded database.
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
            // The lock makes check-and-create atomic, so two callers cannot both see null and
            // build two caches on the same "exoplayer" directory.
            synchronized(VideoCache.lock) {
                // The player cache is created once and shared
                var cache = VideoCache.cache
                if (cache == null) {
                    val file = File(context.cacheDir, "exoplayer")
                    cache = n3.s_2(
                        file,
                        n3.q_2(),
                        l3.a_2(context.applicationContext, "exoplayer_internal.db", null, 1)
                    )
                    VideoCache.cache = cache
                }
                // A new factory is made on each call, but all of them share the one cache.
                val factory = n3.e_2()
                factory.b = m3.r_2()
                factory.a = cache
                val httpFactory = K1.f_2(7, 0.toByte())
                httpFactory.e = "PrefetchAgent"
                factory.c = m3.m(context, httpFactory)
                factory
            }
        }
        19 -> {
            // Ids 19 to 28 and the else branch create API services from the same Retrofit
            // instance.
            val api = (source.get() as Retrofit).create(PasswordOtpApi::class.java)
            e_2.c(api)
            api
        }
        20 -> {
            val api = (source.get() as Retrofit).create(UserAcquisitionApi::class.java)
            e_2.c(api)
            api
        }
        21 -> {
            val api = (source.get() as Retrofit).create(AmlPasswordApi::class.java)
            e_2.c(api)
            api
        }
        22 -> {
            val api = (source.get() as Retrofit).create(PushNotificationApi::class.java)
            e_2.c(api)
            api
        }
        23 -> {
            val api = (source.get() as Retrofit).create(AuthApi::class.java)
            e_2.c(api)
            api
        }
        24 -> {
            val api = (source.get() as Retrofit).create(SubscriptionApi::class.java)
            e_2.c(api)
            api
        }
        25 -> {
            val api = (source.get() as Retrofit).create(ChallengeApi::class.java)
            e_2.c(api)
            api
        }
        26 -> {
            val api = (source.get() as Retrofit).create(ExtraApi::class.java)
            e_2.c(api)
            api
        }
        27 -> {
            val api = (source.get() as Retrofit).create(FingerprintMarketingApi::class.java)
            e_2.c(api)
            api
        }
        28 -> {
            val api = (source.get() as Retrofit).create(OperationAccessApi::class.java)
            e_2.c(api)
            api
        }
        else -> {
            // Any id not matched above, including negative ids and ids above 28, ends here and
            // yields PasscodeApi.
            val api = (source.get() as Retrofit).create(PasscodeApi::class.java)
            e_2.c(api)
            api
        }
    }
}
