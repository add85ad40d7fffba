package app.iban.info

import app.preferences.PreferenceUseCase

/**
 * The IBAN info sheet's interactor: the use case the graph builds for its slot, whose
 * preferenceStorage keeps the user's choice of showing their personal account details.
 */
typealias IbanInfoInteractor = PreferenceUseCase
