/*
 * Exercises remote data sources built on real Retrofit APIs from ServiceFactory, all sharing a
 * SignedInBackend's client and a Gson with the DateTime adapter. The sources cover agreement
 * texts, consents, the password change flow, e-mail change, geofencing and country by IP. Each
 * test builds only the sources it needs. Several tests read back what the backend recorded, such
 * as the codes it sent or the account's e-mail, to show the call reached it. The backend is closed
 * after every test.
 */
package com.jalronex.data

import android.app.Application
import api.AmlPasswordApi
import api.AuthApi
import api.ConsentApi
import api.PasswordOtpApi
import apiv2.AuthV2Api
import app.datetime.DateTime
import api.ReferenceDataApi
import app.dispatchers.AppDispatchers
import app.rates2.MetaAuthRepository
import app.provider.UuidProvider
import app.repository.AuthRepositoryImpl
import app.repository.ConsentRemoteDataSourceImpl
import app.repository.MetaRepository
import app.repository.PasswordRepository
import app.rates2.PasswordRepository as PasswordFlow
import app.secureprefs.AppPreferences
import app.secureprefs.KeyStorage
import app.secureprefs.MemoryKeyStoreProvider
import app.state4.AuthFormState
import app.state4.LivenessTokenCache
import app.state4.StringTriple
import java.security.Security
import app.repository.ProfileRepository
import api.EddTokenApi
import api.ProfileApi
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.data.mappers.ProfileInfoMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.domain.enums.aml.AmlStatus
import com.jalronex.domain.enums.profile.ProfileSectionType
import api.PasswordSessionApi
import app.repository.ConsentRepositoryImpl
import app.ui2.ServiceFactory
import app.util3.AppLocaleProvider
import backend.SignedInBackend
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.AuthMapper
import com.jalronex.data.mappers.CountryMapper
import com.jalronex.data.mappers.PhoneMapper
import com.jalronex.data.mappers.ServerStatusMapper
import com.jalronex.data.mediators.CountryMediatorImpl
import com.jalronex.data.mappers.ConsentMapper
import com.jalronex.data.mappers.OtpMapper
import com.jalronex.data.mappers.PasswordMapper
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse.AgreementType
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import com.jalronex.domain.enums.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.ServiceType

