/*
 * Screen state of the chooser: a nullable load status and the rows shown.
 */
package app.buycrypto3

import app.state.BaseState

data class ChooseCryptoToBuyState(val loading: ResultState?, val assets: List<AssetItem>) : BaseState()
