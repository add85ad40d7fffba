/*
 * Holds one bank account row's uuid, IBAN, date and chosen flag.
 */
package dradalor

internal data class IbanItem(val uuid: String, val iban: String, val lastTransactionDate: String, val chosen: Boolean) : ImageGatheringInteractor
