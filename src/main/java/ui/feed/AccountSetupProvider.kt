package ui.feed

/**
 * The interactor of the account setup screens (identity verification and its follow-ups).
 */
interface AccountSetupProvider
