/*
 * Supplies country phone data from the phone mediator and reads single string values out of JSON
 * raw resources. The country lookup falls back to the locale lookup when no country is given, and
 * that in turn falls back to the first listed phone; the raw read runs on the IO dispatcher.
 */
package app.account

import com.jalronex.domain.enums.country.CountryCode

import com.jalronex.domain.mediators.getPhones
import android.content.Context
import app.dispatchers.AppDispatchers
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalronex.domain.entities.data.phone.PhoneData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.PhoneMediator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PhoneDataSource(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val phoneMediator: PhoneMediator,
    private val context: Context,
    private val dispatchersProvider: AppDispatchers
) : BaseMediator(authMediator, serverStatusRepository) {
    /**
     * Built on the first loadRawEntry call and reused after that.
     */
    private val gson by lazy { Gson() }

    /** The phone data of [countryCode]; without one, the locale's as [getPhoneData] gives it. */
    suspend fun getPhoneData(countryCode: CountryCode?): PhoneData =
        if (countryCode == null) getPhoneData() else phoneMediator.getPhones().first().first { it.countryCode == countryCode }

    /** The verification screen's name for [loadRawEntry]: the phone mask of the country [slug] from raw JSON [raw]. */
    suspend fun triggerSubscriptionForFlow(raw: Int, slug: String): String = loadRawEntry(raw, slug)

    suspend fun getPhoneData(): PhoneData {
        val phones = phoneMediator.getPhones().first()
        // Uses the locale match first, then the list's first entry, which throws
        // NoSuchElementException if the list is empty.
        return phoneMediator.getPhoneDataByLocale() ?: phones.first()
    }

    suspend fun loadRawEntry(raw: Int, slug: String): String = withContext(dispatchersProvider.io) {
        val entry = context.resources.openRawResource(raw).bufferedReader().use {
                bufferedReader -> bufferedReader.readText()
        }
        // Reads the top-level value under slug; a missing slug makes getAsJsonPrimitive return
        // null, so asString then throws.
        val jobj = gson.fromJson(entry, JsonObject::class.java).getAsJsonPrimitive(slug).asString
        jobj
    }
}
