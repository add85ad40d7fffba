package com.jalronex.data.mediators

import app.dispatchers.AppDispatchers
import app.util3.DefaultAppDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import logging.logException

open class BaseMediatorImpl(
	dispatchers: AppDispatchers = DefaultAppDispatchers()
) {

	/**
	 * SupervisorJob keeps one failed child from cancelling the others, and uncaught failures are
	 * only logged.
	 */
	val mediatorScope = CoroutineScope(
		SupervisorJob() + dispatchers.io + CoroutineExceptionHandler { _, throwable ->
			logException(throwable)
		}
	)
}
