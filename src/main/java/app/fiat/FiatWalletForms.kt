package app.fiat

import app.secureprefs.DontShowCoinStore
import app.validation.ValidationSource

/**
 * The aliases the user chose not to be asked about again, read from the confirm-network
 * preferences, which are the coin store (the cast AcquisitionFlowInteractor.isCoinPreferred makes).
 */
internal fun ValidationSource.getDontShowAliases(): Set<String> = (this as DontShowCoinStore).getDontShowAliases()
