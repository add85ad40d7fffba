package dto

import app.realtime.OpenedFrom
import kotlinx.serialization.KSerializer

// The realtime activity's serializer under the name its compiled companion (OpenedFromCompanion)
// reads it by; it is the class's own plugin serializer.
internal object OpenedFromSerializer : KSerializer<OpenedFrom> by OpenedFrom.serializer()
