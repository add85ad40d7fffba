package app.settings.language

/** LanguageViewModel's name for its interactor (a LanguageUseCase). */
internal val LanguageViewModel.useCase get() = interactor

/** The use case as the view model's language store: the application language it reads and sets. */
internal val app.usecases.LanguageUseCase.languageRepository: app.usecases.LanguageUseCase get() = this

/** The application language (the profile's). */
internal fun app.usecases.LanguageUseCase.getApplicationLanguage(): com.jalronex.domain.enums.Language =
    internalProfileMediator.applicationLanguage

/** Sets the profile's and the application's language ([app.usecases.LanguageUseCase.setLanguage]). */
internal suspend fun app.usecases.LanguageUseCase.setApplicationLanguage(language: com.jalronex.domain.enums.Language) =
    setLanguage(language)

/** [app.usecases.LanguageUseCase.setLanguage] on the view model's interactor (SetLanguageCoroutine's call). */
internal suspend fun app.analytics.AnalyticsTracker.setLanguage(language: com.jalronex.domain.enums.Language) =
    (this as app.usecases.LanguageUseCase).setLanguage(language)
