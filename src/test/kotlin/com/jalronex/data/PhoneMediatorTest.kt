/*
 * Builds a PhoneMediator through its generated factory from real MetaRepository and
 * AuthRepositoryImpl instances that talk to a SignedInBackend, with a Room database from the
 * provider graph behind the local phone data. Each call to mediator() builds a fresh set of
 * objects on the backend's client, with an interceptor that stamps every request with a French
 * Accept-Language. One test checks the IP-based phone code, and the other checks that a
 * language-only default locale yields none. The database and the backend are closed after each
 * test.
 */
package com.jalronex.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.AmlPasswordApi
import api.AuthApi
import api.PasswordOtpApi
import api.ReferenceDataApi
import apiv2.AuthV2Api
import app.datetime.DateTime
import app.di.api.DependencyFactory
import app.di5.InstanceFactory
import app.di5.Provider2
import app.di7.ProviderFactory
import app.dispatchers.AppDispatchers
import app.repository.AuthRepositoryImpl
import app.repository.MetaRepository
import app.repository.ProviderSwitchFactory
import app.ui2.ServiceFactory
import backend.SignedInBackend
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.AuthMapper
import com.jalronex.data.mappers.CountryMapper
import com.jalronex.data.mappers.OtpMapper
import com.jalronex.data.mappers.PasswordMapper
import com.jalronex.data.mappers.PhoneMapper
import com.jalronex.data.mappers.PhoneMapper_Factory
import com.jalronex.data.mappers.ServerStatusMapper
import com.jalronex.data.mediators.PhoneMediatorImpl_Factory
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.database.AppDatabase
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.mediators.PhoneMediator
import config.ConfigDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location.LocationProviderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import service.ServiceType
import java.util.Locale

/** The phone mediator as its factory builds it, on the graph's phone repository slots, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneMediatorTest {

    private val backend = SignedInBackend("ann@example.org")
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The app database comes from the same ProviderFactory type the graph uses, fed the test
     * application context; stop closes it before the backend.
     */
    private val database = ProviderFactory(null, Provider2 { context }, 17).get() as AppDatabase

    @After
    fun stop() {
        database.close()
        backend.close()
    }

    @Test
    fun `the phone code offered first is the one of the country the auth service places the caller in`() = runBlocking {
        // The `!!` makes a null result fail the test with an exception rather than an assertion.
        val phone = mediator().getPhoneDataByIp()!!
        assertEquals("FR" to "33", phone.countryCode.name to phone.callingCode)
    }

    @Test
    fun `a locale with no country offers no phone code by locale`() = runBlocking {
        val locale = Locale.getDefault()
        // Locale.setDefault is process-wide, so the previous default is saved first and restored
        // in finally even when the assertion fails.
        Locale.setDefault(Locale("en"))
        try {
            assertNull(mediator().getPhoneDataByLocale())
        } finally {
            Locale.setDefault(locale)
        }
    }

    private fun mediator(): PhoneMediator {
        // The caller's locale is French: the auth service reports FR.
        val client = backend.client.newBuilder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Accept-Language", "fr-FR").build()) }.build()
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()
        fun <T> api(type: ServiceType, api: Class<T>): T = ServiceFactory(client, Environment.PROD.baseUrl).createService(gson, type).create(api)
        // Unconfined dispatchers run the mediator's and repository's coroutine hops on the
        // caller's thread, so runBlocking sees the results directly.
        val dispatchers = object : AppDispatchers { override val main = Dispatchers.Unconfined; override val io = Dispatchers.Unconfined }
        val meta = MetaRepository(dispatchers, api(ServiceType.META, ReferenceDataApi::class.java), CountryMapper(), PhoneMapper(), ServerStatusMapper())
        val auth = AuthRepositoryImpl(
            api(ServiceType.AUTH, AuthApi::class.java), api(ServiceType.AUTH, AuthV2Api::class.java),
            api(ServiceType.AUTH, PasswordOtpApi::class.java), api(ServiceType.AUTH, AmlPasswordApi::class.java),
            OtpMapper(), AuthMapper(), PasswordMapper(),
        )
        // The local phone slot reads from this test's database through PhoneMapper's generated
        // factory; the line below pairs it with the remote MetaRepository.
        val phoneLocal = ProviderSwitchFactory(ProviderFactory(null, Provider2 { database }, 11), PhoneMapper_Factory.create(), 0)
        val phones = DependencyFactory(InstanceFactory.of(meta), phoneLocal, ConfigDefaults.PHONE_STATE, 13)
        // The mediator gets the dispatchers, the combined phone sources, the auth repository and a
        // LocationProviderImpl on the test context, each wrapped as a provider.
        return PhoneMediatorImpl_Factory.create(
            InstanceFactory.of(dispatchers), phones, InstanceFactory.of(auth), InstanceFactory.of(LocationProviderImpl(context)),
        ).get() as PhoneMediator
    }
}
