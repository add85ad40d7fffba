package com.jalronex.application.ui.main.staking

import app.util.callback.Payload

/** The staking screen's routes that are not callback payloads of their own. */
sealed interface StakingRoute : Payload {
    /** The list of the user's stakings (the earn history). */
    data object StakingListRoute : StakingRoute
}
