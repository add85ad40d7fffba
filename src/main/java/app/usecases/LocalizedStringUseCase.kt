/*
 * Looks up a string resource in the per-app locale chosen through AppCompatDelegate. When no app
 * locale is set, it falls back to the context's own configuration.
 */
package app.usecases

import android.content.res.Configuration
import android.os.LocaleList
import app.rates2.MetaRepository
import app.util3.AppLocaleProvider
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import androidx.appcompat.app.AppCompatDelegate
import app.base.BaseMediator

class LocalizedStringUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    private val localeProvider: AppLocaleProvider,
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }

    fun getLocalizedString(resourceId: Int): String {
        val context = localeProvider.appContext

        val appLocales = AppCompatDelegate.getApplicationLocales()

        return if (!appLocales.isEmpty) {
            // Resolve the string in the locale chosen for the app rather than the system one
            val config = Configuration(context.resources.configuration)
            // Only the first app locale is used, so for a list of fr then de, strings resolve in
            // French.
            config.setLocales(LocaleList(appLocales[0]))
            context.createConfigurationContext(config).getString(resourceId)
        } else {

            // An empty list means no per-app locale is set, so the app follows the system locale.
            context.getString(resourceId)
        }
    }
}
