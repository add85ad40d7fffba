package app.ui.base

import app.repository.ConsentRepository

/** The terms sheet's interactor: the consent repository through which an agreement is accepted. */
class ConsentHolder(val repository: ConsentRepository) : AppEvent
