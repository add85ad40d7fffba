/*
 * Dispatches on the integer kind fixed at construction to one of thirty branches. Each branch
 * casts target and the single argument p1 to the types it expects, so a kind paired with the wrong
 * target fails at the cast with a ClassCastException. It then does one of several things: forwards
 * p1 to a callback, handler or setter on target, fills an Intent in place, copies a state object
 * with target as one field, or runs a database query. Branches that only cause effects return
 * Unit, and the others return the new object, state or query result.
 */
package app.coroutines

import android.content.Intent
import android.graphics.drawable.Drawable
import app.midatro.ArticleAttachmentAdapter
import app.midatro.ArticleAttachmentItem
import app.auth.events.AuthEvent
import app.auth.events.CountryRestrictedFragment
import app.auth.otp.ForgotPasswordEvent
import app.auth.otp.ForgotPasswordRequested
import app.auth.otp.OtpChangedEvent
import app.auth.otp.OtpChangedEvent2
import app.auth.otp.OtpInputChanged
import app.auth.otp.PasswordScreenComponent
import app.auth.password.OtpResendClickedEvent
import app.buy.BuyEvent
import app.buy.DepositFragment
import app.buy.ReviewBuyState
import app.buy.StartEvneLor
import app.buy.ElbeTraBanner
import app.buycrypto.BuyCryptoFragment
import app.buycrypto.StartBuyCrypto
import app.buycrypto.WalletEvent
import androidx.collection.ArrayMap
import app.consent.ConsentState
import app.viewstate.ViewModelState
import app.database.ConnectionConfig
import app.database.ConnectionController
import app.analytics2.ConnectionManager
import app.db.insert.CryptoAssetDao
import app.db.util.StatementUtil
import decompose.core.EventDispatcher
import app.dispatch.EventHandler
import app.action.Event
import app.events2.ItemAccessor
import app.events2.QrScanViewModel
import app.events2.QrScannerFragment
import app.events2.ResultEffect
import app.events3.ScreenEvent2
import app.events3.TaxesReportingFragment
import currencyselect.CurrencySelected
import app.exchange3.SwapState
import app.evnelor.EvneLorType
import app.filter.StateFilter
import app.help.SupportData
import com.ixrevan.sns.core.presentation.base.adapter.holders.ImageViewHolder
import app.init.SupportFragment
import app.init.SupportState
import app.init.MelriZoEvent
import app.query.QueryCallable
import app.room.RoomStateSetter
import app.runtime.DashboardLocalData
import app.setter.StateSetter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.supportsqlite.SupportDatabase
import app.ui.dialog.DialogFactory
import app.ui.dialog.DialogResult
import app.ui.exchange.SortingOptionCallback
import app.ui.graphics.RoundedHoleDrawable
import app.ui.navigation2.BaseBindingFragment
import app.ui.navigation2.BaseScreenFragment
import app.ui.theme.ComposableContent
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.password.PasswordOtpData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.melrizo.MelriZoType

