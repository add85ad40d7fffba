/*
 * Writes entity objects into thirteen SQLite tables using prepared INSERT OR REPLACE statements,
 * and the constructor's kind number picks the table. insertSql supplies the statement text for
 * that kind. bindEntity fills its placeholders from a matching entity, so the two must list
 * columns in the same order. insertAll and insertOne prepare that text on a connection the caller
 * supplies, bind each entity and step the statement. The companion object also holds a
 * click-listener factory with a fixed duration, and a recursive converter that turns kotlinx JSON
 * elements into plain Serializable values, keeping numbers with leading zeros as text.
 */
package app.db.insert

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ui3.DebouncedClickListener
import com.jalronex.domain.entities.database.DbFeatureToggleData
import com.jalronex.domain.entities.database.country.DbCountryData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyData
import com.jalronex.domain.entities.database.currency.DbCurrencyData
import com.jalronex.domain.entities.database.history.DbHistoryData
import com.jalronex.domain.entities.database.phone.DbPhoneData
import com.jalronex.domain.entities.database.profile.DbProfileInfoData
import com.jalronex.domain.entities.database.profile.DbProfileSectionData
import com.jalronex.domain.entities.database.rate.DbRateData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbWalletData
import conversion.JsonConversionException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import java.io.Serializable

// kind selects the entity table that is bound and inserted
class EntityInsertAdapter(
    val kind: Int
) {
    /**
     * Fills placeholders 1..N of a statement prepared from insertSql, using the fields of entity
     * in the column order of that SQL. The entity is cast to the class tied to kind, so an object
     * of any other class throws ClassCastException before anything is bound. Every placeholder is
     * bound on every call, with nullable fields going through bindNull. A statement reused across
     * rows therefore never keeps a value left over from the previous row.
     */
    fun bindEntity(statement: SQLiteStatement, entity: Any) {
        // Kinds 0 to 11 each have their own branch. Any other value, negatives included, falls to
        // the DbWalletData branch at the end, which matches the fallback text in insertSql.
        when (kind) {
            0 -> {
                val data = entity as DbCountryData
                statement.bindText(1, data.name)
                statement.bindText(2, data.alpha2Code)
                statement.bindText(3, data.alpha3Code)
                // Booleans are stored as integers, 1 for true and 0 for false, because SQLite has
                // no separate boolean column type.
                statement.bindLong(4, if (data.isAllow) 1 else 0)
                statement.bindLong(5, if (data.isActive) 1 else 0)
            }
            1 -> {
                val data = entity as DbCryptoCurrencyData
                statement.bindText(1, data.code)
                statement.bindText(2, data.network)
                statement.bindText(3, data.name)
                statement.bindInt(4, data.minorUnit)
                statement.bindLong(5, if (data.isCoin) 1 else 0)
                statement.bindText(6, data.browserUrl)
                statement.bindLong(7, if (data.isEnabled) 1 else 0)
                statement.bindText(8, data.transactionSearchPrefix)
                statement.bindText(9, data.accountSearchPrefix)
                statement.bindLong(10, if (data.isStableCoin) 1 else 0)
                // Nullable fields are first read into a local so that the smart cast to non-null
                // holds in the else branch. A null binds SQL NULL instead of text.
                val type = data.type
                if (type == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, type)
                }
                // Position 12 fills the `order` column, which the SQL wraps in backticks because
                // ORDER is an SQL keyword.
                statement.bindInt(12, data.order)
            }
            2 -> {
                val data = entity as DbCryptoCurrencyAssetData
                statement.bindText(1, data.currencyCode)
                statement.bindText(2, data.blockchainNetwork)
                statement.bindText(3, data.iconUrl)
                statement.bindText(4, data.leftCoinImageUrl)
                statement.bindText(5, data.rightCoinImageUrl)
                statement.bindText(6, data.frontCoinImageUrl)
                statement.bindText(7, data.firstColorHex)
                statement.bindText(8, data.firstButtonTextColorHex)
                statement.bindText(9, data.secondColorHex)
                statement.bindText(10, data.secondButtonTextColorHex)
            }
            3 -> {
                val data = entity as DbCurrencyData
                // numericCode is bound as text rather than as a number, so any leading zeros it
                // holds are stored exactly as written.
                statement.bindText(1, data.code)
                statement.bindText(2, data.numericCode)
                statement.bindText(3, data.name)
                statement.bindText(4, data.symbol)
                statement.bindText(5, data.direction)
                statement.bindInt(6, data.minorUnit)
                val countryAlpha2Code = data.countryAlpha2Code
                if (countryAlpha2Code == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, countryAlpha2Code)
                }
            }
            4 -> {
                val data = entity as DbFeatureToggleData
                statement.bindText(1, data.key)
                val value = data.value
                // A nullable Boolean maps to three stored states: null stays SQL NULL, true
                // becomes 1 and false becomes 0. An unset toggle value is therefore kept apart
                // from an explicit false.
                val integer: Int? = value?.let { if (it) 1 else 0 }
                if (integer == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, integer.toLong())
                }
                // The `default` column is also an SQL keyword and is quoted with backticks in the
                // statement text, like `key` and `value`.
                statement.bindLong(3, if (data.default) 1 else 0)
                val version = data.version
                if (version == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, version.toLong())
                }
            }
            5 -> {
                val data = entity as DbFiatWalletData
                // The uuid comes first and the integer provider last. The five bank-detail fields
                // between them (iban through bankBic) may each be NULL.
                statement.bindText(1, data.uuid)
                statement.bindText(2, data.currencyCode)
                statement.bindDouble(3, data.balance)
                statement.bindText(4, data.state)
                val iban = data.iban
                if (iban == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, iban)
                }
                val holderName = data.holderName
                if (holderName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, holderName)
                }
                val holderAddress = data.holderAddress
                if (holderAddress == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, holderAddress)
                }
                val bankName = data.bankName
                if (bankName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, bankName)
                }
                val bankBic = data.bankBic
                if (bankBic == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, bankBic)
                }
                statement.bindInt(10, data.provider)
            }
            6 -> {
                val data = entity as DbHistoryData
                // This table has only two columns, both bound as non-null text.
                statement.bindText(1, data.walletUuid)
                statement.bindText(2, data.historySource)
            }
            7 -> {
                val data = entity as DbPhoneData
                statement.bindText(1, data.countryCode)
                statement.bindText(2, data.countryName)
                statement.bindText(3, data.callingCode)
                val leadingDigits = data.leadingDigits
                if (leadingDigits == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, leadingDigits)
                }
                statement.bindText(5, data.example)
                statement.bindLong(6, if (data.isAllow) 1 else 0)
                statement.bindLong(7, if (data.isActive) 1 else 0)
            }
            8 -> {
                val data = entity as DbProfileInfoData
                statement.bindText(1, data.alias)
                statement.bindLong(2, if (data.isVerified) 1 else 0)
                val blockingReason = data.blockingReason
                if (blockingReason == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, blockingReason)
                }
                // createdAt is always bound as an integer, while blockedAt, deactivatedAt and
                // remediationStartedAt bind NULL when absent.
                statement.bindLong(4, data.createdAt)
                val blockedAt = data.blockedAt
                if (blockedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, blockedAt)
                }
                val deactivatedAt = data.deactivatedAt
                if (deactivatedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, deactivatedAt)
                }
                statement.bindText(7, data.sumsubVerificationStatus)
                statement.bindText(8, data.docsToUpdate)
                val addressVerificationStatus = data.addressVerificationStatus
                if (addressVerificationStatus == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, addressVerificationStatus)
                }
                val tinMissing = data.isTinMissing
                // isTinMissing uses the same three-state mapping as the toggle value: NULL, 1 or
                // 0.
                val integer: Int? = tinMissing?.let { if (it) 1 else 0 }
                if (integer == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, integer.toLong())
                }
                val remediationStartedAt = data.remediationStartedAt
                if (remediationStartedAt == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, remediationStartedAt)
                }
            }
            9 -> {
                // A profile section binds 18 values. Every field from email (position 5) through
                // country (position 18) is nullable, so a partly filled section still inserts with
                // NULLs in the gaps.
                val data = entity as DbProfileSectionData
                statement.bindText(1, data.uuid)
                statement.bindInt(2, data.typeId)
                statement.bindLong(3, if (data.isVerified) 1 else 0)
                statement.bindLong(4, if (data.isMutable) 1 else 0)
                val email = data.email
                if (email == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, email)
                }
                val phone = data.phone
                if (phone == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, phone)
                }
                val firstName = data.firstName
                if (firstName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, firstName)
                }
                val lastName = data.lastName
                if (lastName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, lastName)
                }
                val countryAlpha3Code = data.countryAlpha3Code
                if (countryAlpha3Code == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, countryAlpha3Code)
                }
                val language = data.language
                if (language == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, language)
                }
                val languageDesignator = data.languageDesignator
                if (languageDesignator == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, languageDesignator)
                }
                val currencyCode = data.currencyCode
                if (currencyCode == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, currencyCode)
                }
                val street = data.street
                if (street == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, street)
                }
                val subStreet = data.subStreet
                if (subStreet == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, subStreet)
                }
                val state = data.state
                if (state == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, state)
                }
                val town = data.town
                if (town == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, town)
                }
                val postCode = data.postCode
                if (postCode == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, postCode)
                }
                val country = data.country
                if (country == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, country)
                }
            }
            10 -> {
                // rate, change and delta may each be NULL. timestamp fills the time_in_millis
                // column at position 6.
                val data = entity as DbRateData
                statement.bindText(1, data.cryptoCurrencyCode)
                statement.bindText(2, data.quoteCurrencyCode)
                val rate = data.rate
                if (rate == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindDouble(3, rate)
                }
                val change = data.change
                if (change == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, change)
                }
                val delta = data.delta
                if (delta == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, delta)
                }
                statement.bindLong(6, data.timestamp)
            }
            11 -> {
                // The widest row has 40 placeholders in the order of kind 11's column list in
                // insertSql. Adding or moving a field means editing both places so the positions
                // still line up.
                val data = entity as DbTransactionData
                statement.bindText(1, data.uuid)
                statement.bindText(2, data.type)
                // timeInMillis and terminatedAt are bound as integers, while amount, fee and
                // balanceAfter below are bound as doubles.
                statement.bindLong(3, data.timeInMillis)
                val terminatedAt = data.terminatedAt
                if (terminatedAt == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, terminatedAt)
                }
                statement.bindText(5, data.status)
                statement.bindDouble(6, data.amount)
                statement.bindDouble(7, data.fee)
                val feeCurrencyCode = data.feeCurrencyCode
                if (feeCurrencyCode == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, feeCurrencyCode)
                }
                statement.bindDouble(9, data.balanceAfter)
                statement.bindText(10, data.cryptoCurrencyCode)
                statement.bindText(11, data.cryptoCurrencyNetwork)
                statement.bindText(12, data.description)
                val transactionId = data.transactionId
                if (transactionId == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, transactionId)
                }
                statement.bindText(14, data.orderId)
                val receiverAddress = data.receiverAddress
                if (receiverAddress == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, receiverAddress)
                }
                val senderAddress = data.senderAddress
                if (senderAddress == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, senderAddress)
                }
                val direction = data.direction
                if (direction == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, direction)
                }
                val personalNote = data.personalNote
                if (personalNote == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, personalNote)
                }
                val incomingTransactionId = data.incomingTransactionId
                if (incomingTransactionId == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, incomingTransactionId)
                }
                val fiatAmount = data.fiatAmount
                if (fiatAmount == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindDouble(20, fiatAmount)
                }
                val fiatCurrencyCode = data.fiatCurrencyCode
                if (fiatCurrencyCode == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, fiatCurrencyCode)
                }
                val address = data.address
                if (address == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, address)
                }
                val correspondentAmount = data.correspondentAmount
                if (correspondentAmount == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindDouble(23, correspondentAmount)
                }
                val correspondentCryptoCurrencyCode = data.correspondentCryptoCurrencyCode
                if (correspondentCryptoCurrencyCode == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, correspondentCryptoCurrencyCode)
                }
                val correspondentAddress = data.correspondentAddress
                if (correspondentAddress == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, correspondentAddress)
                }
                val correspondentNetwork = data.correspondentNetwork
                if (correspondentNetwork == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, correspondentNetwork)
                }
                val provider = data.provider
                if (provider == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, provider)
                }
                val providerTransactionId = data.providerTransactionId
                if (providerTransactionId == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, providerTransactionId)
                }
                // walletUuid at position 29 is non-null text, unlike most of the fields around it.
                statement.bindText(29, data.walletUuid)
                val startDate = data.startDate
                if (startDate == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindLong(30, startDate)
                }
                val apr = data.apr
                if (apr == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindDouble(31, apr)
                }
                val stakingPeriod = data.stakingPeriod
                if (stakingPeriod == null) {
                    statement.bindNull(32)
                } else {
                    // stakingPeriod, and processingTime below, are widened with toLong before
                    // bindLong; either one binds NULL when absent.
                    statement.bindLong(32, stakingPeriod.toLong())
                }
                val stakingType = data.stakingType
                if (stakingType == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, stakingType)
                }
                val processingTime = data.processingTime
                if (processingTime == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindLong(34, processingTime.toLong())
                }
                val renewalMode = data.renewalMode
                if (renewalMode == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, renewalMode)
                }
                val amountStaked = data.amountStaked
                if (amountStaked == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindDouble(36, amountStaked)
                }
                val rewards = data.rewards
                if (rewards == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindDouble(37, rewards)
                }
                val rate = data.rate
                if (rate == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindDouble(38, rate)
                }
                val challengeUuid = data.challengeUuid
                if (challengeUuid == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, challengeUuid)
                }
                val challengeName = data.challengeName
                if (challengeName == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, challengeName)
                }
            }
            else -> {
                // This fallback runs for every kind not listed above. All five DbWalletData
                // columns are bound as non-null values.
                val data = entity as DbWalletData
                statement.bindText(1, data.uuid)
                statement.bindDouble(2, data.balance)
                statement.bindText(3, data.address)
                statement.bindText(4, data.cryptoCurrencyCode)
                statement.bindText(5, data.cryptoCurrencyNetwork)
            }
        }
    }

    /**
     * Gives the statement text for this kind. Each column list and its placeholder count must
     * match the indexes bindEntity uses for the same kind; for example, kind 6 lists two columns
     * and bindEntity binds positions 1 and 2. INSERT OR REPLACE makes SQLite delete any row that
     * conflicts on a unique or primary key and then insert the new one, so inserting the same
     * entity again overwrites it instead of failing. The getter runs the when on every read and
     * returns one of these constant strings.
     */
    val insertSql: String
        get() = when (kind) {
            // Kind 0 has five columns, and the last two hold 0/1 integers.
            0 -> "INSERT OR REPLACE INTO `DbCountryData` (`name`,`alpha_2_code`,`alpha_3_code`,`is_allow`,`is_active`) VALUES (?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `DbCryptoCurrencyData` (`code`,`network`,`name`,`minor_unit`,`is_coin`,`browser_url`,`is_enabled`,`transaction_search_prefix`,`account_search_prefix`,`is_stable_coin`,`type`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `DbCryptoCurrencyAssetData` (`currency_code`,`blockchain_network`,`icon_url`,`left_coin_image_url`,`right_coin_image_url`,`front_coin_image_url`,`first_color_hex`,`first_button_text_color_hex`,`second_color_hex`,`second_button_text_color_hex`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `DbCurrencyData` (`code`,`numeric_code`,`name`,`symbol`,`direction`,`minor_unit`,`country_alpha_2_code`) VALUES (?,?,?,?,?,?,?)"
            // Kind 4 wraps `key`, `value` and `default` in backticks so SQLite reads them as
            // column names.
            4 -> "INSERT OR REPLACE INTO `DbFeatureToggleData` (`key`,`value`,`default`,`version`) VALUES (?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `DbFiatWalletData` (`uuid`,`currency_code`,`balance`,`state`,`iban`,`holder_name`,`holder_address`,`bank_name`,`bank_bic`,`provider`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            6 -> "INSERT OR REPLACE INTO `DbHistoryData` (`wallet_uuid`,`history_source`) VALUES (?,?)"
            7 -> "INSERT OR REPLACE INTO `DbPhoneData` (`country_code`,`country_name`,`calling_code`,`leading_digits`,`example`,`is_allow`,`is_active`) VALUES (?,?,?,?,?,?,?)"
            8 -> "INSERT OR REPLACE INTO `DbProfileInfoData` (`alias`,`is_verified`,`blocking_reason`,`created_at`,`blocked_at`,`deactivated_at`,`sumsub_verification_status`,`docsToUpdate`,`addressVerificationStatus`,`is_tin_missing`,`remediation_started_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            9 -> "INSERT OR REPLACE INTO `DbProfileSectionData` (`uuid`,`type_id`,`is_verified`,`is_mutable`,`email`,`phone`,`first_name`,`last_name`,`country_alpha_3_code`,`language`,`language_designator`,`currency_code`,`street`,`sub_street`,`state`,`town`,`post_code`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // The last column of kind 10, time_in_millis, receives DbRateData.timestamp.
            10 -> "INSERT OR REPLACE INTO `DbRateData` (`crypto_currency_code`,`quote_currency_code`,`rate`,`change`,`delta`,`time_in_millis`) VALUES (?,?,?,?,?,?)"
            // Kind 11 has 40 columns and 40 placeholders, so count both after any edit.
            11 -> "INSERT OR REPLACE INTO `DbTransactionData` (`uuid`,`type`,`time_in_millis`,`terminated_at`,`status`,`amount`,`fee`,`fee_currency_code`,`balance_after`,`crypto_currency_code`,`crypto_currency_network`,`description`,`transaction_id`,`order_id`,`receiver_address`,`sender_address`,`direction`,`personal_note`,`incoming_transaction_id`,`fait_amount`,`fiat_currency_code`,`address`,`correspondent_amount`,`correspondent_crypto_currency_code`,`correspondent_address`,`correspondent_network`,`provider`,`provider_transaction_id`,`wallet_uuid`,`start_date`,`apr`,`staking_period`,`staking_type`,`processing_time`,`redemption_method`,`amountStaked`,`rewards`,`rate`,`challenge_uuid`,`challenge_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `DbWalletData` (`uuid`,`balance`,`address`,`crypto_currency_code`,`crypto_currency_network`) VALUES (?,?,?,?,?)"
        }

    /**
     * Inserts every non-null element using a single prepared statement. A null collection does
     * nothing, and null elements are skipped. No transaction is begun here, so whether the rows
     * are written all-or-nothing depends on the caller. use closes the statement whether the loop
     * finishes or throws.
     */
    fun insertAll(connection: SQLiteConnection, items: Iterable<Any?>?) {
        if (items == null) return
        connection.prepare(insertSql).use { stmt ->
            for (item in items) {
                if (item == null) continue
                bindEntity(stmt, item)
                // Runs the insert once with the bindings for the current item.
                stmt.step()
                // Returns the statement to its start so the next item's step runs it again.
                // Bindings survive a reset, which is harmless here because bindEntity rebinds
                // every position.
                stmt.reset()
            }
        }
    }

    /**
     * Single-row form: it prepares the statement, binds and steps it once, then use closes it, so
     * no reset is needed. A null item returns before any statement is prepared.
     */
    fun insertOne(connection: SQLiteConnection, item: Any?) {
        if (item == null) return
        connection.prepare(insertSql).use { stmt ->
            bindEntity(stmt, item)
            stmt.step()
        }
    }

    companion object {
        /**
         * The fixed duration handed to every listener that throttledClick builds.
         */
        const val THROTTLE_DURATION: Long = 500

        @JvmStatic
        fun throttledClick(onClick: () -> Unit): DebouncedClickListener {
            return DebouncedClickListener(THROTTLE_DURATION, onClick)
        }

        /**
         * Recursively turns a kotlinx JsonElement into plain values. Primitives become Long,
         * Double, Boolean or String; arrays become an ArrayList sized to the element count;
         * objects become a LinkedHashMap that keeps the JSON key order. Nested arrays and objects
         * are converted to any depth. Any element that is not a primitive, array or object throws
         * JsonConversionException.
         */
        @JvmStatic
        fun unwrapJson(element: JsonElement): Serializable {
            return when (element) {
                is JsonPrimitive -> {
                    // content is the primitive's raw text, and the checks below parse that text.
                    // JsonNull is also a JsonPrimitive whose content is "null". It matches none of
                    // the branches and comes back as the text "null".
                    val rawValue = element.content
                    // values with a leading zero are kept as text
                    if (element.longOrNull != null) {
                        // For whole numbers, "70", "-12" and "0" return a Long. "007" skips the
                        // return and drops through to the raw text at the end of the block.
                        if (!rawValue.startsWith("0") || rawValue == "0") return element.long
                    } else if (element.intOrNull != null) {
                        if (!rawValue.startsWith("0")) return element.int
                    } else if (element.doubleOrNull != null) {
                        // This branch only returns a Double for text that contains a dot. Any
                        // other text that parses as a double falls through to the raw string.
                        if (rawValue.contains(".")) {
                            val fraction = rawValue.substringAfter(".")
                            // A fraction of two or more digits that starts with 0 keeps the text:
                            // "1.05" stays "1.05". "1.5" gives 1.5, and "1.0" gives 1.0 because
                            // its fraction is a single digit.
                            if (fraction.length > 1 && fraction.startsWith("0")) return rawValue
                            return element.double
                        }
                    } else if (element.booleanOrNull != null) {
                        // This is reached only when the text is not numeric. Exactly "true" or
                        // "false" become a Boolean.
                        return element.boolean
                    }
                    // This is the fallback for every primitive that no branch returned, such as
                    // plain strings, numbers with leading zeros and JsonNull's "null".
                    rawValue
                }
                is JsonArray -> element.mapTo(ArrayList<Serializable>(element.size)) { unwrapJson(it) }
                is JsonObject -> element.mapValuesTo(LinkedHashMap<String, Serializable>()) { unwrapJson(it.value) }
                else -> throw JsonConversionException("Unsupported JsonElement type: ${element::class}")
            }
        }
    }
}
