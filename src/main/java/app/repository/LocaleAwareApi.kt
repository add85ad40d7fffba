package app.repository

import api.WalletTransferApi
import app.util3.AppLocaleProvider

/**
 * Declares no members; both dependencies are only held here.
 */
class LocaleAwareApi(private val api: WalletTransferApi, private val localeProvider: AppLocaleProvider) {

}
