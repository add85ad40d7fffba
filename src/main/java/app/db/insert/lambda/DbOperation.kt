/*
 * DbOperation is a function object holding a string and a selector: invoking it with a target
 * either runs one parameterized SQL statement on a SQLite connection, binding the string as the
 * only argument and mapping rows to country, history, transaction or wallet entities, or returns a
 * copy of a screen state with one text field set from the string. The statement is prepared,
 * bound, stepped and closed within the same call, so no state survives between invocations; the
 * instance's only state is its two read-only properties, and the same instance can be invoked
 * repeatedly.
 */
package app.db.insert.lambda

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import app.auth.email.AuthStartEmailState
import app.auth.events.CountryRestrictedState
import app.auth.otp.ForgotPasswordOtpState
import app.convert.MainState
import app.events.RefreshingIn
import app.exchange3.SwapState
import app.hunt.events.MelriZoStatusState
import app.init.SupportState
import app.mediasession.TioOnboardingInfoState
import com.jalronex.domain.entities.database.country.DbCountryData
import com.jalronex.domain.entities.database.history.DbHistoryData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.database.wallet.DbWalletData

/**
 * The project cases of app.db.insert.DbOperation (that merged class stays out: its kinds 15-17,
 * 19, 21, 22 and 26 are analytics-SDK, messaging-SDK and Compose semantics code; kinds 20 and 29
 * (ReadyState's lists from a string, the saved-card wallet SDK's CVV) are built by no screen of the
 * start closure). Same kinds, same
 * bodies: database queries keyed by [value] and state copies that set [value].
 */
