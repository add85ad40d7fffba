package app.action

import app.conversation.model.ScheduleType

/** The stored conversation schedule was read. */
internal data class ConversationInfoResult(val schedule: ScheduleType) : Event()
