package messaging.ui

/**
 * What the messaging screen shows: Loading, NotificationSettingsViewModel while the first screen
 * is being resolved, SuccessState with the screen, or ErrorState.
 */
internal sealed interface BalanceRepository

/** Nothing is shown yet. */
internal object Loading : BalanceRepository

/** The first screen is being resolved. */
internal object NotificationSettingsViewModel : BalanceRepository
