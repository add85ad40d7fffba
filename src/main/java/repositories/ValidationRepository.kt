package repositories

/**
 * The address validation repository as the graph names it; app.rates2.SessionRepository (the
 * validation repository over the events data source) implements it, and the validation mediator
 * reads the data source it holds.
 */
interface ValidationRepository