/** The auth and agreements remote sources, on their real Retrofit APIs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteSourcesTest {

    private val backend = SignedInBackend("ann@example.org")
    private val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()

    @After
    fun stop() = backend.close()

    /**
     * Every API goes through backend.client, and the ServiceType picks which service the API is
     * built for.
     */
    private fun <T> api(type: ServiceType, api: Class<T>): T =
        ServiceFactory(backend.client, Environment.PROD.baseUrl).createService(gson, type).create(api)

    @Test
    fun `agreement texts are fetched for the requested types, in their order`() = runBlocking {
        val source = ConsentRepositoryImpl(
            api(ServiceType.CONSENT, ConsentApi::class.java), ConsentMapper(),
            AppLocaleProvider(RuntimeEnvironment.getApplication()),
        )
        val texts = source.getAgreementsContent(listOf(AgreementType.TERMS_OF_USE_STAKING, AgreementType.BEST_EXECUTION_POLICY))
        // The texts come back in the order the types were asked for, and that order here is not
        // alphabetical.
        assertEquals(listOf(AgreementType.TERMS_OF_USE_STAKING, AgreementType.BEST_EXECUTION_POLICY), texts.map { it.agreementType })
    }

    @Test
    fun `a consent given is sent under a new id and read back among the user's consents`() = runBlocking {
        // A fixed generateUuid makes the consent id predictable, so the returned ConsentData can
        // be compared as a whole.
        val ids = object : UuidProvider { override fun generateUuid() = "consent-1"; override fun getDeviceInfo() = "device-1" }
        val source = ConsentRemoteDataSourceImpl(
            api(ServiceType.CONSENT, ConsentApi::class.java), ConsentMapper(), ids, AppLocaleProvider(RuntimeEnvironment.getApplication()),
        )
        val user = backend.account.userUuid
        assertEquals(ConsentData("consent-1", ConsentType.MARKETING, ChannelType.EMAIL), source.postConsentsForUser(user, ConsentType.MARKETING, ChannelType.EMAIL))
        // Reading the user's consents back shows the backend stored the post rather than only
        // echoing it.
        assertEquals(listOf(ConsentType.MARKETING to ChannelType.EMAIL), source.getConsents(user).map { it.consentType to it.channelType })
    }

    @Test
    fun `a password change goes through the current password and a mailed code, each step kept for the next, and gives new tokens`() = runBlocking {
        // The key store providers are swapped before AppPreferences and KeyStorage are built
        // below, so these lines must stay ahead of that construction.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(MemoryKeyStoreProvider())
        val ids = object : UuidProvider { override fun generateUuid() = "id-1"; override fun getDeviceInfo() = "device-1" }
        val changes = PasswordRepository(
            api(ServiceType.AUTH, PasswordSessionApi::class.java), api(ServiceType.AUTH, AmlPasswordApi::class.java), ids, PasswordMapper(),
        )
        // PasswordFlow holds the state between steps, so the five calls below must run in this
        // order: session, current password, code session, code, new password.
        val flow = PasswordFlow(StringTriple(), AuthFormState(), changes, ids,
            AppPreferences(RuntimeEnvironment.getApplication(), "Preferences", KeyStorage()), LivenessTokenCache())
        flow.createPasswordSession()
        flow.checkPassword("secret123")
        flow.createPasswordOtpSession()
        // The code is the last one the backend recorded as sent to the account's address, so it
        // can only be read after createPasswordOtpSession.
        flow.checkPasswordOtp(backend.state.lastCodeSentTo("ann@example.org")!!)
        val tokens = flow.submitPasswordOtp("newSecret456")
        assertTrue(tokens.accessToken.isNotEmpty() && tokens.refreshToken.isNotEmpty())
    }

    @Test
    fun `a new e-mail is sent a code and becomes the profile's once the code is approved`() = runBlocking {
        val source = ProfileRepository(
            api(ServiceType.PROFILE, ProfileApi::class.java), api(ServiceType.PROFILE, EddTokenApi::class.java),
            ProfileMapper(), ProfileInfoMapper(), ExchangeMapper(),
        )
        val profile = backend.account.profileUuid
        // The code goes to the new address, not the current one, and its otpUuid ties the approval
        // to this request.
        val otp = source.requestEmailOtp(profile, ProfileSectionType.EMAIL, "ann.new@example.org", "section-1")
        val code = backend.state.lastCodeSentTo("ann.new@example.org")!!
        assertEquals(AmlStatus.PASSED, source.approveProfileSection(profile, ProfileSectionType.EMAIL, code, otp.otpUuid).result)
        // Reading the backend's own account shows that the approval switched the e-mail.
        assertEquals("ann.new@example.org", backend.account.email)
    }

    /**
     * Builds a fresh auth source on each call, on the four auth APIs and their mappers.
     */
    private fun authSource() = AuthRepositoryImpl(
        api(ServiceType.AUTH, AuthApi::class.java), api(ServiceType.AUTH, AuthV2Api::class.java),
        api(ServiceType.AUTH, PasswordOtpApi::class.java), api(ServiceType.AUTH, AmlPasswordApi::class.java),
        OtpMapper(), AuthMapper(), PasswordMapper(),
    )

    @Test
    fun `the geofencing answer comes back from the auth service`() = runBlocking {
        // The assertion expects the backend's geofencing answer to report a detected VPN.
        assertEquals(true, authSource().getGeofencing(true).vpnDetected)
    }

    @Test
    fun `the caller's country is the one the auth service reports, with its details from the reference service`() = runBlocking {
        val meta = MetaRepository(
            object : AppDispatchers { override val main = Dispatchers.Unconfined; override val io = Dispatchers.Unconfined },
            api(ServiceType.META, ReferenceDataApi::class.java), CountryMapper(), PhoneMapper(), ServerStatusMapper(),
        )
        // CountryMediatorImpl reads through MetaAuthRepository, which is given both the
        // MetaRepository and a fresh auth source.
        val country = CountryMediatorImpl(MetaAuthRepository(meta, authSource())).getCountryDataByIp()
        val expected = backend.state.market.countries.first()
        // The expected country is the first in the backend's market list, compared by its alpha-2
        // and alpha-3 codes.
        assertEquals(listOf(expected.alpha2, expected.alpha3), listOf(country.code.name, country.alpha3Code))
    }
}
