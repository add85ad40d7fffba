package app.ui.staking

/**
 * Picks the list layout for the loaded staking: FIXED stakings are built from the staking itself, others from its periods; nothing while the staking is not loaded.
 */
internal data object InitialState : StakingEvent
