/*
 * Wraps a WalletApi instance, exposed as eventsApi, with no methods of its own.
 */
package app.repository

import api.WalletApi

class EventsRepository(val eventsApi: WalletApi)
