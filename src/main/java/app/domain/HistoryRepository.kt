package app.domain

/**
 * The history repository as the graph names it; app.rates2.HistoryRepositoryImpl implements it and
 * its flows and the history mediator read the sources it holds.
 */
interface HistoryRepository