/** Runs one of several small callbacks on [target], selected by [kind]. */
class ActionLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * A null p1 is accepted only where the branch casts to a nullable type (kinds 0 and 4). Every
     * other branch throws at its cast or at a !! check.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
                                // Returns a new DismissAction bound to target, and p1 is only
                                // type-checked.
                                0 -> {
val target = target as BackEvent3
p1 as DashboardLocalData?
return DismissAction(0, target) }
1 -> {
val target = target as OtpResendClickedEvent
val data = p1 as PasswordOtpData
// Hands the expiry time from the received OTP data to the callback held by target.
target.onOtpExpireAt.invoke(data.otpExpireAt)
return Unit }
2 -> {
val target = target as ArticleAttachmentAdapter
val item = p1 as ArticleAttachmentItem
// The click callback is optional, so this branch does nothing when onItemClicked is null.
target.onItemClicked?.invoke(item)
return Unit }
3 -> {
val target = target as StateFilter
val text = p1 as String
target.filterStates(text)
return Unit }
4 -> {
val target = target as ImageViewHolder
val drawable = p1 as Drawable?
target.imageView.setImageDrawable(drawable)
return Unit }
5 -> {
val target = target as QrScannerFragment
val code = p1 as String
// The fragment's viewModel holder must contain a QrScanViewModel. The scanned text is wrapped in
// ResultEffect and emitted as a UI event.
val viewModel: BaseViewModel = target.viewModel.value as QrScanViewModel
viewModel.emitUiEvent(ResultEffect(code))
return Unit }
6 -> {
val target = target as RoundedHoleDrawable
val items = p1 as ItemAccessor
return ItemAccessor(target) }
7 -> {
// Routes the BuyEvent to the fragment's handleScreenAction through its BaseScreenFragment type.
// Kinds 20, 21, 26 and 28 follow the same pattern with their own event types.
val target: BaseScreenFragment = target as DepositFragment
val action = p1 as BuyEvent
target.handleScreenAction(action)
return Unit }
8 -> {
val target = target as StartEvneLor
val intent = p1 as Intent
// Fills the caller's Intent extras in place and returns Unit, so the caller must go on using its
// own Intent.
intent.putExtra("scenario", EvneLorType.BUY_CRYPTO)
intent.putExtra("fiat_wallet_id", target.fiatWalletId)
intent.putExtra("is_new_design", true)
return Unit }
9 -> {
val target = target as ElbeTraBanner
val canBeEmpty = p1 as ReviewBuyState
// Returns a copy of the incoming ReviewBuyState with elbeTraBanner set to target.
return canBeEmpty.copy(elbeTraBanner = target) }
10 -> {
val target = target as CryptoAssetDao
val connection = p1 as SQLiteConnection
// The query orders rows by the order column, and the returned list keeps that ordering.
val sql = "SELECT * FROM DbCryptoCurrencyData ORDER BY `order`"
val _stmt: SQLiteStatement = connection.prepare(sql)
val _result: MutableList<DbCryptoCurrencyWithAssetData>
try {
  // Column indexes are looked up once by name, so a missing column throws before any row is read.
  val _columnIndexOfCode: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "code")
  val _columnIndexOfNetwork: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "network")
  val _columnIndexOfName: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "name")
  val _columnIndexOfMinorUnit: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "minor_unit")
  val _columnIndexOfIsCoin: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "is_coin")
  val _columnIndexOfBrowserUrl: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "browser_url")
  val _columnIndexOfIsEnabled: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled")
  val _columnIndexOfTransactionSearchPrefix: Int = StatementUtil.getColumnIndexOrThrow(_stmt,
      "transaction_search_prefix")
  val _columnIndexOfAccountSearchPrefix: Int = StatementUtil.getColumnIndexOrThrow(_stmt,
      "account_search_prefix")
  val _columnIndexOfIsStableCoin: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "is_stable_coin")
  val _columnIndexOfType: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "type")
  val _columnIndexOfOrder: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "order")
  // The statement is read in two passes. The first pass gathers every row's code as a key with a
  // null value. fillAssetMap then fills the map, and the second pass builds the result rows.
  val _collectionAsset: ArrayMap<String, DbCryptoCurrencyAssetData?> = ArrayMap<String, DbCryptoCurrencyAssetData?>(0)
  // Rows with the same code collapse into one map key, so the map can hold fewer entries than
  // there are rows.
  while (_stmt.step()) {
    val _tmpKey: String
    _tmpKey = _stmt.getText(_columnIndexOfCode)
    _collectionAsset.put(_tmpKey, null)
  }
  // reset rewinds the statement so that the second loop reads the rows again from the start.
  _stmt.reset()
  // Runs on the same connection while the statement is still open. Any code that this call leaves
  // mapped to null gives a null asset below.
  target.fillAssetMap(connection, _collectionAsset)
  _result = mutableListOf<DbCryptoCurrencyWithAssetData>()
  while (_stmt.step()) {
    val _item: DbCryptoCurrencyWithAssetData
    val _tmpCurrency: DbCryptoCurrencyData
    val _tmpCode: String
    _tmpCode = _stmt.getText(_columnIndexOfCode)
    val _tmpNetwork: String
    _tmpNetwork = _stmt.getText(_columnIndexOfNetwork)
    val _tmpName: String
    _tmpName = _stmt.getText(_columnIndexOfName)
    val _tmpMinorUnit: Int
    // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32 bits.
    _tmpMinorUnit = _stmt.getLong(_columnIndexOfMinorUnit).toInt()
    val _tmpIsCoin: Boolean
    val _tmp: Int
    _tmp = _stmt.getLong(_columnIndexOfIsCoin).toInt()
    // Booleans are stored as integers, so any non-zero value reads as true: 1 or 2 give true, and
    // 0 gives false.
    _tmpIsCoin = _tmp != 0
    val _tmpBrowserUrl: String
    _tmpBrowserUrl = _stmt.getText(_columnIndexOfBrowserUrl)
    val _tmpIsEnabled: Boolean
    val _tmp_1: Int
    _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
    _tmpIsEnabled = _tmp_1 != 0
    val _tmpTransactionSearchPrefix: String
    _tmpTransactionSearchPrefix = _stmt.getText(_columnIndexOfTransactionSearchPrefix)
    val _tmpAccountSearchPrefix: String
    _tmpAccountSearchPrefix = _stmt.getText(_columnIndexOfAccountSearchPrefix)
    val _tmpIsStableCoin: Boolean
    val _tmp_2: Int
    _tmp_2 = _stmt.getLong(_columnIndexOfIsStableCoin).toInt()
    _tmpIsStableCoin = _tmp_2 != 0
    val _tmpType: String?
    if (_stmt.isNull(_columnIndexOfType)) {
      _tmpType = null
    } else {
      _tmpType = _stmt.getText(_columnIndexOfType)
    }
    val _tmpOrder: Int
    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
    _tmpCurrency =
        DbCryptoCurrencyData(code = _tmpCode,
            network = _tmpNetwork,
            name = _tmpName,
            minorUnit = _tmpMinorUnit,
            isCoin = _tmpIsCoin,
            browserUrl = _tmpBrowserUrl,
            isEnabled = _tmpIsEnabled,
            transactionSearchPrefix = _tmpTransactionSearchPrefix,
            accountSearchPrefix = _tmpAccountSearchPrefix,
            isStableCoin = _tmpIsStableCoin,
            type = _tmpType,
            order = _tmpOrder)
    val _tmpAsset: DbCryptoCurrencyAssetData?
    val _tmpKey_1: String
    _tmpKey_1 = _stmt.getText(_columnIndexOfCode)
    // The asset is looked up by the row's code. Rows that share a code get the same asset object,
    // and unfilled codes give null.
    _tmpAsset = _collectionAsset.get(_tmpKey_1)
    _item = DbCryptoCurrencyWithAssetData(currency = _tmpCurrency, asset = _tmpAsset)
    _result.add(_item)
  }
} finally {
  // Closing the statement in finally releases it even when a lookup or read throws.
  _stmt.close()
}
return _result }
11 -> {
val target = target as RoomStateSetter
val setter = p1 as StateSetter
target.applyState(setter)
return Unit }
12 -> {
val target = target as EventDispatcher
// The !! check makes a null p1 throw before any Event is built or passed to callback.
target.callback(Event(p1!!))
return Unit }
                                13 -> {
                                    val target = target as CurrencySelected
                                    val swapState = p1 as SwapState
                                    // Returns a copy of the SwapState whose exchangeJob is set to
                                    // the currency held by target.
                                    return swapState.copy(exchangeJob = target.currency)
                                }
                                14 -> {
val target: BaseBindingFragment = target as PasswordScreenComponent
val event = p1 as OtpChangedEvent2
// OtpChangedEvent2 is matched without an else branch. Input changes become an OtpChangedEvent
// carrying the new otp, and the forgot-password case becomes the ForgotPasswordRequested object.
val baseEvent: BaseEvent = when (event) {
  is OtpInputChanged -> OtpChangedEvent(otp = event.otp)
  is ForgotPasswordEvent -> ForgotPasswordRequested
}
target.sendEvent(baseEvent)
return Unit }
15 -> {
val target = target as QueryCallable
// The connection is only type-checked. The result comes from target.call() alone.
p1 as SQLiteConnection
return target.call() }
                                16 -> {
                                    val target = target as ConnectionManager
                                    // Stores the database on target and replaces any earlier db
                                    // value.
                                    target.db = p1 as SupportDatabase
                                    return Unit
                                }
                                17 -> {
                                    val target = target as ConnectionController
                                    return target.create(p1 as ConnectionConfig)
                                }
