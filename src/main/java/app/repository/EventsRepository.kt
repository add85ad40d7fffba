package app.repository

/**
 * Holds its events source under the name eventsApi and declares no members: the wallet API
 * (app.rates2.ServiceFactory's default binding) or the promo events' state holder (its binding 7).
 */
class EventsRepository(val eventsApi: Any)
