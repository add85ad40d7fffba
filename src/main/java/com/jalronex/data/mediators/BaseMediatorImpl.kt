package com.jalronex.data.mediators

import core.AppDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import logging.logError
import util.AppDispatchersImpl

open class BaseMediatorImpl(
	dispatchers: AppDispatchers = AppDispatchersImpl()
) {

	/**
	 * SupervisorJob keeps one failed child from cancelling the others, and uncaught failures are
	 * only logged. Needs AppDispatchersImpl.
	 */
	val mediatorScope = CoroutineScope(
		SupervisorJob() + (dispatchers as AppDispatchersImpl).io + CoroutineExceptionHandler { _, throwable ->
			logError(throwable)
		}
	)
}