18 -> {
val target = target as DialogFactory
// Kinds 18 and 19 convert in opposite directions through the same factory. Kind 18 passes a
// DialogResult's data to the factory, and kind 19 wraps the factory output in a new DialogResult.
return target.invoke((p1 as DialogResult).data) as ComposableContent }
19 -> {
val target = target as DialogFactory
return DialogResult(data = target.invoke(p1 as ComposableContent)) }
20 -> {
val target: BaseScreenFragment = target as CountryRestrictedFragment
target.handleScreenAction(p1 as AuthEvent)
return Unit }
21 -> {
val target: BaseScreenFragment = target as SupportFragment
target.handleScreenAction(MelriZoEvent((p1 as MelriZoType)))
return Unit }
22 -> {
val target = target as SupportData
val state = p1 as SupportState
return state.copy(data = target) }
23 -> {
val target = target as ViewModelState
// Picks the handler at index p1. An index out of range, or a null element, falls back to
// target.fallback. For example, with three items, index 3 or -1 returns the fallback.
return (target.items.getOrNull(p1 as Int) as EventHandler?)
        ?: target.fallback }
24 -> {
val target = target as DialogFactory
// Kinds 24 and 25 do the same round trip for ConsentState as kinds 18 and 19 do for DialogResult.
return target.invoke((p1 as ConsentState).data) as ComposableContent }
25 -> {
val target = target as DialogFactory
// A null factory result skips the let block, so this kind returns null instead of a ConsentState.
return (target.invoke(p1 as ComposableContent) as List<*>?)?.let { ConsentState(data = it) } }
26 -> {
val target: BaseScreenFragment = target as TaxesReportingFragment
target.handleScreenAction((p1 as ScreenEvent2))
return Unit }
27 -> {
val target = target as StartBuyCrypto
val intent = p1 as Intent
// Like kind 8, this fills the caller's Intent extras in place, here using the currencies held by
// target.
intent.putExtra("mode", ExchangeType.BUY_CRYPTO)
intent.putExtra("currency_from", target.currencyFrom)
intent.putExtra("flow_type", UserAcquisitionFlow.Type.BUY_CRYPTO)
intent.putExtra("currency_to", target.currencyTo)
return Unit }
28 -> {
val target: BaseScreenFragment = target as BuyCryptoFragment
target.handleScreenAction(p1 as WalletEvent)
return Unit }
else -> {
// Every kind other than 0 through 28 lands here and passes the Boolean to the sorting callback.
val target = target as SortingOptionCallback
target.invoke((p1 as Boolean))
return Unit }
        }
    }
}
