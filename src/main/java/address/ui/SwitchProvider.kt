/*
 * Provides one value from a single InstanceFactory, using caseIndex to choose what to make of
 * holder.instance. Depending on the index, the value is wrapped in a style factory, use case or
 * holder, used to place a file under its cache directory, used to build an HTTP executor, or
 * returned as is. Several branches pass the value to ProvisionChecks.checkProvided and then return
 * it unchanged. Every branch casts holder.instance, so the holder must carry the type its index
 * expects.
 */
package address.ui

import android.app.Application
import android.content.Context
import app.auth.AuthInterceptor
import app.checks.ProvisionChecks
import app.checkout.error.Logger2
import app.di5.InstanceFactory
import app.di5.Provider
import app.flow.MutableValue
import app.payments.ui.ObjectStateFlowRepository
import app.theme.TitleStyleFactory
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils
import environment.EnvironmentHolder
import events.EventLogger
import http.ClientBuilder
import http.TaskExecutor
import http.TlsSpec
import httputil.Strings
import java.io.File
import java.util.concurrent.TimeUnit
import kitsettings.KitSettings
import app.rememberme.StateFlowHolder
import repository.SupportedSchemesRepository
import schemes.SchemeSupportUseCase
import sdksettings.SdkSettings
import wallet.ui.RememberMeComponentConfig

class SwitchProvider : Provider {
    @JvmField
    val caseIndex: Int

    @JvmField
    val holder: InstanceFactory

    // The first argument is accepted but not kept.
    constructor(module: Any?, holder: InstanceFactory, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.holder = holder
    }

    /**
     * Fixes caseIndex at 0, so get() builds a TitleStyleFactory from the holder's design tokens.
     */
    constructor(holder: InstanceFactory) {
        caseIndex = 0
        this.holder = holder
    }

    override fun get(): Any? {
        return when (caseIndex) {
            0 -> TitleStyleFactory(holder.instance as DesignTokens?)
            1 -> {
                val settingsValue = (holder.instance as SdkSettings).value
                ProvisionChecks.checkProvided(settingsValue)
                settingsValue
            }
            2 -> File(
                (holder.instance as Context).cacheDir,
                "zendesk.guidekit.android"
            )
            3 -> {
                // Here the holder carries a public key string, which is passed to the
                // AuthInterceptor added below.
                val publicKey = holder.instance as String
                val builder = ClientBuilder()
                val specs = listOf(TlsSpec.PREFERRED, TlsSpec.FALLBACK)
                // Changing the specs invalidates state derived from the previous ones.
                if (specs != builder.connectionSpecs) {
                    builder.specDerivedState = null
                }
                builder.connectionSpecs = Strings.immutableCopy(specs)
                builder.retryOnFailure = true
                val unit = TimeUnit.MILLISECONDS
                // Connect and read timeouts are 10000 ms, or 10 seconds each, while writes get 30
                // seconds.
                builder.connectTimeout(10000L, unit)
                builder.readTimeout(10000L, unit)
                builder.writeTimeout(30000L, unit)
                builder.addInterceptor(AuthInterceptor(publicKey))
                // Each get() with index 3 creates a new builder, and so a new executor.
                TaskExecutor(builder)
            }
            4 -> SchemeSupportUseCase(holder.instance as SupportedSchemesRepository)
            5 -> EnvironmentHolder(holder.instance as Environment)
            // Returns a Boolean from Utils.isRtl for the holder's Context, not an object.
            6 -> Utils.isRtl(holder.instance as Context)
            // Returns the stored function as is; the nullable cast lets a null function through.
            7 -> holder.instance as Function1<*, *>?
            8 -> {
                val onPayRememberMe = holder.instance as Function2<*, *, *>
                ProvisionChecks.checkProvided(onPayRememberMe)
                onPayRememberMe
            }
            9 -> EventLogger(holder.instance as Logger2)
            10 -> {
                val supportedSchemes = holder.instance as List<*>
                ProvisionChecks.checkProvided(supportedSchemes)
                supportedSchemes
            }
            11 -> {
                val supportedTypes = holder.instance as List<*>
                ProvisionChecks.checkProvided(supportedTypes)
                supportedTypes
            }
            12 -> ObjectStateFlowRepository(holder.instance as RememberMeComponentConfig?)
            13 -> StateFlowHolder(holder.instance as MutableValue)
            // Same result as index 0: a TitleStyleFactory built from design tokens that may be
            // null.
            14 -> TitleStyleFactory(holder.instance as DesignTokens?)
            15 -> {
                val settingsValue = (holder.instance as KitSettings).value
                ProvisionChecks.checkProvided(settingsValue)
                settingsValue
            }
            // Follows the same cache-directory pattern as index 2 with a different subdirectory
            // name; nothing is created on disk.
            16 -> File(
                (holder.instance as Context).cacheDir,
                "zendesk.analyticskit.android"
            )
            else -> {
                // Reached for index 17 and for any other value not listed, negatives included.
                val application = holder.instance as Application
                ProvisionChecks.checkProvided(application)
                application
            }
        }
    }
}
