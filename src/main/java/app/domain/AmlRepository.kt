package app.domain

/**
 * The AML checks' repository. AmlMediatorImpl reaches its remote data source through
 * AmlRepositoryImpl, so nothing is declared here.
 */
interface AmlRepository
