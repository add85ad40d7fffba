/*
 * Acts as a single Function1 whose invoke branches on kind, with target as the captured object and
 * the argument as the call's input. Kind 5 sends a scanned code to the scanner fragment's view
 * model as a ResultEffect. Kind 6 wraps the drawable in a new ItemAccessor. Kind 10 reads every
 * crypto currency together with its asset over an SQLite connection. Kind 13 copies a SwapState
 * with the event's percentage, and any other kind passes a Boolean to a SortingOptionCallback.
 * Each branch casts target and argument to the types it needs, so a mismatched pair throws
 * ClassCastException.
 */
package app.coroutines.lambda

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.insert.CryptoAssetDao
import app.db.util.StatementUtil
import app.events2.ItemAccessor
import app.events2.QrScanViewModel
import app.events2.QrScannerFragment
import app.events2.ResultEffect
import app.ui.exchange.SortingOptionCallback
import app.ui.graphics.RoundedHoleDrawable
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData

/**
 * The cases of app.coroutines.ActionLambda that the app's screens and repositories construct (its other cases
 * are Room/Decompose internals): 5 and 6 are the QR scanner's result and overlay, 10 the crypto currency query, 13 the swap screen's share chip.
 */
class ActionLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
5 -> {
val target = target as QrScannerFragment
val code = p1 as String
// target.viewModel.value is cast to QrScanViewModel, and emitUiEvent is then called through the
// BaseViewModel type.
val viewModel: BaseViewModel = target.viewModel.value as QrScanViewModel
viewModel.emitUiEvent(ResultEffect(code))
return Unit }
6 -> {
val target = target as RoundedHoleDrawable
val items = p1 as ItemAccessor
// The result is a new ItemAccessor built around the drawable alone.
return ItemAccessor(target) }
10 -> {
val target = target as CryptoAssetDao
val connection = p1 as SQLiteConnection
// order is quoted with backticks because ORDER is an SQL keyword. Rows come back sorted by that
// column, ascending.
val sql = "SELECT * FROM DbCryptoCurrencyData ORDER BY `order`"
val _stmt: SQLiteStatement = connection.prepare(sql)
val _result: MutableList<DbCryptoCurrencyWithAssetData>
try {
  // Each column index is looked up by name once. A missing column throws here, before any row is
  // read.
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
  // Maps each currency code to its asset. Every code starts with a null value.
  val _collectionAsset: ArrayMap<String, DbCryptoCurrencyAssetData?> = ArrayMap<String, DbCryptoCurrencyAssetData?>(0)
  // The first pass only collects the codes. Rows that share a code collapse into one key.
  while (_stmt.step()) {
    val _tmpKey: String
    _tmpKey = _stmt.getText(_columnIndexOfCode)
    _collectionAsset.put(_tmpKey, null)
  }
  // reset rewinds the statement so the second pass reads the same rows again.
  _stmt.reset()
  // fillAssetMap gets the connection and the map of codes. The second pass reads whatever asset it
  // leaves under each code.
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
    // Integer columns are read as Long and narrowed to Int, so a value outside the Int range
    // wraps.
    _tmpMinorUnit = _stmt.getLong(_columnIndexOfMinorUnit).toInt()
    val _tmpIsCoin: Boolean
    val _tmp: Int
    _tmp = _stmt.getLong(_columnIndexOfIsCoin).toInt()
    // Flags are stored as integers and any nonzero value is true: 1 gives true, 0 gives false.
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
    // A code with no asset left in the map yields a null asset, and the currency is still added.
    _tmpAsset = _collectionAsset.get(_tmpKey_1)
    _item = DbCryptoCurrencyWithAssetData(currency = _tmpCurrency, asset = _tmpAsset)
    _result.add(_item)
  }
} finally {
  // The statement is closed in finally, so it is released even when a read throws. The list is
  // returned only after both passes finish.
  _stmt.close()
}
return _result }
13 -> {
// The share chip picked on the swap screen (null: none).
val target = target as app.exchange3.CurrencySelectedEvent
// copy keeps every other SwapState field and changes only amountValue.
val swapState = p1 as app.exchange3.SwapState
return swapState.copy(amountValue = target.percentage) }
else -> {
// Every kind other than 5, 6, 10 and 13 lands here, and the argument must be a Boolean.
val target = target as SortingOptionCallback
target.invoke((p1 as Boolean))
return Unit }
        }
    }
}
