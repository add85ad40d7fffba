package app.send

/** SendDataFragment's name for the send form's close (TransferViewModel's CloseScreenEffect). */
typealias BackEvent = CloseScreenEffect

/** SendDataFragment's name for the location re-check it asks for once the VPN screen returns OK. */
typealias AgreementsRequestEvent = GeofencingCheckEvent