class DbOperation(
    val value: String,
    val kind: Int
) : (Any?) -> Any?{
    /**
     * Dispatches on kind, which is fixed at construction, so one instance always performs the same
     * operation. Each branch casts target without checking, so a target of the wrong type fails
     * with ClassCastException before anything else runs. The return type depends on kind: an
     * entity or null, a list, Unit, or a new state object.
     */
    override fun invoke(target: Any?): Any? {
        // kind picks exactly one branch per call, and every branch ends in return or throw, so
        // nothing falls through. Kinds with no branch here, such as 15, 19, 20, 26 or 29, and any
        // negative number, reach else and throw IllegalArgumentException whose message names the
        // kind, for example "DbOperation kind 19". Kinds 0 to 5 take a SQLiteConnection as target;
        // 24 takes a String; the rest take a state object.
        when (kind) {
            // Kind 0 looks up a country row whose alpha_3_code equals value and returns a
            // DbCountryData or null.
            0 -> {
                // The SQL text is a constant; value is never concatenated into it and is passed
                // separately with index 1, matching the single ? placeholder.
                val _argParam = value
                // The connection is only borrowed: this branch prepares and closes its own
                // statement but never closes, commits or rolls back on the connection, so opening
                // it, any transaction around the call and closing it stay with the caller.
                val _connection = target as SQLiteConnection
                // prepare sits outside the try because the statement exists only once preparing
                // succeeds; if prepare throws, for example because the table is absent, there is
                // nothing for finally to close and the exception leaves the call as it is.
                val _stmtBlue = _connection.prepare("SELECT * FROM DbCountryData WHERE alpha_3_code == ?")
                try {
                    // Index 1 corresponds to the first and only ? in the query.
                    var _argIndexBlue = 1
                    // bindText passes value as text; nothing here trims it or changes its case, so
                    // "abc" and "ABC" are different keys unless the column's collation treats them
                    // as equal.
                    _stmtBlue.bindText(_argIndexBlue, _argParam)
                    // Column positions are looked up once from the column names, before any row is
                    // read, rather than assumed from the SELECT * order.
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmtBlue, "name")
                    val _columnIndexOfAlpha2Code = getColumnIndexOrThrow(_stmtBlue, "alpha_2_code")
                    val _columnIndexOfAlpha3Code = getColumnIndexOrThrow(_stmtBlue, "alpha_3_code")
                    val _columnIndexOfIsAllow = getColumnIndexOrThrow(_stmtBlue, "is_allow")
                    // Each lookup throws as soon as a named column is absent from the result,
                    // which happens before step is ever called; the finally block still closes the
                    // statement on that path.
                    val _columnIndexOfIsActive = getColumnIndexOrThrow(_stmtBlue, "is_active")
                    // At most one DbCountryData is built, even if several rows share the code;
                    // when there is no row the result is null rather than an exception.
                    val _result: DbCountryData?
                    if (_stmtBlue.step()) {
                        val _tmpName: String
                        // name, alpha_2_code and alpha_3_code go into non-null Strings with no
                        // isNull test, unlike the nullable columns that kind 3 tests one by one.
                        _tmpName = _stmtBlue.getText(_columnIndexOfName)
                        val _tmpAlpha2Code: String
                        _tmpAlpha2Code = _stmtBlue.getText(_columnIndexOfAlpha2Code)
                        val _tmpAlpha3Code: String
                        // alpha_3_code is read back from the row rather than copied from value, so
                        // the entity carries the text as stored.
                        _tmpAlpha3Code = _stmtBlue.getText(_columnIndexOfAlpha3Code)
                        val _tmpIsAllow: Boolean
                        val _tmp: Int
                        // Flags are stored as integers, and any nonzero value reads as true. The
                        // Long is narrowed to Int first, so only its low 32 bits count: 4294967296
                        // narrows to 0 and reads as false.
                        _tmp = _stmtBlue.getLong(_columnIndexOfIsAllow).toInt()
                        _tmpIsAllow = _tmp != 0
                        val _tmpIsActive: Boolean
                        val _tmp_1: Int
                        // is_active follows the same integer-to-flag rule, including the
                        // narrowing.
                        _tmp_1 = _stmtBlue.getLong(_columnIndexOfIsActive).toInt()
                        _tmpIsActive = _tmp_1 != 0
                        // Arguments are positional in the order name, alpha_2_code, alpha_3_code,
                        // is_allow, is_active; the three Strings sit side by side, so swapping two
                        // of them would still compile and put a code in the name field.
                        _result = DbCountryData(
                            _tmpName,
                            _tmpAlpha2Code,
                            _tmpAlpha3Code,
                            _tmpIsAllow,
                            _tmpIsActive
                        )
                    } else {
                        _result = null
                    }
                    // The entity holds plain values that have already been read, so the finally
                    // block closing the statement afterwards leaves the returned object intact.
                    return _result
                } finally {
                    // Runs on the return path and when any read throws, so the statement is closed
                    // on every exit.
                    _stmtBlue.close()
                }
            }
            // Kind 1 deletes from DbFiatWalletData by uuid and reads nothing back. Calling it
            // again with the same value matches no row, so repeated calls leave the table as a
            // single call did.
            1 -> {
                val _argParam = value
                val _connection = target as SQLiteConnection
                // Removes every row whose uuid equals value; if no row matches, nothing happens
                // and no error is raised.
                val _stmtBlue = _connection.prepare("DELETE FROM DbFiatWalletData WHERE uuid = ?")
                try {
                    var _argIndexBlue = 1
                    // Binding must come before step; in SQLite an unbound ? is NULL, and uuid =
                    // NULL matches no row, so a DELETE stepped without the binding would remove
                    // nothing.
                    _stmtBlue.bindText(_argIndexBlue, _argParam)
                    // The outcome is not inspected: the branch returns Unit whether zero, one or
                    // several rows were removed.
                    _stmtBlue.step()
                } finally {
                    // Closing in finally releases the statement even when step throws, and it runs
                    // before Unit is returned below.
                    _stmtBlue.close()
                }
                // Callers get Unit, not a count of removed rows; an exception from step or close
                // propagates instead of this return.
                return Unit
            }
            // Kind 2 reads the history row of the wallet whose uuid is value and returns
            // DbHistoryData or null.
            2 -> {
                val _argParam = value
                val _connection = target as SQLiteConnection
                // Looks up history by wallet_uuid with the same single-placeholder binding as the
                // other queries.
                val _stmtBlue = _connection.prepare("SELECT * FROM DbHistoryData WHERE wallet_uuid == ?")
                try {
                    var _argIndexBlue = 1
                    _stmtBlue.bindText(_argIndexBlue, _argParam)
                    val _columnIndexOfWalletUuid = getColumnIndexOrThrow(_stmtBlue, "wallet_uuid")
                    // Only these two columns are mapped; any other column that SELECT * returns is
                    // read by nothing.
                    val _columnIndexOfHistorySource = getColumnIndexOrThrow(_stmtBlue, "history_source")
                    // At most one DbHistoryData is built; an unknown wallet_uuid yields null.
                    val _result: DbHistoryData?
                    if (_stmtBlue.step()) {
                        val _tmpWalletUuid: String
                        // Both columns are read as non-null text with no isNull test.
                        _tmpWalletUuid = _stmtBlue.getText(_columnIndexOfWalletUuid)
                        val _tmpHistorySource: String
                        _tmpHistorySource = _stmtBlue.getText(_columnIndexOfHistorySource)
                        // Both arguments are Strings, wallet uuid first and history source second,
                        // so their order has to match the constructor's by position alone.
                        _result = DbHistoryData(_tmpWalletUuid,_tmpHistorySource)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmtBlue.close()
                }
            }
            // Kind 3 returns every transaction row of the wallet whose wallet_uuid equals value,
            // as a list in whatever order SQLite yields them.
            3 -> {
                val _argParam = value
                val _connection = target as SQLiteConnection
                // There is no ORDER BY, so SQL leaves the row order unspecified; kind 4 is the
                // variant that orders newest first.
                val _stmtBlue = _connection.prepare("SELECT * FROM DbTransactionData WHERE wallet_uuid == ?")
                try {
                    // The list is created before any row is read, so a wallet with no transactions
                    // returns an empty list, never null.
                    val _result: MutableList<DbTransactionData> = ArrayList<DbTransactionData>()
                    var _argIndexBlue = 1
                    // value is bound after the empty list exists and before any column lookup or
                    // step; the lookups only need the prepared statement, not the binding.
                    _stmtBlue.bindText(_argIndexBlue, _argParam)
                    // All 40 column positions are resolved once here instead of once per row; the
                    // per-row reads below depend on these indexes.
                    val _columnIndexOfUuid = getColumnIndexOrThrow(_stmtBlue, "uuid")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmtBlue, "type")
                    val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmtBlue, "time_in_millis")
                    val _columnIndexOfTerminatedAt = getColumnIndexOrThrow(_stmtBlue, "terminated_at")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmtBlue, "status")
                    val _columnIndexOfAmount = getColumnIndexOrThrow(_stmtBlue, "amount")
                    val _columnIndexOfFee = getColumnIndexOrThrow(_stmtBlue, "fee")
                    val _columnIndexOfFeeCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "fee_currency_code")
                    val _columnIndexOfBalanceAfter = getColumnIndexOrThrow(_stmtBlue, "balance_after")
                    val _columnIndexOfCryptoCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "crypto_currency_code")
                    val _columnIndexOfCryptoCurrencyNetwork = getColumnIndexOrThrow(_stmtBlue, "crypto_currency_network")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtBlue, "description")
                    val _columnIndexOfTransactionId = getColumnIndexOrThrow(_stmtBlue, "transaction_id")
                    val _columnIndexOfOrderId = getColumnIndexOrThrow(_stmtBlue, "order_id")
                    val _columnIndexOfReceiverAddress = getColumnIndexOrThrow(_stmtBlue, "receiver_address")
                    val _columnIndexOfSenderAddress = getColumnIndexOrThrow(_stmtBlue, "sender_address")
                    val _columnIndexOfDirection = getColumnIndexOrThrow(_stmtBlue, "direction")
                    val _columnIndexOfPersonalNote = getColumnIndexOrThrow(_stmtBlue, "personal_note")
                    val _columnIndexOfIncomingTransactionId = getColumnIndexOrThrow(_stmtBlue, "incoming_transaction_id")
                    val _columnIndexOfFaitAmount = getColumnIndexOrThrow(_stmtBlue, "fait_amount")
                    val _columnIndexOfFiatCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "fiat_currency_code")
                    val _columnIndexOfAddress = getColumnIndexOrThrow(_stmtBlue, "address")
                    val _columnIndexOfCorrespondentAmount = getColumnIndexOrThrow(_stmtBlue, "correspondent_amount")
                    val _columnIndexOfCorrespondentCryptoCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "correspondent_crypto_currency_code")
                    val _columnIndexOfCorrespondentAddress = getColumnIndexOrThrow(_stmtBlue, "correspondent_address")
                    val _columnIndexOfCorrespondentNetwork = getColumnIndexOrThrow(_stmtBlue, "correspondent_network")
                    val _columnIndexOfProvider = getColumnIndexOrThrow(_stmtBlue, "provider")
                    val _columnIndexOfProviderTransactionId = getColumnIndexOrThrow(_stmtBlue, "provider_transaction_id")
                    val _columnIndexOfWalletUuid = getColumnIndexOrThrow(_stmtBlue, "wallet_uuid")
                    val _columnIndexOfStartDate = getColumnIndexOrThrow(_stmtBlue, "start_date")
                    val _columnIndexOfApr = getColumnIndexOrThrow(_stmtBlue, "apr")
                    val _columnIndexOfStakingPeriod = getColumnIndexOrThrow(_stmtBlue, "staking_period")
                    val _columnIndexOfStakingType = getColumnIndexOrThrow(_stmtBlue, "staking_type")
                    val _columnIndexOfProcessingTime = getColumnIndexOrThrow(_stmtBlue, "processing_time")
                    val _columnIndexOfRedemptionMethod = getColumnIndexOrThrow(_stmtBlue, "redemption_method")
                    // This name is looked up by this exact spelling, camel case unlike its snake
                    // case neighbours, so renaming the column in either style breaks the lookup
                    // with an exception.
                    val _columnIndexOfAmountStaked = getColumnIndexOrThrow(_stmtBlue, "amountStaked")
                    val _columnIndexOfRewards = getColumnIndexOrThrow(_stmtBlue, "rewards")
                    val _columnIndexOfRate = getColumnIndexOrThrow(_stmtBlue, "rate")
                    val _columnIndexOfChallengeUuid = getColumnIndexOrThrow(_stmtBlue, "challenge_uuid")
                    // The 40 lookups correspond one to one with the 40 constructor arguments
                    // below. A new field needs a lookup here, a read in the loop and an argument
                    // in the same position, and the same three changes in kind 4.
                    val _columnIndexOfChallengeName = getColumnIndexOrThrow(_stmtBlue, "challenge_name")
                    // Builds one DbTransactionData per row and appends it in the order the rows
                    // arrive.
                    while (_stmtBlue.step()) {
                        val _item: DbTransactionData
                        val _tmpUuid: String
                        // uuid, type and status are required texts: they are read with getText and
                        // no isNull test, so each entity gets a non-null String for them.
                        _tmpUuid = _stmtBlue.getText(_columnIndexOfUuid)
                        val _tmpType: String
                        _tmpType = _stmtBlue.getText(_columnIndexOfType)
                        val _tmpTimeInMillis: Long
                        // time_in_millis is read without an isNull check, so the entity always
                        // receives a non-null Long for it.
                        _tmpTimeInMillis = _stmtBlue.getLong(_columnIndexOfTimeInMillis)
                        // Nullable columns are tested with isNull before reading, so a stored NULL
                        // reaches the entity as null and not as a number.
                        val _tmpTerminatedAt: Long?
                        if (_stmtBlue.isNull(_columnIndexOfTerminatedAt)) {
                            _tmpTerminatedAt = null
                        } else {
                            _tmpTerminatedAt = _stmtBlue.getLong(_columnIndexOfTerminatedAt)
                        }
                        val _tmpStatus: String
                        _tmpStatus = _stmtBlue.getText(_columnIndexOfStatus)
                        val _tmpAmount: Double
                        // amount, fee and balance_after are read as non-null Doubles; only the
                        // columns tested with isNull may be absent.
                        _tmpAmount = _stmtBlue.getDouble(_columnIndexOfAmount)
                        val _tmpFee: Double
                        _tmpFee = _stmtBlue.getDouble(_columnIndexOfFee)
                        val _tmpFeeCurrencyCode: String?
                        if (_stmtBlue.isNull(_columnIndexOfFeeCurrencyCode)) {
                            _tmpFeeCurrencyCode = null
                        } else {
                            // Because fee is always a Double while its code may be null, an entity
                            // can carry a fee amount with a null fee_currency_code.
                            _tmpFeeCurrencyCode = _stmtBlue.getText(_columnIndexOfFeeCurrencyCode)
                        }
                        val _tmpBalanceAfter: Double
                        _tmpBalanceAfter = _stmtBlue.getDouble(_columnIndexOfBalanceAfter)
                        val _tmpCryptoCurrencyCode: String
                        // crypto_currency_code and crypto_currency_network are required, while the
                        // correspondent_ code and network further down are both nullable.
                        _tmpCryptoCurrencyCode = _stmtBlue.getText(_columnIndexOfCryptoCurrencyCode)
                        val _tmpCryptoCurrencyNetwork: String
                        _tmpCryptoCurrencyNetwork = _stmtBlue.getText(_columnIndexOfCryptoCurrencyNetwork)
                        val _tmpDescription: String
                        // description is read as required text even though personal_note below may
                        // be null.
                        _tmpDescription = _stmtBlue.getText(_columnIndexOfDescription)
                        val _tmpTransactionId: String?
                        if (_stmtBlue.isNull(_columnIndexOfTransactionId)) {
                            _tmpTransactionId = null
                        } else {
                            _tmpTransactionId = _stmtBlue.getText(_columnIndexOfTransactionId)
                        }
                        val _tmpOrderId: String
                        // order_id is a required String although transaction_id above may be null,
                        // so an entity can carry an order id without a transaction id.
                        _tmpOrderId = _stmtBlue.getText(_columnIndexOfOrderId)
                        val _tmpReceiverAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfReceiverAddress)) {
                            _tmpReceiverAddress = null
                        } else {
                            _tmpReceiverAddress = _stmtBlue.getText(_columnIndexOfReceiverAddress)
                        }
                        val _tmpSenderAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfSenderAddress)) {
                            _tmpSenderAddress = null
                        } else {
                            _tmpSenderAddress = _stmtBlue.getText(_columnIndexOfSenderAddress)
                        }
                        val _tmpDirection: String?
                        if (_stmtBlue.isNull(_columnIndexOfDirection)) {
                            _tmpDirection = null
                        } else {
                            _tmpDirection = _stmtBlue.getText(_columnIndexOfDirection)
                        }
                        val _tmpPersonalNote: String?
                        if (_stmtBlue.isNull(_columnIndexOfPersonalNote)) {
                            _tmpPersonalNote = null
                        } else {
                            _tmpPersonalNote = _stmtBlue.getText(_columnIndexOfPersonalNote)
                        }
                        val _tmpIncomingTransactionId: String?
                        if (_stmtBlue.isNull(_columnIndexOfIncomingTransactionId)) {
                            _tmpIncomingTransactionId = null
                        } else {
                            _tmpIncomingTransactionId = _stmtBlue.getText(_columnIndexOfIncomingTransactionId)
                        }
                        val _tmpFaitAmount: Double?
                        if (_stmtBlue.isNull(_columnIndexOfFaitAmount)) {
                            _tmpFaitAmount = null
                        } else {
                            // fait_amount is tested separately from fiat_currency_code, so either
                            // one can be null while the other is set.
                            _tmpFaitAmount = _stmtBlue.getDouble(_columnIndexOfFaitAmount)
                        }
                        val _tmpFiatCurrencyCode: String?
                        if (_stmtBlue.isNull(_columnIndexOfFiatCurrencyCode)) {
                            _tmpFiatCurrencyCode = null
                        } else {
                            _tmpFiatCurrencyCode = _stmtBlue.getText(_columnIndexOfFiatCurrencyCode)
                        }
                        val _tmpAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            // address is nullable here, whereas kind 5 reads its wallet's address
                            // column as a required String.
                            _tmpAddress = _stmtBlue.getText(_columnIndexOfAddress)
                        }
                        val _tmpCorrespondentAmount: Double?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentAmount)) {
                            _tmpCorrespondentAmount = null
                        } else {
                            // correspondent_amount is tested on its own, so a correspondent amount
                            // can be present while the correspondent code, address or network is
                            // null, and the other way round.
                            _tmpCorrespondentAmount = _stmtBlue.getDouble(_columnIndexOfCorrespondentAmount)
                        }
                        val _tmpCorrespondentCryptoCurrencyCode: String?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentCryptoCurrencyCode)) {
                            _tmpCorrespondentCryptoCurrencyCode = null
                        } else {
                            _tmpCorrespondentCryptoCurrencyCode = _stmtBlue.getText(_columnIndexOfCorrespondentCryptoCurrencyCode)
                        }
                        val _tmpCorrespondentAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentAddress)) {
                            _tmpCorrespondentAddress = null
                        } else {
                            _tmpCorrespondentAddress = _stmtBlue.getText(_columnIndexOfCorrespondentAddress)
                        }
                        val _tmpCorrespondentNetwork: String?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentNetwork)) {
                            _tmpCorrespondentNetwork = null
                        } else {
                            _tmpCorrespondentNetwork = _stmtBlue.getText(_columnIndexOfCorrespondentNetwork)
                        }
                        val _tmpProvider: String?
                        if (_stmtBlue.isNull(_columnIndexOfProvider)) {
                            _tmpProvider = null
                        } else {
                            _tmpProvider = _stmtBlue.getText(_columnIndexOfProvider)
                        }
                        val _tmpProviderTransactionId: String?
                        if (_stmtBlue.isNull(_columnIndexOfProviderTransactionId)) {
                            _tmpProviderTransactionId = null
                        } else {
                            _tmpProviderTransactionId = _stmtBlue.getText(_columnIndexOfProviderTransactionId)
                        }
                        val _tmpWalletUuid: String
                        // wallet_uuid is read back from the row; having passed the WHERE test it
                        // compares equal to value, but the entity receives the stored text.
                        _tmpWalletUuid = _stmtBlue.getText(_columnIndexOfWalletUuid)
                        val _tmpStartDate: Long?
                        if (_stmtBlue.isNull(_columnIndexOfStartDate)) {
                            _tmpStartDate = null
                        } else {
                            // start_date keeps the full Long width, unlike staking_period and
                            // processing_time below, which are narrowed to Int.
                            _tmpStartDate = _stmtBlue.getLong(_columnIndexOfStartDate)
                        }
                        val _tmpApr: Double?
                        if (_stmtBlue.isNull(_columnIndexOfApr)) {
                            _tmpApr = null
                        } else {
                            // apr becomes a Double? through the same isNull test; a stored 0.0
                            // stays 0.0 and is never confused with a stored NULL.
                            _tmpApr = _stmtBlue.getDouble(_columnIndexOfApr)
                        }
                        // staking_period is narrowed from Long to Int and keeps only the low 32
                        // bits: 4294967297 becomes 1, and 2147483648 becomes -2147483648.
                        val _tmpStakingPeriod: Int?
                        if (_stmtBlue.isNull(_columnIndexOfStakingPeriod)) {
                            _tmpStakingPeriod = null
                        } else {
                            val _tmp: Long
                            _tmp = _stmtBlue.getLong(_columnIndexOfStakingPeriod)
                            _tmpStakingPeriod = _tmp.toInt()
                        }
                        val _tmpStakingType: String?
                        if (_stmtBlue.isNull(_columnIndexOfStakingType)) {
                            _tmpStakingType = null
                        } else {
                            _tmpStakingType = _stmtBlue.getText(_columnIndexOfStakingType)
                        }
                        // processing_time is narrowed from Long to Int the same way, with the same
                        // 32-bit wrap.
                        val _tmpProcessingTime: Int?
                        if (_stmtBlue.isNull(_columnIndexOfProcessingTime)) {
                            _tmpProcessingTime = null
                        } else {
                            val _tmp_1: Long
                            _tmp_1 = _stmtBlue.getLong(_columnIndexOfProcessingTime)
                            _tmpProcessingTime = _tmp_1.toInt()
                        }
                        val _tmpRedemptionMethod: String?
                        if (_stmtBlue.isNull(_columnIndexOfRedemptionMethod)) {
                            _tmpRedemptionMethod = null
                        } else {
                            _tmpRedemptionMethod = _stmtBlue.getText(_columnIndexOfRedemptionMethod)
                        }
                        val _tmpAmountStaked: Double?
                        if (_stmtBlue.isNull(_columnIndexOfAmountStaked)) {
                            _tmpAmountStaked = null
                        } else {
                            // amountStaked, rewards and rate are each tested on their own: a
                            // stored NULL reaches the entity as null and a stored 0.0 stays 0.0,
                            // so the two remain distinct.
                            _tmpAmountStaked = _stmtBlue.getDouble(_columnIndexOfAmountStaked)
                        }
                        val _tmpRewards: Double?
                        if (_stmtBlue.isNull(_columnIndexOfRewards)) {
                            _tmpRewards = null
                        } else {
                            _tmpRewards = _stmtBlue.getDouble(_columnIndexOfRewards)
                        }
                        val _tmpRate: Double?
                        if (_stmtBlue.isNull(_columnIndexOfRate)) {
                            _tmpRate = null
                        } else {
                            _tmpRate = _stmtBlue.getDouble(_columnIndexOfRate)
                        }
                        val _tmpChallengeUuid: String?
                        if (_stmtBlue.isNull(_columnIndexOfChallengeUuid)) {
                            _tmpChallengeUuid = null
                        } else {
                            _tmpChallengeUuid = _stmtBlue.getText(_columnIndexOfChallengeUuid)
                        }
                        val _tmpChallengeName: String?
                        if (_stmtBlue.isNull(_columnIndexOfChallengeName)) {
                            _tmpChallengeName = null
                        } else {
                            // challenge_uuid and challenge_name are tested separately, so an
                            // entity can carry one without the other.
                            _tmpChallengeName = _stmtBlue.getText(_columnIndexOfChallengeName)
                        }
                        // Arguments are positional and must follow the constructor order of
                        // DbTransactionData exactly. Many neighbouring arguments share the type
                        // String?, so a swap would still compile and would put data in the wrong
                        // fields.
                        _item = DbTransactionData(_tmpUuid,_tmpType,_tmpTimeInMillis,_tmpTerminatedAt,_tmpStatus,_tmpAmount,_tmpFee,_tmpFeeCurrencyCode,_tmpBalanceAfter,_tmpCryptoCurrencyCode,_tmpCryptoCurrencyNetwork,_tmpDescription,_tmpTransactionId,_tmpOrderId,_tmpReceiverAddress,_tmpSenderAddress,_tmpDirection,_tmpPersonalNote,_tmpIncomingTransactionId,_tmpFaitAmount,_tmpFiatCurrencyCode,_tmpAddress,_tmpCorrespondentAmount,_tmpCorrespondentCryptoCurrencyCode,_tmpCorrespondentAddress,_tmpCorrespondentNetwork,_tmpProvider,_tmpProviderTransactionId,_tmpWalletUuid,_tmpStartDate,_tmpApr,_tmpStakingPeriod,_tmpStakingType,_tmpProcessingTime,_tmpRedemptionMethod,_tmpAmountStaked,_tmpRewards,_tmpRate,_tmpChallengeUuid,_tmpChallengeName)
                        // _item is appended only after every column of its row has been read; a
                        // throw during any read ends the call through finally, and the partly
                        // filled list is discarded without being returned.
                        _result.add(_item)
                    }
                    // The whole list is returned after the loop; the finally block closes the
                    // statement afterwards.
                    return _result
                } finally {
                    // The list returned above was filled before this close runs, and it holds
                    // entities built from values already read, so closing does not touch it.
                    _stmtBlue.close()
                }
            }
            4 -> {
                val _argParam = value
                val _connection = target as SQLiteConnection
                // Uses the same row mapping as kind 3, but rows come back with the largest
                // time_in_millis first; rows with equal times have no defined order among
                // themselves.
                val _stmtBlue = _connection.prepare("SELECT * FROM DbTransactionData WHERE wallet_uuid == ? ORDER BY time_in_millis DESC")
                try {
                    // Returns an empty list, not null, when the wallet has no transactions.
                    val _result: MutableList<DbTransactionData> = ArrayList<DbTransactionData>()
                    var _argIndexBlue = 1
                    // Binding and the lookups below mirror kind 3 exactly; only the SQL text
                    // differs.
                    _stmtBlue.bindText(_argIndexBlue, _argParam)
                    // These lookups use the same 40 names as kind 3; the two lists must stay
                    // identical because both loops fill the same positional constructor.
                    val _columnIndexOfUuid = getColumnIndexOrThrow(_stmtBlue, "uuid")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmtBlue, "type")
                    val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmtBlue, "time_in_millis")
                    val _columnIndexOfTerminatedAt = getColumnIndexOrThrow(_stmtBlue, "terminated_at")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmtBlue, "status")
                    val _columnIndexOfAmount = getColumnIndexOrThrow(_stmtBlue, "amount")
                    val _columnIndexOfFee = getColumnIndexOrThrow(_stmtBlue, "fee")
                    val _columnIndexOfFeeCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "fee_currency_code")
                    val _columnIndexOfBalanceAfter = getColumnIndexOrThrow(_stmtBlue, "balance_after")
                    val _columnIndexOfCryptoCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "crypto_currency_code")
                    val _columnIndexOfCryptoCurrencyNetwork = getColumnIndexOrThrow(_stmtBlue, "crypto_currency_network")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtBlue, "description")
                    val _columnIndexOfTransactionId = getColumnIndexOrThrow(_stmtBlue, "transaction_id")
                    val _columnIndexOfOrderId = getColumnIndexOrThrow(_stmtBlue, "order_id")
                    val _columnIndexOfReceiverAddress = getColumnIndexOrThrow(_stmtBlue, "receiver_address")
                    val _columnIndexOfSenderAddress = getColumnIndexOrThrow(_stmtBlue, "sender_address")
                    val _columnIndexOfDirection = getColumnIndexOrThrow(_stmtBlue, "direction")
                    val _columnIndexOfPersonalNote = getColumnIndexOrThrow(_stmtBlue, "personal_note")
                    val _columnIndexOfIncomingTransactionId = getColumnIndexOrThrow(_stmtBlue, "incoming_transaction_id")
                    val _columnIndexOfFaitAmount = getColumnIndexOrThrow(_stmtBlue, "fait_amount")
                    val _columnIndexOfFiatCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "fiat_currency_code")
                    val _columnIndexOfAddress = getColumnIndexOrThrow(_stmtBlue, "address")
                    val _columnIndexOfCorrespondentAmount = getColumnIndexOrThrow(_stmtBlue, "correspondent_amount")
                    val _columnIndexOfCorrespondentCryptoCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "correspondent_crypto_currency_code")
                    val _columnIndexOfCorrespondentAddress = getColumnIndexOrThrow(_stmtBlue, "correspondent_address")
                    val _columnIndexOfCorrespondentNetwork = getColumnIndexOrThrow(_stmtBlue, "correspondent_network")
                    val _columnIndexOfProvider = getColumnIndexOrThrow(_stmtBlue, "provider")
                    val _columnIndexOfProviderTransactionId = getColumnIndexOrThrow(_stmtBlue, "provider_transaction_id")
                    val _columnIndexOfWalletUuid = getColumnIndexOrThrow(_stmtBlue, "wallet_uuid")
                    val _columnIndexOfStartDate = getColumnIndexOrThrow(_stmtBlue, "start_date")
                    val _columnIndexOfApr = getColumnIndexOrThrow(_stmtBlue, "apr")
                    val _columnIndexOfStakingPeriod = getColumnIndexOrThrow(_stmtBlue, "staking_period")
                    val _columnIndexOfStakingType = getColumnIndexOrThrow(_stmtBlue, "staking_type")
                    val _columnIndexOfProcessingTime = getColumnIndexOrThrow(_stmtBlue, "processing_time")
                    val _columnIndexOfRedemptionMethod = getColumnIndexOrThrow(_stmtBlue, "redemption_method")
                    val _columnIndexOfAmountStaked = getColumnIndexOrThrow(_stmtBlue, "amountStaked")
                    val _columnIndexOfRewards = getColumnIndexOrThrow(_stmtBlue, "rewards")
                    val _columnIndexOfRate = getColumnIndexOrThrow(_stmtBlue, "rate")
                    val _columnIndexOfChallengeUuid = getColumnIndexOrThrow(_stmtBlue, "challenge_uuid")
                    val _columnIndexOfChallengeName = getColumnIndexOrThrow(_stmtBlue, "challenge_name")
                    // Rows arrive sorted and each is appended in arrival order, so index 0 holds
                    // the largest time_in_millis: stored times 300, 100 and 200 come back as 300,
                    // 200, 100.
                    while (_stmtBlue.step()) {
                        val _item: DbTransactionData
                        val _tmpUuid: String
                        _tmpUuid = _stmtBlue.getText(_columnIndexOfUuid)
                        val _tmpType: String
                        _tmpType = _stmtBlue.getText(_columnIndexOfType)
                        val _tmpTimeInMillis: Long
                        // time_in_millis is read as a non-null Long and is the only ORDER BY key.
                        _tmpTimeInMillis = _stmtBlue.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTerminatedAt: Long?
                        if (_stmtBlue.isNull(_columnIndexOfTerminatedAt)) {
                            _tmpTerminatedAt = null
                        } else {
                            // terminated_at may be null and plays no part in the ordering.
                            _tmpTerminatedAt = _stmtBlue.getLong(_columnIndexOfTerminatedAt)
                        }
                        val _tmpStatus: String
                        _tmpStatus = _stmtBlue.getText(_columnIndexOfStatus)
                        val _tmpAmount: Double
                        _tmpAmount = _stmtBlue.getDouble(_columnIndexOfAmount)
                        val _tmpFee: Double
                        _tmpFee = _stmtBlue.getDouble(_columnIndexOfFee)
                        val _tmpFeeCurrencyCode: String?
                        if (_stmtBlue.isNull(_columnIndexOfFeeCurrencyCode)) {
                            _tmpFeeCurrencyCode = null
                        } else {
                            _tmpFeeCurrencyCode = _stmtBlue.getText(_columnIndexOfFeeCurrencyCode)
                        }
                        val _tmpBalanceAfter: Double
                        _tmpBalanceAfter = _stmtBlue.getDouble(_columnIndexOfBalanceAfter)
                        val _tmpCryptoCurrencyCode: String
                        _tmpCryptoCurrencyCode = _stmtBlue.getText(_columnIndexOfCryptoCurrencyCode)
                        val _tmpCryptoCurrencyNetwork: String
                        _tmpCryptoCurrencyNetwork = _stmtBlue.getText(_columnIndexOfCryptoCurrencyNetwork)
                        val _tmpDescription: String
                        _tmpDescription = _stmtBlue.getText(_columnIndexOfDescription)
                        val _tmpTransactionId: String?
                        if (_stmtBlue.isNull(_columnIndexOfTransactionId)) {
                            _tmpTransactionId = null
                        } else {
                            _tmpTransactionId = _stmtBlue.getText(_columnIndexOfTransactionId)
                        }
                        val _tmpOrderId: String
                        _tmpOrderId = _stmtBlue.getText(_columnIndexOfOrderId)
                        val _tmpReceiverAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfReceiverAddress)) {
                            _tmpReceiverAddress = null
                        } else {
                            _tmpReceiverAddress = _stmtBlue.getText(_columnIndexOfReceiverAddress)
                        }
                        val _tmpSenderAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfSenderAddress)) {
                            _tmpSenderAddress = null
                        } else {
                            _tmpSenderAddress = _stmtBlue.getText(_columnIndexOfSenderAddress)
                        }
                        val _tmpDirection: String?
                        if (_stmtBlue.isNull(_columnIndexOfDirection)) {
                            _tmpDirection = null
                        } else {
                            _tmpDirection = _stmtBlue.getText(_columnIndexOfDirection)
                        }
                        val _tmpPersonalNote: String?
                        if (_stmtBlue.isNull(_columnIndexOfPersonalNote)) {
                            _tmpPersonalNote = null
                        } else {
                            _tmpPersonalNote = _stmtBlue.getText(_columnIndexOfPersonalNote)
                        }
                        val _tmpIncomingTransactionId: String?
                        if (_stmtBlue.isNull(_columnIndexOfIncomingTransactionId)) {
                            _tmpIncomingTransactionId = null
                        } else {
                            _tmpIncomingTransactionId = _stmtBlue.getText(_columnIndexOfIncomingTransactionId)
                        }
                        val _tmpFaitAmount: Double?
                        if (_stmtBlue.isNull(_columnIndexOfFaitAmount)) {
                            _tmpFaitAmount = null
                        } else {
                            _tmpFaitAmount = _stmtBlue.getDouble(_columnIndexOfFaitAmount)
                        }
                        val _tmpFiatCurrencyCode: String?
                        if (_stmtBlue.isNull(_columnIndexOfFiatCurrencyCode)) {
                            _tmpFiatCurrencyCode = null
                        } else {
                            _tmpFiatCurrencyCode = _stmtBlue.getText(_columnIndexOfFiatCurrencyCode)
                        }
                        val _tmpAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _stmtBlue.getText(_columnIndexOfAddress)
                        }
                        val _tmpCorrespondentAmount: Double?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentAmount)) {
                            _tmpCorrespondentAmount = null
                        } else {
                            _tmpCorrespondentAmount = _stmtBlue.getDouble(_columnIndexOfCorrespondentAmount)
                        }
                        val _tmpCorrespondentCryptoCurrencyCode: String?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentCryptoCurrencyCode)) {
                            _tmpCorrespondentCryptoCurrencyCode = null
                        } else {
                            _tmpCorrespondentCryptoCurrencyCode = _stmtBlue.getText(_columnIndexOfCorrespondentCryptoCurrencyCode)
                        }
                        val _tmpCorrespondentAddress: String?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentAddress)) {
                            _tmpCorrespondentAddress = null
                        } else {
                            _tmpCorrespondentAddress = _stmtBlue.getText(_columnIndexOfCorrespondentAddress)
                        }
                        val _tmpCorrespondentNetwork: String?
                        if (_stmtBlue.isNull(_columnIndexOfCorrespondentNetwork)) {
                            _tmpCorrespondentNetwork = null
                        } else {
                            _tmpCorrespondentNetwork = _stmtBlue.getText(_columnIndexOfCorrespondentNetwork)
                        }
                        val _tmpProvider: String?
                        if (_stmtBlue.isNull(_columnIndexOfProvider)) {
                            _tmpProvider = null
                        } else {
                            _tmpProvider = _stmtBlue.getText(_columnIndexOfProvider)
                        }
                        val _tmpProviderTransactionId: String?
                        if (_stmtBlue.isNull(_columnIndexOfProviderTransactionId)) {
                            _tmpProviderTransactionId = null
                        } else {
                            _tmpProviderTransactionId = _stmtBlue.getText(_columnIndexOfProviderTransactionId)
                        }
                        val _tmpWalletUuid: String
                        // wallet_uuid is read back from the row just as in kind 3.
                        _tmpWalletUuid = _stmtBlue.getText(_columnIndexOfWalletUuid)
                        val _tmpStartDate: Long?
                        if (_stmtBlue.isNull(_columnIndexOfStartDate)) {
                            _tmpStartDate = null
                        } else {
                            _tmpStartDate = _stmtBlue.getLong(_columnIndexOfStartDate)
                        }
                        val _tmpApr: Double?
                        if (_stmtBlue.isNull(_columnIndexOfApr)) {
                            _tmpApr = null
                        } else {
                            _tmpApr = _stmtBlue.getDouble(_columnIndexOfApr)
                        }
                        // staking_period is narrowed to Int here as well, so 4294967297 becomes 1.
                        val _tmpStakingPeriod: Int?
                        if (_stmtBlue.isNull(_columnIndexOfStakingPeriod)) {
                            _tmpStakingPeriod = null
                        } else {
                            val _tmp: Long
                            _tmp = _stmtBlue.getLong(_columnIndexOfStakingPeriod)
                            _tmpStakingPeriod = _tmp.toInt()
                        }
                        val _tmpStakingType: String?
                        if (_stmtBlue.isNull(_columnIndexOfStakingType)) {
                            _tmpStakingType = null
                        } else {
                            _tmpStakingType = _stmtBlue.getText(_columnIndexOfStakingType)
                        }
                        // processing_time is narrowed to Int with the same 32-bit wrap.
                        val _tmpProcessingTime: Int?
                        if (_stmtBlue.isNull(_columnIndexOfProcessingTime)) {
                            _tmpProcessingTime = null
                        } else {
                            val _tmp_1: Long
                            _tmp_1 = _stmtBlue.getLong(_columnIndexOfProcessingTime)
                            _tmpProcessingTime = _tmp_1.toInt()
                        }
                        val _tmpRedemptionMethod: String?
                        if (_stmtBlue.isNull(_columnIndexOfRedemptionMethod)) {
                            _tmpRedemptionMethod = null
                        } else {
                            _tmpRedemptionMethod = _stmtBlue.getText(_columnIndexOfRedemptionMethod)
                        }
                        val _tmpAmountStaked: Double?
                        if (_stmtBlue.isNull(_columnIndexOfAmountStaked)) {
                            _tmpAmountStaked = null
                        } else {
                            _tmpAmountStaked = _stmtBlue.getDouble(_columnIndexOfAmountStaked)
                        }
                        val _tmpRewards: Double?
                        if (_stmtBlue.isNull(_columnIndexOfRewards)) {
                            _tmpRewards = null
                        } else {
                            _tmpRewards = _stmtBlue.getDouble(_columnIndexOfRewards)
                        }
                        val _tmpRate: Double?
                        if (_stmtBlue.isNull(_columnIndexOfRate)) {
                            _tmpRate = null
                        } else {
                            _tmpRate = _stmtBlue.getDouble(_columnIndexOfRate)
                        }
                        val _tmpChallengeUuid: String?
                        if (_stmtBlue.isNull(_columnIndexOfChallengeUuid)) {
                            _tmpChallengeUuid = null
                        } else {
                            _tmpChallengeUuid = _stmtBlue.getText(_columnIndexOfChallengeUuid)
                        }
                        val _tmpChallengeName: String?
                        if (_stmtBlue.isNull(_columnIndexOfChallengeName)) {
                            _tmpChallengeName = null
                        } else {
                            _tmpChallengeName = _stmtBlue.getText(_columnIndexOfChallengeName)
                        }
                        // This constructor call is positional, so it must stay in step with the
                        // call in kind 3 and with the constructor order of DbTransactionData.
                        _item = DbTransactionData(_tmpUuid,_tmpType,_tmpTimeInMillis,_tmpTerminatedAt,_tmpStatus,_tmpAmount,_tmpFee,_tmpFeeCurrencyCode,_tmpBalanceAfter,_tmpCryptoCurrencyCode,_tmpCryptoCurrencyNetwork,_tmpDescription,_tmpTransactionId,_tmpOrderId,_tmpReceiverAddress,_tmpSenderAddress,_tmpDirection,_tmpPersonalNote,_tmpIncomingTransactionId,_tmpFaitAmount,_tmpFiatCurrencyCode,_tmpAddress,_tmpCorrespondentAmount,_tmpCorrespondentCryptoCurrencyCode,_tmpCorrespondentAddress,_tmpCorrespondentNetwork,_tmpProvider,_tmpProviderTransactionId,_tmpWalletUuid,_tmpStartDate,_tmpApr,_tmpStakingPeriod,_tmpStakingType,_tmpProcessingTime,_tmpRedemptionMethod,_tmpAmountStaked,_tmpRewards,_tmpRate,_tmpChallengeUuid,_tmpChallengeName)
                        // The list keeps the DESC order of the query because rows are appended as
                        // they arrive; nothing here re-sorts it.
                        _result.add(_item)
                    }
                    // Returns an empty list for a wallet with no rows, and the finally block then
                    // closes the statement.
                    return _result
                } finally {
                    _stmtBlue.close()
                }
            }
            // Kind 5 reads one wallet row by uuid and returns DbWalletData or null.
            5 -> {
                val _argParam = value
                val _connection = target as SQLiteConnection
                // Selects the wallet whose uuid equals value.
                val _stmtBlue = _connection.prepare("SELECT * FROM DbWalletData WHERE uuid = ?")
                try {
                    var _argIndexBlue = 1
                    _stmtBlue.bindText(_argIndexBlue, _argParam)
                    val _columnIndexOfUuid = getColumnIndexOrThrow(_stmtBlue, "uuid")
                    val _columnIndexOfBalance = getColumnIndexOrThrow(_stmtBlue, "balance")
                    val _columnIndexOfAddress = getColumnIndexOrThrow(_stmtBlue, "address")
                    val _columnIndexOfCryptoCurrencyCode = getColumnIndexOrThrow(_stmtBlue, "crypto_currency_code")
                    val _columnIndexOfCryptoCurrencyNetwork = getColumnIndexOrThrow(_stmtBlue, "crypto_currency_network")
                    // At most one DbWalletData is built; an unknown uuid yields null.
                    val _result: DbWalletData?
                    if (_stmtBlue.step()) {
                        val _tmpUuid: String
                        _tmpUuid = _stmtBlue.getText(_columnIndexOfUuid)
                        val _tmpBalance: Double
                        // balance is read as a non-null Double without an isNull check.
                        _tmpBalance = _stmtBlue.getDouble(_columnIndexOfBalance)
                        val _tmpAddress: String
                        // address is a required String here, whereas the transaction rows of kinds
                        // 3 and 4 treat their address column as nullable.
                        _tmpAddress = _stmtBlue.getText(_columnIndexOfAddress)
                        val _tmpCryptoCurrencyCode: String
                        _tmpCryptoCurrencyCode = _stmtBlue.getText(_columnIndexOfCryptoCurrencyCode)
                        val _tmpCryptoCurrencyNetwork: String
                        _tmpCryptoCurrencyNetwork = _stmtBlue.getText(_columnIndexOfCryptoCurrencyNetwork)
                        // Arguments are positional: uuid, balance, address, crypto_currency_code,
                        // crypto_currency_network. Four of them are Strings, so a swap among those
                        // would still compile.
                        _result = DbWalletData(_tmpUuid,_tmpBalance,_tmpAddress,_tmpCryptoCurrencyCode,_tmpCryptoCurrencyNetwork)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closed on every exit, as in the other query kinds.
                    _stmtBlue.close()
                }
            }
            // Kinds 6 to 10 require a SwapState and return the result of copy with one field
            // replaced by value.
            6 -> {
                // Passing value as a named argument ties this branch to the property name
                // termOfServiceUrl, so renaming that property breaks this line at compile time
                // rather than silently setting another field.
                return (target as SwapState).copy(termOfServiceUrl = value)
            }
            7 -> {
                // availableBalance receives value as raw text; no number parsing happens here, so
                // "1,000.5" and "abc" are both passed to copy unchanged.
                return (target as SwapState).copy(availableBalance = value)
            }
            8 -> {
                // Kinds 8 and 9 mirror each other, one for the sell amount and one for the receive
                // amount, and neither checks or converts value.
                return (target as SwapState).copy(amountSell = value)
            }
            9 -> {
                return (target as SwapState).copy(amountReceive = value)
            }
            10 -> {
                // The title is wrapped in RefreshingIn, not stored as the raw string.
                return (target as SwapState).copy(title = RefreshingIn(value))
            }
            // Kinds 11 and 12 both require a ForgotPasswordOtpState and differ only in the field
            // they replace.
            11 -> {
                // The otp text is passed as given; no length or digit check happens here, so a
                // partial entry such as "12" is set as it is.
                return (target as ForgotPasswordOtpState).copy(otp = value)
            }
            12 -> {
                // email is set as given; no format check happens in this branch.
                return (target as ForgotPasswordOtpState).copy(email = value)
            }
            // Requires a CountryRestrictedState; only email is replaced.
            13 -> {
                return (target as CountryRestrictedState).copy(email = value)
            }
            // Kind 14 needs a SupportState and replaces helpCenterUrl with value; the text is not
            // checked or parsed as a URL here.
            14 -> {
                return (target as SupportState).copy(helpCenterUrl = value)
            }
            18 -> {
                // Requires a MainState; only initials is replaced.
                return (target as MainState).copy(initials = value)
            }
            23 -> {
                // The cast still requires a TioOnboardingInfoState, but the result is built from
                // value alone, so no field of the target carries over.
                val _objParam = target as TioOnboardingInfoState
                val _result: TioOnboardingInfoState?

                _result = TioOnboardingInfoState(value)
                return _result
            }
            24 -> {
                // The target must be a String. The result is value itself, which replaces the
                // previous string entirely.
                val _objParam = target as String
                val _result: String
                _result = value
                return _result
            }
            25 -> {
                // Appends a space and a fixed suffix: value "12.5" gives "12.5 USDC". No
                // formatting or validation of value happens here.
                return (target as MelriZoStatusState).copy(amountGathered = "${value} USDC")
            }
            27 -> {
                // Kinds 27 and 28 both require an AuthStartEmailState and differ only in the field
                // they replace.
                return (target as AuthStartEmailState).copy(email = value)
            }
            28 -> {
                // referralCode receives value unchanged, so surrounding spaces typed by the user
                // are kept.
                return (target as AuthStartEmailState).copy(referralCode = value)
            }
            else -> throw IllegalArgumentException("DbOperation kind $kind")
        }
    }
}
