package app.conversation.model

/** A payload's status under the wire name its hand-written serializers read it by ("statusType"). */
val MessagePayload.statusType: StatusType get() = type
