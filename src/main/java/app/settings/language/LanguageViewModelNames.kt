package app.settings.language

/** LanguageViewModel's name for its interactor (a LanguageUseCase). */
internal val LanguageViewModel.useCase get() = interactor
