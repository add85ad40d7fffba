/*
 * Supplies core networking and formatting values from one ValueProvider whose output type depends
 * on the id. Ids 0 and 2 cast it to Retrofit and create the ConversationsApi and SupportApi
 * interfaces. Id 1 casts it to Json for a converter factory, and any other id casts it to Context
 * and returns a Boolean. A container of the wrong type throws ClassCastException on the first get.
 */
package app.di.core

import android.content.Context
import android.text.format.DateFormat
import app.conversation.ConversationsApi
import app.di5.Provider2
import dagger.internal.Preconditions
import app.support.SupportApi
import app.util.provider.ValueProvider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class CoreServicesFactory : Provider2<Any?> {
    @JvmField
    val id: Int

    @JvmField
    val container: ValueProvider

    // The leading argument is ignored.
    constructor(unused: Any?, container: ValueProvider, id: Int) {
        this.id = id
        this.container = container
    }

    /**
     * Fixes id 1, so this form always produces the JSON converter factory.
     */
    constructor(container: ValueProvider) {
        this.id = 1
        this.container = container
    }

    override fun get(): Any {
        return when(id) {
            0 -> {
                val api: ConversationsApi = (container.get() as Retrofit).create(ConversationsApi::class.java)
                Preconditions.checkNotNull(api)
                api
            }
            1 -> {
                // The converter factory reads and writes application/json with the container's Json.
                val json = container.get() as Json
                json.asConverterFactory("application/json".toMediaType())
            }
            2 -> {
                val api: SupportApi = (container.get() as Retrofit).create(SupportApi::class.java)
                Preconditions.checkNotNull(api)
                api
            }
            else -> {
                val context = container.get() as Context
                // is24HourFormat reports whether the device is set to show 24-hour time. The
                // Boolean is read on every get, so a later call reflects a changed setting.
                DateFormat.is24HourFormat(context)
            }
        }
    }
}
