package app.repository

import api.WalletTransferApi
import app.util3.AppLocaleProvider

/**
 * Declares no members; StoriesRepository calls the api it holds.
 */
class LocaleAwareApi(val api: WalletTransferApi, private val localeProvider: AppLocaleProvider) {

}
