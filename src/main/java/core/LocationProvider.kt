package core

/** The device's location source, which the phone mediator reads the last known position from (location.LocationProviderImpl). */
interface LocationProvider
