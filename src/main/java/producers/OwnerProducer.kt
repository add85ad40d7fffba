package producers

/** The owner producer of a fragment's view-model lazy. */
typealias OwnerProducer = app.viewmodel2.OwnerProducer
