package app.quariria

/** Runs [block] on the screen's view model (the e-mail field's and buttons' calls). */
internal fun QuariRiaFragment.accessEventViewModel(block: EmailValidationViewModel.() -> Unit) = eventViewModel.block()
