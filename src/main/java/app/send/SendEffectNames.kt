package app.send

/** SendDataFragment's name for the send form's close (TransferViewModel's CloseScreenEffect). */
typealias BackEvent = CloseScreenEffect
