package app.db.insert

import O4.a_2
import O4.c_2
import app.ui.click.DebouncedClickListener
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
     * Binds one entity's fields to the statement's numbered slots, starting at 1. Slot N feeds the
     * Nth column of insertSql for the same kind, and position is the only link, so adding or
     * moving a field means editing both places together. The cast throws ClassCastException when
     * entity is not the class for kind, and any kind outside 0 to 11 is read as DbWalletData.
     */
    fun bindEntity(statement: c_2, entity: Any) {
        when (kind) {
            0 -> {
                val data = entity as DbCountryData
                statement.t(1, data.name)
                statement.t(2, data.alpha2Code)
                statement.t(3, data.alpha3Code)
                // Booleans are stored as the numbers 1 and 0.
                statement.g(4, if (data.isAllow) 1 else 0)
                statement.g(5, if (data.isActive) 1 else 0)
            }
            1 -> {
                val data = entity as DbCryptoCurrencyData
                statement.t(1, data.code)
                statement.t(2, data.network)
                statement.t(3, data.name)
                statement.g(4, data.minorUnit)
                statement.g(5, if (data.isCoin) 1 else 0)
                statement.t(6, data.browserUrl)
                statement.g(7, if (data.isEnabled) 1 else 0)
                statement.t(8, data.transactionSearchPrefix)
                statement.t(9, data.accountSearchPrefix)
                statement.g(10, if (data.isStableCoin) 1 else 0)
                // type is nullable, so a null goes through j at slot 11 instead of t. Every
                // nullable field below follows the same pattern at its own slot, which means every
                // slot is set on every call.
                val type = data.type
                if (type == null) {
                    statement.j(11)
                } else {
                    statement.t(11, type)
                }
                statement.g(12, data.order)
            }
            2 -> {
                val data = entity as DbCryptoCurrencyAssetData
                statement.t(1, data.currencyCode)
                statement.t(2, data.blockchainNetwork)
                statement.t(3, data.iconUrl)
                statement.t(4, data.leftCoinImageUrl)
                statement.t(5, data.rightCoinImageUrl)
                statement.t(6, data.frontCoinImageUrl)
                statement.t(7, data.firstColorHex)
                statement.t(8, data.firstButtonTextColorHex)
                statement.t(9, data.secondColorHex)
                statement.t(10, data.secondButtonTextColorHex)
            }
            3 -> {
                val data = entity as DbCurrencyData
                statement.t(1, data.code)
                statement.t(2, data.numericCode)
                statement.t(3, data.name)
                statement.t(4, data.symbol)
                statement.t(5, data.direction)
                statement.g(6, data.minorUnit)
                val countryAlpha2Code = data.countryAlpha2Code
                if (countryAlpha2Code == null) {
                    statement.j(7)
                } else {
                    statement.t(7, countryAlpha2Code)
                }
            }
            4 -> {
                val data = entity as DbFeatureToggleData
                statement.t(1, data.key)
                val value = data.value
                // value is a nullable Boolean. Mapping it through let keeps null apart from false,
                // so three states reach the row: j for null, 0 for false and 1 for true.
                val integer: Int? = value?.let { if (it) 1 else 0 }
                if (integer == null) {
                    statement.j(2)
                } else {
                    statement.g(2, integer.toLong())
                }
                statement.g(3, if (data.default) 1 else 0)
                val version = data.version
                if (version == null) {
                    statement.j(4)
                } else {
                    // version is widened with toLong before g, as are the other Int values in this
                    // file.
                    statement.g(4, version.toLong())
                }
            }
            5 -> {
                val data = entity as DbFiatWalletData
                statement.t(1, data.uuid)
                statement.t(2, data.currencyCode)
                statement.a(3, data.balance)
                statement.t(4, data.state)
                val iban = data.iban
                if (iban == null) {
                    statement.j(5)
                } else {
                    statement.t(5, iban)
                }
                val holderName = data.holderName
                if (holderName == null) {
                    statement.j(6)
                } else {
                    statement.t(6, holderName)
                }
                val holderAddress = data.holderAddress
                if (holderAddress == null) {
                    statement.j(7)
                } else {
                    statement.t(7, holderAddress)
                }
                val bankName = data.bankName
                if (bankName == null) {
                    statement.j(8)
                } else {
                    statement.t(8, bankName)
                }
                val bankBic = data.bankBic
                if (bankBic == null) {
                    statement.j(9)
                } else {
                    statement.t(9, bankBic)
                }
                statement.g(10, data.provider)
            }
            6 -> {
                val data = entity as DbHistoryData
                statement.t(1, data.walletUuid)
                statement.t(2, data.historySource)
            }
            7 -> {
                val data = entity as DbPhoneData
                statement.t(1, data.countryCode)
                statement.t(2, data.countryName)
                statement.t(3, data.callingCode)
                val leadingDigits = data.leadingDigits
                if (leadingDigits == null) {
                    statement.j(4)
                } else {
                    statement.t(4, leadingDigits)
                }
                statement.t(5, data.example)
                statement.g(6, if (data.isAllow) 1 else 0)
                statement.g(7, if (data.isActive) 1 else 0)
            }
            8 -> {
                val data = entity as DbProfileInfoData
                statement.t(1, data.alias)
                statement.g(2, if (data.isVerified) 1 else 0)
                val blockingReason = data.blockingReason
                if (blockingReason == null) {
                    statement.j(3)
                } else {
                    statement.t(3, blockingReason)
                }
                // createdAt is always bound. blockedAt, deactivatedAt and remediationStartedAt may
                // be null and then take j.
                statement.g(4, data.createdAt)
                val blockedAt = data.blockedAt
                if (blockedAt == null) {
                    statement.j(5)
                } else {
                    statement.g(5, blockedAt)
                }
                val deactivatedAt = data.deactivatedAt
                if (deactivatedAt == null) {
                    statement.j(6)
                } else {
                    statement.g(6, deactivatedAt)
                }
                statement.t(7, data.sumsubVerificationStatus)
                statement.t(8, data.docsToUpdate)
                val addressVerificationStatus = data.addressVerificationStatus
                if (addressVerificationStatus == null) {
                    statement.j(9)
                } else {
                    statement.t(9, addressVerificationStatus)
                }
                val tinMissing = data.isTinMissing
                // This is the same three-state mapping as in kind 4: a null isTinMissing stays
                // distinct from false.
                val integer: Int? = tinMissing?.let { if (it) 1 else 0 }
                if (integer == null) {
                    statement.j(10)
                } else {
                    statement.g(10, integer.toLong())
                }
                val remediationStartedAt = data.remediationStartedAt
                if (remediationStartedAt == null) {
                    statement.j(11)
                } else {
                    statement.g(11, remediationStartedAt)
                }
            }
            9 -> {
                val data = entity as DbProfileSectionData
                statement.t(1, data.uuid)
                statement.g(2, data.typeId)
                statement.g(3, if (data.isVerified) 1 else 0)
                statement.g(4, if (data.isMutable) 1 else 0)
                val email = data.email
                if (email == null) {
                    statement.j(5)
                } else {
                    statement.t(5, email)
                }
                val phone = data.phone
                if (phone == null) {
                    statement.j(6)
                } else {
                    statement.t(6, phone)
                }
                val firstName = data.firstName
                if (firstName == null) {
                    statement.j(7)
                } else {
                    statement.t(7, firstName)
                }
                val lastName = data.lastName
                if (lastName == null) {
                    statement.j(8)
                } else {
                    statement.t(8, lastName)
                }
                val countryAlpha3Code = data.countryAlpha3Code
                if (countryAlpha3Code == null) {
                    statement.j(9)
                } else {
                    statement.t(9, countryAlpha3Code)
                }
                val language = data.language
                if (language == null) {
                    statement.j(10)
                } else {
                    statement.t(10, language)
                }
                val languageDesignator = data.languageDesignator
                if (languageDesignator == null) {
                    statement.j(11)
                } else {
                    statement.t(11, languageDesignator)
                }
                val currencyCode = data.currencyCode
                if (currencyCode == null) {
                    statement.j(12)
                } else {
                    statement.t(12, currencyCode)
                }
                val street = data.street
                if (street == null) {
                    statement.j(13)
                } else {
                    statement.t(13, street)
                }
                val subStreet = data.subStreet
                if (subStreet == null) {
                    statement.j(14)
                } else {
                    statement.t(14, subStreet)
                }
                val state = data.state
                if (state == null) {
                    statement.j(15)
                } else {
                    statement.t(15, state)
                }
                val town = data.town
                if (town == null) {
                    statement.j(16)
                } else {
                    statement.t(16, town)
                }
                val postCode = data.postCode
                if (postCode == null) {
                    statement.j(17)
                } else {
                    statement.t(17, postCode)
                }
                val country = data.country
                if (country == null) {
                    statement.j(18)
                } else {
                    statement.t(18, country)
                }
            }
            // rate, change and delta may each be null on their own. timestamp at slot 6 lands in
            // the column named time_in_millis, because only the position ties them.
            10 -> {
                val data = entity as DbRateData
                statement.t(1, data.cryptoCurrencyCode)
                statement.t(2, data.quoteCurrencyCode)
                val rate = data.rate
                if (rate == null) {
                    statement.j(3)
                } else {
                    statement.a(3, rate)
                }
                val change = data.change
                if (change == null) {
                    statement.j(4)
                } else {
                    statement.a(4, change)
                }
                val delta = data.delta
                if (delta == null) {
                    statement.j(5)
                } else {
                    statement.a(5, delta)
                }
                statement.g(6, data.timestamp)
            }
            // This kind fills 40 slots against 40 placeholders in insertSql. A field added here
            // needs one more column and one more "?" there, or the counts no longer line up.
            11 -> {
                val data = entity as DbTransactionData
                statement.t(1, data.uuid)
                statement.t(2, data.type)
                statement.g(3, data.timeInMillis)
                val terminatedAt = data.terminatedAt
                if (terminatedAt == null) {
                    statement.j(4)
                } else {
                    statement.g(4, terminatedAt)
                }
                statement.t(5, data.status)
                statement.a(6, data.amount)
                statement.a(7, data.fee)
                val feeCurrencyCode = data.feeCurrencyCode
                if (feeCurrencyCode == null) {
                    statement.j(8)
                } else {
                    statement.t(8, feeCurrencyCode)
                }
                statement.a(9, data.balanceAfter)
                statement.t(10, data.cryptoCurrencyCode)
                statement.t(11, data.cryptoCurrencyNetwork)
                statement.t(12, data.description)
                val transactionId = data.transactionId
                if (transactionId == null) {
                    statement.j(13)
                } else {
                    statement.t(13, transactionId)
                }
                statement.t(14, data.orderId)
                val receiverAddress = data.receiverAddress
                if (receiverAddress == null) {
                    statement.j(15)
                } else {
                    statement.t(15, receiverAddress)
                }
                val senderAddress = data.senderAddress
                if (senderAddress == null) {
                    statement.j(16)
                } else {
                    statement.t(16, senderAddress)
                }
                val direction = data.direction
                if (direction == null) {
                    statement.j(17)
                } else {
                    statement.t(17, direction)
                }
                val personalNote = data.personalNote
                if (personalNote == null) {
                    statement.j(18)
                } else {
                    statement.t(18, personalNote)
                }
                val incomingTransactionId = data.incomingTransactionId
                if (incomingTransactionId == null) {
                    statement.j(19)
                } else {
                    statement.t(19, incomingTransactionId)
                }
                val fiatAmount = data.fiatAmount
                if (fiatAmount == null) {
                    statement.j(20)
                } else {
                    statement.a(20, fiatAmount)
                }
                val fiatCurrencyCode = data.fiatCurrencyCode
                if (fiatCurrencyCode == null) {
                    statement.j(21)
                } else {
                    statement.t(21, fiatCurrencyCode)
                }
                val address = data.address
                if (address == null) {
                    statement.j(22)
                } else {
                    statement.t(22, address)
                }
                val correspondentAmount = data.correspondentAmount
                if (correspondentAmount == null) {
                    statement.j(23)
                } else {
                    statement.a(23, correspondentAmount)
                }
                val correspondentCryptoCurrencyCode = data.correspondentCryptoCurrencyCode
                if (correspondentCryptoCurrencyCode == null) {
                    statement.j(24)
                } else {
                    statement.t(24, correspondentCryptoCurrencyCode)
                }
                val correspondentAddress = data.correspondentAddress
                if (correspondentAddress == null) {
                    statement.j(25)
                } else {
                    statement.t(25, correspondentAddress)
                }
                val correspondentNetwork = data.correspondentNetwork
                if (correspondentNetwork == null) {
                    statement.j(26)
                } else {
                    statement.t(26, correspondentNetwork)
                }
                val provider = data.provider
                if (provider == null) {
                    statement.j(27)
                } else {
                    statement.t(27, provider)
                }
                val providerTransactionId = data.providerTransactionId
                if (providerTransactionId == null) {
                    statement.j(28)
                } else {
                    statement.t(28, providerTransactionId)
                }
                statement.t(29, data.walletUuid)
                val startDate = data.startDate
                if (startDate == null) {
                    statement.j(30)
                } else {
                    statement.g(30, startDate)
                }
                val apr = data.apr
                if (apr == null) {
                    statement.j(31)
                } else {
                    statement.a(31, apr)
                }
                val stakingPeriod = data.stakingPeriod
                if (stakingPeriod == null) {
                    statement.j(32)
                } else {
                    statement.g(32, stakingPeriod.toLong())
                }
                val stakingType = data.stakingType
                if (stakingType == null) {
                    statement.j(33)
                } else {
                    statement.t(33, stakingType)
                }
                val processingTime = data.processingTime
                if (processingTime == null) {
                    statement.j(34)
                } else {
                    statement.g(34, processingTime.toLong())
                }
                // Slot 35 is the 35th column of the list, `redemption_method`. The property and
                // column names differ here, and only the position connects them.
                val renewalMode = data.renewalMode
                if (renewalMode == null) {
                    statement.j(35)
                } else {
                    statement.t(35, renewalMode)
                }
                val amountStaked = data.amountStaked
                if (amountStaked == null) {
                    statement.j(36)
                } else {
                    statement.a(36, amountStaked)
                }
                val rewards = data.rewards
                if (rewards == null) {
                    statement.j(37)
                } else {
                    statement.a(37, rewards)
                }
                val rate = data.rate
                if (rate == null) {
                    statement.j(38)
                } else {
                    statement.a(38, rate)
                }
                val challengeUuid = data.challengeUuid
                if (challengeUuid == null) {
                    statement.j(39)
                } else {
                    statement.t(39, challengeUuid)
                }
                val challengeName = data.challengeName
                if (challengeName == null) {
                    statement.j(40)
                } else {
                    statement.t(40, challengeName)
                }
            }
            else -> {
                // This branch is reached by kind 11's neighbours and by any unlisted value of
                // kind, not only by one fixed number.
                val data = entity as DbWalletData
                statement.t(1, data.uuid)
                statement.a(2, data.balance)
                statement.t(3, data.address)
                statement.t(4, data.cryptoCurrencyCode)
                statement.t(5, data.cryptoCurrencyNetwork)
            }
        }
    }

    /**
     * The kind numbers here must match the branches of bindEntity one for one. INSERT OR REPLACE
     * makes a row that collides with an existing key or unique constraint replace the stored row
     * instead of failing, so saving the same entity twice overwrites it. The string is rebuilt
     * from kind on every access.
     */
    val insertSql: String
        get() = when (kind) {
            0 -> "INSERT OR REPLACE INTO `DbCountryData` (`name`,`alpha_2_code`,`alpha_3_code`,`is_allow`,`is_active`) VALUES (?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `DbCryptoCurrencyData` (`code`,`network`,`name`,`minor_unit`,`is_coin`,`browser_url`,`is_enabled`,`transaction_search_prefix`,`account_search_prefix`,`is_stable_coin`,`type`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `DbCryptoCurrencyAssetData` (`currency_code`,`blockchain_network`,`icon_url`,`left_coin_image_url`,`right_coin_image_url`,`front_coin_image_url`,`first_color_hex`,`first_button_text_color_hex`,`second_color_hex`,`second_button_text_color_hex`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `DbCurrencyData` (`code`,`numeric_code`,`name`,`symbol`,`direction`,`minor_unit`,`country_alpha_2_code`) VALUES (?,?,?,?,?,?,?)"
            4 -> "INSERT OR REPLACE INTO `DbFeatureToggleData` (`key`,`value`,`default`,`version`) VALUES (?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `DbFiatWalletData` (`uuid`,`currency_code`,`balance`,`state`,`iban`,`holder_name`,`holder_address`,`bank_name`,`bank_bic`,`provider`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            6 -> "INSERT OR REPLACE INTO `DbHistoryData` (`wallet_uuid`,`history_source`) VALUES (?,?)"
            7 -> "INSERT OR REPLACE INTO `DbPhoneData` (`country_code`,`country_name`,`calling_code`,`leading_digits`,`example`,`is_allow`,`is_active`) VALUES (?,?,?,?,?,?,?)"
            8 -> "INSERT OR REPLACE INTO `DbProfileInfoData` (`alias`,`is_verified`,`blocking_reason`,`created_at`,`blocked_at`,`deactivated_at`,`sumsub_verification_status`,`docsToUpdate`,`addressVerificationStatus`,`is_tin_missing`,`remediation_started_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            9 -> "INSERT OR REPLACE INTO `DbProfileSectionData` (`uuid`,`type_id`,`is_verified`,`is_mutable`,`email`,`phone`,`first_name`,`last_name`,`country_alpha_3_code`,`language`,`language_designator`,`currency_code`,`street`,`sub_street`,`state`,`town`,`post_code`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            10 -> "INSERT OR REPLACE INTO `DbRateData` (`crypto_currency_code`,`quote_currency_code`,`rate`,`change`,`delta`,`time_in_millis`) VALUES (?,?,?,?,?,?)"
            11 -> "INSERT OR REPLACE INTO `DbTransactionData` (`uuid`,`type`,`time_in_millis`,`terminated_at`,`status`,`amount`,`fee`,`fee_currency_code`,`balance_after`,`crypto_currency_code`,`crypto_currency_network`,`description`,`transaction_id`,`order_id`,`receiver_address`,`sender_address`,`direction`,`personal_note`,`incoming_transaction_id`,`fait_amount`,`fiat_currency_code`,`address`,`correspondent_amount`,`correspondent_crypto_currency_code`,`correspondent_address`,`correspondent_network`,`provider`,`provider_transaction_id`,`wallet_uuid`,`start_date`,`apr`,`staking_period`,`staking_type`,`processing_time`,`redemption_method`,`amountStaked`,`rewards`,`rate`,`challenge_uuid`,`challenge_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `DbWalletData` (`uuid`,`balance`,`address`,`crypto_currency_code`,`crypto_currency_network`) VALUES (?,?,?,?,?)"
        }

    /**
     * A null items does nothing, and null elements are skipped. One statement is prepared and
     * reused for every element. use closes it even when a cast or bind throws, and any items after
     * that point are not inserted. This method opens no transaction of its own.
     */
    fun insertAll(connection: a_2, items: Iterable<Any?>?) {
        if (items == null) return
        connection.z0(insertSql).use { stmt ->
            for (item in items) {
                if (item == null) continue
                bindEntity(stmt, item)
                stmt.v0()
                // Reset lets the same statement be bound again for the next item. bindEntity sets
                // every slot for every item, null or not, so no value from the previous item
                // carries over.
                stmt.reset()
            }
        }
    }

    /**
     * This is the single-row form. It needs no reset because the statement is closed straight
     * after.
     */
    fun insertOne(connection: a_2, item: Any?) {
        if (item == null) return
        connection.z0(insertSql).use { stmt ->
            bindEntity(stmt, item)
            stmt.v0()
        }
    }

    companion object {
        /**
         * Every listener made by throttledClick gets this same duration.
         */
        const val THROTTLE_DURATION: Long = 500

        @JvmStatic
        fun throttledClick(onClick: () -> Unit): DebouncedClickListener {
            return DebouncedClickListener(THROTTLE_DURATION, onClick)
        }

        @JvmStatic
        fun unwrapJson(element: JsonElement): Serializable {
            return when (element) {
                is JsonPrimitive -> {
                    val rawValue = element.content
                    // values with a leading zero are kept as text
                    if (element.longOrNull != null) {
                        if (!rawValue.startsWith("0")) return element.long
                    } else if (element.intOrNull != null) {
                        if (!rawValue.startsWith("0")) return element.int
                    } else if (element.doubleOrNull != null) {
                        // A decimal is kept as text when its fraction has more than one digit and
                        // starts with 0. For example, 1.05 stays "1.05", while 1.5 and 1.0 become
                        // Double.
                        if (rawValue.contains(".")) {
                            val fraction = rawValue.substringAfter(".")
                            if (fraction.length > 1 && fraction.startsWith("0")) return rawValue
                            return element.double
                        }
                    } else if (element.booleanOrNull != null) {
                        return element.boolean
                    }
                    // Anything not converted above falls through to its text. That covers ordinary
                    // strings, numbers without a "." such as 1e5, and JsonNull, which comes back
                    // as the string "null".
                    rawValue
                }
                is JsonArray -> element.mapTo(ArrayList<Serializable>(element.size)) { unwrapJson(it) }
                is JsonObject -> element.mapValuesTo(LinkedHashMap<String, Serializable>()) { unwrapJson(it.value) }
                else -> throw JsonConversionException("Unsupported JsonElement type: ${element::class}")
            }
        }
    }
}
