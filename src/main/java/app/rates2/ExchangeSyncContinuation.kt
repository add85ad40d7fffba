package app.rates2

class ExchangeSyncContinuation(
    val exchangeRepository: FeatureToggleRepository,
) {
    /**
     * Always passes false; callers cannot choose the argument.
     */
    suspend operator fun invoke() {
        exchangeRepository.syncToggles(false)
    }
}
