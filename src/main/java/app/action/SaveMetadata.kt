package app.action

import app.conversation.model.ScheduleType

/** Stores the conversation schedule. */
internal data class SaveMetadata(val schedule: ScheduleType) : InitialState()
