package app.interactor

import marker.MarkerContract

/**
 * The trading pairs screen's interactor as its view-model factory hands it over
 * (interactors.ExchangePairsInteractorImpl).
 */
interface ExchangePairsInteractor : MarkerContract
