package languagedomain

/** The language screen's interactor: the language use case. */
typealias LanguageInteractor = app.usecases.LanguageUseCase
