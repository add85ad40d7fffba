package app.exchange9

import app.di.PasswordFeatureComponent
import app.di5.Provider2
import app.usecases.LanguageUseCase

/*
 * The graph's parts under the names the exchange9 view-model factory reads them.
 */

/** The password level's auth session (app.auth.session.AuthSessionProvider, the password validator's). */
val PasswordFeatureComponent.authSessionContract: Provider2<*> get() = passwordValidator

/** The language use case's application settings (its profile mediator holds the application language). */
internal val LanguageUseCase.appRepository get() = internalProfileMediator
