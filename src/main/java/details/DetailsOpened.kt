package details

import com.jalronex.application.ui.base.events.BaseEvent

/** The details screen was opened (sent once per view model). */
data object DetailsOpened : BaseEvent
