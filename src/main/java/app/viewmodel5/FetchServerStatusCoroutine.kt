package app.viewmodel5

import app.base.BaseMediator
import app.repository.MetaRepository

/**
 * Throws ClassCastException unless interactor is a BaseMediator and its remote data source a
 * MetaRepository.
 */
suspend fun BaseDecomposeViewModel.fetchServerStatus() =
    ((interactor as BaseMediator).internalMetaMediator.metaRemoteDataSource as MetaRepository).getServerStatus()
