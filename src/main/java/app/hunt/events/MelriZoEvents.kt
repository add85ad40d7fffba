package app.hunt.events

import com.jalronex.application.ui.base.events.BaseEvent

/** The hunt status sheet was created: start collecting the hunt's status, rewards and amount. */
object MelriZoInit : BaseEvent

/** The status view model's name for [MelriZoInit]. */
typealias AppUserDtoCompanion = MelriZoInit
