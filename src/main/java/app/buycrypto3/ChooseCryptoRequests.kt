package app.buycrypto3

import app.flow.CoroutineEventHandler
import kotlinx.coroutines.Job

/**
 * Runs the chooser's request for the buyable currency codes; its result is not read here: the
 * codes reach the list through the exchange mediator's codes flow the view model collects.
 */
fun CoroutineEventHandler.launchWithCurrentIfNull(): Job = launch()
