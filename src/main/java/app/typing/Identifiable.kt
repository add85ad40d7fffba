package app.typing

/** The type of a [app.receiver.TypedReceiver]. */
interface Identifiable
