package app.di

/**
 * The component of the main level's home holder (app.navigation2.ParentChildMapper), built over
 * the application graph and its mediator graph; the holder below it (intent.receiver's
 * ParentToChildMapper) builds its repositories from both.
 */
class ConfirmCoroutine(
    @JvmField val appComponent: AppComponent,
    @JvmField val mediatorComponent: MediatorComponent,
) {
    @JvmField
    val component: AppComponent = appComponent
}
