package app.database.schema

import app.support.DbHelpers
import app.support.TableSchemaReader
import app.support2.SqlExecutor
import com.jalronex.domain.database.AppDatabase_Impl
import dbconnection.DbConnection
import dbdelegate.SchemaOpenDelegate
import dbdelegate.SchemaValidationResult
import dbschema.TableColumn
import dbschema.TableSchema

/**
 * Creates, drops and validates the tables of the app database.
 */
public class AppDatabaseOpenDelegate(
  @JvmField public val database: AppDatabase_Impl,
) : SchemaOpenDelegate(
    23,
    "7bf62ba7dfcd223347d250f12151d493",
    "56bad48b01aa52c1c0444f13e5518412",
) {
  /**
   * Every statement uses IF NOT EXISTS. Calling this on a database that already has some of the
   * tables creates only the missing ones and leaves existing tables, with their current columns,
   * untouched.
   */
  public override fun createAllTables(connection: DbConnection) {
    // `order`, `default` and `key` are SQL keywords, so every identifier is quoted with backticks.
    // Without the quotes around `order` this statement would not parse. The two-column key lets
    // one code appear once per network rather than once overall.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbCryptoCurrencyData` (`code` TEXT NOT NULL, `network` TEXT NOT NULL, `name` TEXT NOT NULL, `minor_unit` INTEGER NOT NULL, `is_coin` INTEGER NOT NULL, `browser_url` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `transaction_search_prefix` TEXT NOT NULL, `account_search_prefix` TEXT NOT NULL, `is_stable_coin` INTEGER NOT NULL, `type` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`code`, `network`))")
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbCurrencyData` (`code` TEXT NOT NULL, `numeric_code` TEXT NOT NULL, `name` TEXT NOT NULL, `symbol` TEXT NOT NULL, `direction` TEXT NOT NULL, `minor_unit` INTEGER NOT NULL, `country_alpha_2_code` TEXT, PRIMARY KEY(`code`))")
    // time_in_millis is part of the key, so one currency pair can hold many rows, one per
    // timestamp. A second row with the same pair and the same timestamp breaks the key.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbRateData` (`crypto_currency_code` TEXT NOT NULL, `quote_currency_code` TEXT NOT NULL, `rate` REAL, `change` REAL, `delta` REAL, `time_in_millis` INTEGER NOT NULL, PRIMARY KEY(`crypto_currency_code`, `quote_currency_code`, `time_in_millis`))")
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbTransactionData` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `time_in_millis` INTEGER NOT NULL, `terminated_at` INTEGER, `status` TEXT NOT NULL, `amount` REAL NOT NULL, `fee` REAL NOT NULL, `fee_currency_code` TEXT, `balance_after` REAL NOT NULL, `crypto_currency_code` TEXT NOT NULL, `crypto_currency_network` TEXT NOT NULL, `description` TEXT NOT NULL, `transaction_id` TEXT, `order_id` TEXT NOT NULL, `receiver_address` TEXT, `sender_address` TEXT, `direction` TEXT, `personal_note` TEXT, `incoming_transaction_id` TEXT, `fait_amount` REAL, `fiat_currency_code` TEXT, `address` TEXT, `correspondent_amount` REAL, `correspondent_crypto_currency_code` TEXT, `correspondent_address` TEXT, `correspondent_network` TEXT, `provider` TEXT, `provider_transaction_id` TEXT, `wallet_uuid` TEXT NOT NULL, `start_date` INTEGER, `apr` REAL, `staking_period` INTEGER, `staking_type` TEXT, `processing_time` INTEGER, `redemption_method` TEXT, `amountStaked` REAL, `rewards` REAL, `rate` REAL, `challenge_uuid` TEXT, `challenge_name` TEXT, PRIMARY KEY(`uuid`))")
    // One row per wallet_uuid, so a wallet holds a single history_source. Inserting a second row
    // for the same wallet conflicts with the key.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbHistoryData` (`wallet_uuid` TEXT NOT NULL, `history_source` TEXT NOT NULL, PRIMARY KEY(`wallet_uuid`))")
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbWalletData` (`uuid` TEXT NOT NULL, `balance` REAL NOT NULL, `address` TEXT NOT NULL, `crypto_currency_code` TEXT NOT NULL, `crypto_currency_network` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbFiatWalletData` (`uuid` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `balance` REAL NOT NULL, `state` TEXT NOT NULL, `iban` TEXT, `holder_name` TEXT, `holder_address` TEXT, `bank_name` TEXT, `bank_bic` TEXT, `provider` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbProfileSectionData` (`uuid` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `is_mutable` INTEGER NOT NULL, `email` TEXT, `phone` TEXT, `first_name` TEXT, `last_name` TEXT, `country_alpha_3_code` TEXT, `language` TEXT, `language_designator` TEXT, `currency_code` TEXT, `street` TEXT, `sub_street` TEXT, `state` TEXT, `town` TEXT, `post_code` TEXT, `country` TEXT, PRIMARY KEY(`uuid`))")
    // docsToUpdate is the only column in this schema with a DEFAULT. An insert that leaves it out
    // stores the text '[]' instead of breaking its NOT NULL rule.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbProfileInfoData` (`alias` TEXT NOT NULL, `is_verified` INTEGER NOT NULL, `blocking_reason` TEXT, `created_at` INTEGER NOT NULL, `blocked_at` INTEGER, `deactivated_at` INTEGER, `sumsub_verification_status` TEXT NOT NULL, `docsToUpdate` TEXT NOT NULL DEFAULT '[]', `addressVerificationStatus` TEXT, `is_tin_missing` INTEGER, `remediation_started_at` INTEGER, PRIMARY KEY(`alias`))")
    // The key spans both codes, so only the pair is unique. The same alpha_2_code on its own is
    // not limited to one row.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbCountryData` (`name` TEXT NOT NULL, `alpha_2_code` TEXT NOT NULL, `alpha_3_code` TEXT NOT NULL, `is_allow` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`alpha_2_code`, `alpha_3_code`))")
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbPhoneData` (`country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `calling_code` TEXT NOT NULL, `leading_digits` TEXT, `example` TEXT NOT NULL, `is_allow` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`country_code`))")
    // `key`, `value` and `default` are quoted for the same reason as `order` above. value and
    // version may be NULL; default may not.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbFeatureToggleData` (`key` TEXT NOT NULL, `value` INTEGER, `default` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`key`))")
    // Keyed by currency_code alone, so there is one row per code. blockchain_network is stored but
    // does not separate rows, unlike DbCryptoCurrencyData, whose key is code plus network.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DbCryptoCurrencyAssetData` (`currency_code` TEXT NOT NULL, `blockchain_network` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `left_coin_image_url` TEXT NOT NULL, `right_coin_image_url` TEXT NOT NULL, `front_coin_image_url` TEXT NOT NULL, `first_color_hex` TEXT NOT NULL, `first_button_text_color_hex` TEXT NOT NULL, `second_color_hex` TEXT NOT NULL, `second_button_text_color_hex` TEXT NOT NULL, PRIMARY KEY(`currency_code`))")
    // This table is never dropped in dropAllTables. Its row survives a drop-and-recreate and is
    // then overwritten by the next statement.
    SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The hash written here is the same string passed first to the superclass constructor, so the
    // two must change together. INSERT OR REPLACE with a fixed id keeps this table at one row:
    // running createAllTables again overwrites the stored hash instead of adding a second row.
    SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bf62ba7dfcd223347d250f12151d493')")
  }

  /**
   * Drops the thirteen entity tables created above and leaves room_master_table in place. None of
   * these tables declares a foreign key, so the order of the drops does not matter.
   */
  public override fun dropAllTables(connection: DbConnection) {
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbCryptoCurrencyData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbCurrencyData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbRateData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbTransactionData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbHistoryData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbWalletData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbFiatWalletData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbProfileSectionData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbProfileInfoData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbCountryData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbPhoneData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbFeatureToggleData`")
    SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DbCryptoCurrencyAssetData`")
  }

  /**
   * Left empty: this delegate runs no statements and inserts no rows at this point.
   */
  public override fun onCreate(connection: DbConnection) {
  }

  /**
   * Hands the connection to the owning database object. This delegate keeps no state of its own
   * between opens; database is its only field.
   */
  public override fun onOpen(connection: DbConnection) {
    database.onDatabaseOpened(connection)
  }

  /**
   * Left empty: this delegate runs no statements before a migration.
   */
  public override fun onPreMigrate(connection: DbConnection) {
  }

  public override fun onPostMigrate(connection: DbConnection) {
    DbHelpers.dropFtsSyncTriggers(connection)
  }

  public override fun onValidateSchema(connection: DbConnection): SchemaValidationResult {
    // Each expected map mirrors its CREATE TABLE statement in createAllTables: same column names,
    // same types, and the same NOT NULL flags. The last argument is true exactly where the
    // statement says NOT NULL. A column changed in one place and not the other leads to a mismatch
    // here.
    val _columnsDbCryptoCurrencyData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    // The first TableColumn argument is each column's place in the PRIMARY KEY clause, counting
    // from 1, and 0 for columns outside the key. Here code is 1 and network is 2, matching PRIMARY
    // KEY(`code`, `network`). Reordering the key in either place makes the expected and found
    // schemas differ.
    _columnsDbCryptoCurrencyData.put("code", TableColumn(1, 1, "code", "TEXT", null, true))
    _columnsDbCryptoCurrencyData.put("network", TableColumn(2, 1, "network", "TEXT", null, true))
    _columnsDbCryptoCurrencyData.put("name", TableColumn(0, 1, "name", "TEXT", null, true))
    _columnsDbCryptoCurrencyData.put("minor_unit", TableColumn(0, 1, "minor_unit", "INTEGER", null, true))
    _columnsDbCryptoCurrencyData.put("is_coin", TableColumn(0, 1, "is_coin", "INTEGER", null, true))
    _columnsDbCryptoCurrencyData.put("browser_url", TableColumn(0, 1, "browser_url", "TEXT", null, true))
    _columnsDbCryptoCurrencyData.put("is_enabled", TableColumn(0, 1, "is_enabled", "INTEGER", null, true))
    _columnsDbCryptoCurrencyData.put("transaction_search_prefix", TableColumn(0, 1, "transaction_search_prefix", "TEXT", null, true))
    _columnsDbCryptoCurrencyData.put("account_search_prefix", TableColumn(0, 1, "account_search_prefix", "TEXT", null, true))
    _columnsDbCryptoCurrencyData.put("is_stable_coin", TableColumn(0, 1, "is_stable_coin", "INTEGER", null, true))
    _columnsDbCryptoCurrencyData.put("type", TableColumn(0, 1, "type", "TEXT", null, false))
    _columnsDbCryptoCurrencyData.put("order", TableColumn(0, 1, "order", "INTEGER", null, true))
    // Both sets have element type Nothing, so they can never hold an element. The expected schema
    // therefore always has no foreign keys and no indices, as none of the CREATE statements
    // declares any.
    val _foreignKeysDbCryptoCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCryptoCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCryptoCurrencyData: TableSchema = TableSchema("DbCryptoCurrencyData", _columnsDbCryptoCurrencyData, _foreignKeysDbCryptoCurrencyData, _indicesDbCryptoCurrencyData)
    // Reads the table as it currently stands, through the connection handed to this method, for
    // comparison with the schema built above.
    val _existingDbCryptoCurrencyData: TableSchema = TableSchemaReader.read(connection, "DbCryptoCurrencyData")
    // Validation stops at the first table that differs and reports only that one. Tables after it
    // are not compared on that pass. The message carries both the expected and the found schema,
    // so the differing column can be read off directly.
    if (!_infoDbCryptoCurrencyData.equals(_existingDbCryptoCurrencyData)) {
      return SchemaValidationResult(
        false,
        ("DbCryptoCurrencyData(com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyData).\n"
            + " Expected:\n" + _infoDbCryptoCurrencyData + "\n"
            + " Found:\n" + _existingDbCryptoCurrencyData),
        0
      )
    }
    val _columnsDbCurrencyData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbCurrencyData.put("code", TableColumn(1, 1, "code", "TEXT", null, true))
    _columnsDbCurrencyData.put("numeric_code", TableColumn(0, 1, "numeric_code", "TEXT", null, true))
    _columnsDbCurrencyData.put("name", TableColumn(0, 1, "name", "TEXT", null, true))
    _columnsDbCurrencyData.put("symbol", TableColumn(0, 1, "symbol", "TEXT", null, true))
    _columnsDbCurrencyData.put("direction", TableColumn(0, 1, "direction", "TEXT", null, true))
    _columnsDbCurrencyData.put("minor_unit", TableColumn(0, 1, "minor_unit", "INTEGER", null, true))
    _columnsDbCurrencyData.put("country_alpha_2_code", TableColumn(0, 1, "country_alpha_2_code", "TEXT", null, false))
    val _foreignKeysDbCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCurrencyData: TableSchema = TableSchema("DbCurrencyData", _columnsDbCurrencyData, _foreignKeysDbCurrencyData, _indicesDbCurrencyData)
    val _existingDbCurrencyData: TableSchema = TableSchemaReader.read(connection, "DbCurrencyData")
    if (!_infoDbCurrencyData.equals(_existingDbCurrencyData)) {
      return SchemaValidationResult(
        false,
        ("DbCurrencyData(com.jalronex.domain.entities.database.currency.DbCurrencyData).\n"
            + " Expected:\n" + _infoDbCurrencyData + "\n"
            + " Found:\n" + _existingDbCurrencyData),
        0
      )
    }
    val _columnsDbRateData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbRateData.put("crypto_currency_code", TableColumn(1, 1, "crypto_currency_code", "TEXT", null, true))
    _columnsDbRateData.put("quote_currency_code", TableColumn(2, 1, "quote_currency_code", "TEXT", null, true))
    _columnsDbRateData.put("rate", TableColumn(0, 1, "rate", "REAL", null, false))
    _columnsDbRateData.put("change", TableColumn(0, 1, "change", "REAL", null, false))
    _columnsDbRateData.put("delta", TableColumn(0, 1, "delta", "REAL", null, false))
    // time_in_millis is declared last but is third in the key, so it gets 3. rate, change and
    // delta are not key columns and stay 0.
    _columnsDbRateData.put("time_in_millis", TableColumn(3, 1, "time_in_millis", "INTEGER", null, true))
    val _foreignKeysDbRateData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbRateData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbRateData: TableSchema = TableSchema("DbRateData", _columnsDbRateData, _foreignKeysDbRateData, _indicesDbRateData)
    val _existingDbRateData: TableSchema = TableSchemaReader.read(connection, "DbRateData")
    if (!_infoDbRateData.equals(_existingDbRateData)) {
      return SchemaValidationResult(
        false,
        ("DbRateData(com.jalronex.domain.entities.database.rate.DbRateData).\n"
            + " Expected:\n" + _infoDbRateData + "\n"
            + " Found:\n" + _existingDbRateData),
        0
      )
    }
    val _columnsDbTransactionData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    // Every one of the columns in the CREATE statement appears here, in the same order. Only uuid
    // has a key position; wallet_uuid is NOT NULL but is neither a key nor an index.
    _columnsDbTransactionData.put("uuid", TableColumn(1, 1, "uuid", "TEXT", null, true))
    _columnsDbTransactionData.put("type", TableColumn(0, 1, "type", "TEXT", null, true))
    _columnsDbTransactionData.put("time_in_millis", TableColumn(0, 1, "time_in_millis", "INTEGER", null, true))
    _columnsDbTransactionData.put("terminated_at", TableColumn(0, 1, "terminated_at", "INTEGER", null, false))
    _columnsDbTransactionData.put("status", TableColumn(0, 1, "status", "TEXT", null, true))
    _columnsDbTransactionData.put("amount", TableColumn(0, 1, "amount", "REAL", null, true))
    _columnsDbTransactionData.put("fee", TableColumn(0, 1, "fee", "REAL", null, true))
    _columnsDbTransactionData.put("fee_currency_code", TableColumn(0, 1, "fee_currency_code", "TEXT", null, false))
    _columnsDbTransactionData.put("balance_after", TableColumn(0, 1, "balance_after", "REAL", null, true))
    _columnsDbTransactionData.put("crypto_currency_code", TableColumn(0, 1, "crypto_currency_code", "TEXT", null, true))
    _columnsDbTransactionData.put("crypto_currency_network", TableColumn(0, 1, "crypto_currency_network", "TEXT", null, true))
    _columnsDbTransactionData.put("description", TableColumn(0, 1, "description", "TEXT", null, true))
    _columnsDbTransactionData.put("transaction_id", TableColumn(0, 1, "transaction_id", "TEXT", null, false))
    _columnsDbTransactionData.put("order_id", TableColumn(0, 1, "order_id", "TEXT", null, true))
    _columnsDbTransactionData.put("receiver_address", TableColumn(0, 1, "receiver_address", "TEXT", null, false))
    _columnsDbTransactionData.put("sender_address", TableColumn(0, 1, "sender_address", "TEXT", null, false))
    _columnsDbTransactionData.put("direction", TableColumn(0, 1, "direction", "TEXT", null, false))
    _columnsDbTransactionData.put("personal_note", TableColumn(0, 1, "personal_note", "TEXT", null, false))
    _columnsDbTransactionData.put("incoming_transaction_id", TableColumn(0, 1, "incoming_transaction_id", "TEXT", null, false))
    _columnsDbTransactionData.put("fait_amount", TableColumn(0, 1, "fait_amount", "REAL", null, false))
    _columnsDbTransactionData.put("fiat_currency_code", TableColumn(0, 1, "fiat_currency_code", "TEXT", null, false))
    _columnsDbTransactionData.put("address", TableColumn(0, 1, "address", "TEXT", null, false))
    _columnsDbTransactionData.put("correspondent_amount", TableColumn(0, 1, "correspondent_amount", "REAL", null, false))
    _columnsDbTransactionData.put("correspondent_crypto_currency_code", TableColumn(0, 1, "correspondent_crypto_currency_code", "TEXT", null, false))
    _columnsDbTransactionData.put("correspondent_address", TableColumn(0, 1, "correspondent_address", "TEXT", null, false))
    _columnsDbTransactionData.put("correspondent_network", TableColumn(0, 1, "correspondent_network", "TEXT", null, false))
    _columnsDbTransactionData.put("provider", TableColumn(0, 1, "provider", "TEXT", null, false))
    _columnsDbTransactionData.put("provider_transaction_id", TableColumn(0, 1, "provider_transaction_id", "TEXT", null, false))
    _columnsDbTransactionData.put("wallet_uuid", TableColumn(0, 1, "wallet_uuid", "TEXT", null, true))
    _columnsDbTransactionData.put("start_date", TableColumn(0, 1, "start_date", "INTEGER", null, false))
    _columnsDbTransactionData.put("apr", TableColumn(0, 1, "apr", "REAL", null, false))
    _columnsDbTransactionData.put("staking_period", TableColumn(0, 1, "staking_period", "INTEGER", null, false))
    _columnsDbTransactionData.put("staking_type", TableColumn(0, 1, "staking_type", "TEXT", null, false))
    _columnsDbTransactionData.put("processing_time", TableColumn(0, 1, "processing_time", "INTEGER", null, false))
    _columnsDbTransactionData.put("redemption_method", TableColumn(0, 1, "redemption_method", "TEXT", null, false))
    _columnsDbTransactionData.put("amountStaked", TableColumn(0, 1, "amountStaked", "REAL", null, false))
    _columnsDbTransactionData.put("rewards", TableColumn(0, 1, "rewards", "REAL", null, false))
    _columnsDbTransactionData.put("rate", TableColumn(0, 1, "rate", "REAL", null, false))
    _columnsDbTransactionData.put("challenge_uuid", TableColumn(0, 1, "challenge_uuid", "TEXT", null, false))
    _columnsDbTransactionData.put("challenge_name", TableColumn(0, 1, "challenge_name", "TEXT", null, false))
    val _foreignKeysDbTransactionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbTransactionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbTransactionData: TableSchema = TableSchema("DbTransactionData", _columnsDbTransactionData, _foreignKeysDbTransactionData, _indicesDbTransactionData)
    val _existingDbTransactionData: TableSchema = TableSchemaReader.read(connection, "DbTransactionData")
    if (!_infoDbTransactionData.equals(_existingDbTransactionData)) {
      return SchemaValidationResult(
        false,
        ("DbTransactionData(com.jalronex.domain.entities.database.transaction.DbTransactionData).\n"
            + " Expected:\n" + _infoDbTransactionData + "\n"
            + " Found:\n" + _existingDbTransactionData),
        0
      )
    }
    val _columnsDbHistoryData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbHistoryData.put("wallet_uuid", TableColumn(1, 1, "wallet_uuid", "TEXT", null, true))
    _columnsDbHistoryData.put("history_source", TableColumn(0, 1, "history_source", "TEXT", null, true))
    val _foreignKeysDbHistoryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbHistoryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbHistoryData: TableSchema = TableSchema("DbHistoryData", _columnsDbHistoryData, _foreignKeysDbHistoryData, _indicesDbHistoryData)
    val _existingDbHistoryData: TableSchema = TableSchemaReader.read(connection, "DbHistoryData")
    if (!_infoDbHistoryData.equals(_existingDbHistoryData)) {
      return SchemaValidationResult(
        false,
        ("DbHistoryData(com.jalronex.domain.entities.database.history.DbHistoryData).\n"
            + " Expected:\n" + _infoDbHistoryData + "\n"
            + " Found:\n" + _existingDbHistoryData),
        0
      )
    }
    val _columnsDbWalletData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbWalletData.put("uuid", TableColumn(1, 1, "uuid", "TEXT", null, true))
    _columnsDbWalletData.put("balance", TableColumn(0, 1, "balance", "REAL", null, true))
    _columnsDbWalletData.put("address", TableColumn(0, 1, "address", "TEXT", null, true))
    _columnsDbWalletData.put("crypto_currency_code", TableColumn(0, 1, "crypto_currency_code", "TEXT", null, true))
    _columnsDbWalletData.put("crypto_currency_network", TableColumn(0, 1, "crypto_currency_network", "TEXT", null, true))
    val _foreignKeysDbWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbWalletData: TableSchema = TableSchema("DbWalletData", _columnsDbWalletData, _foreignKeysDbWalletData, _indicesDbWalletData)
    val _existingDbWalletData: TableSchema = TableSchemaReader.read(connection, "DbWalletData")
    if (!_infoDbWalletData.equals(_existingDbWalletData)) {
      return SchemaValidationResult(
        false,
        ("DbWalletData(com.jalronex.domain.entities.database.wallet.DbWalletData).\n"
            + " Expected:\n" + _infoDbWalletData + "\n"
            + " Found:\n" + _existingDbWalletData),
        0
      )
    }
    val _columnsDbFiatWalletData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    // Only uuid is in the key, so nothing stops two rows from sharing a currency_code. provider is
    // an INTEGER here, while the column of the same name in DbTransactionData is nullable TEXT.
    _columnsDbFiatWalletData.put("uuid", TableColumn(1, 1, "uuid", "TEXT", null, true))
    _columnsDbFiatWalletData.put("currency_code", TableColumn(0, 1, "currency_code", "TEXT", null, true))
    _columnsDbFiatWalletData.put("balance", TableColumn(0, 1, "balance", "REAL", null, true))
    _columnsDbFiatWalletData.put("state", TableColumn(0, 1, "state", "TEXT", null, true))
    _columnsDbFiatWalletData.put("iban", TableColumn(0, 1, "iban", "TEXT", null, false))
    _columnsDbFiatWalletData.put("holder_name", TableColumn(0, 1, "holder_name", "TEXT", null, false))
    _columnsDbFiatWalletData.put("holder_address", TableColumn(0, 1, "holder_address", "TEXT", null, false))
    _columnsDbFiatWalletData.put("bank_name", TableColumn(0, 1, "bank_name", "TEXT", null, false))
    _columnsDbFiatWalletData.put("bank_bic", TableColumn(0, 1, "bank_bic", "TEXT", null, false))
    _columnsDbFiatWalletData.put("provider", TableColumn(0, 1, "provider", "INTEGER", null, true))
    val _foreignKeysDbFiatWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbFiatWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbFiatWalletData: TableSchema = TableSchema("DbFiatWalletData", _columnsDbFiatWalletData, _foreignKeysDbFiatWalletData, _indicesDbFiatWalletData)
    val _existingDbFiatWalletData: TableSchema = TableSchemaReader.read(connection, "DbFiatWalletData")
    if (!_infoDbFiatWalletData.equals(_existingDbFiatWalletData)) {
      return SchemaValidationResult(
        false,
        ("DbFiatWalletData(com.jalronex.domain.entities.database.wallet.DbFiatWalletData).\n"
            + " Expected:\n" + _infoDbFiatWalletData + "\n"
            + " Found:\n" + _existingDbFiatWalletData),
        0
      )
    }
    val _columnsDbProfileSectionData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbProfileSectionData.put("uuid", TableColumn(1, 1, "uuid", "TEXT", null, true))
    _columnsDbProfileSectionData.put("type_id", TableColumn(0, 1, "type_id", "INTEGER", null, true))
    _columnsDbProfileSectionData.put("is_verified", TableColumn(0, 1, "is_verified", "INTEGER", null, true))
    _columnsDbProfileSectionData.put("is_mutable", TableColumn(0, 1, "is_mutable", "INTEGER", null, true))
    _columnsDbProfileSectionData.put("email", TableColumn(0, 1, "email", "TEXT", null, false))
    _columnsDbProfileSectionData.put("phone", TableColumn(0, 1, "phone", "TEXT", null, false))
    _columnsDbProfileSectionData.put("first_name", TableColumn(0, 1, "first_name", "TEXT", null, false))
    _columnsDbProfileSectionData.put("last_name", TableColumn(0, 1, "last_name", "TEXT", null, false))
    _columnsDbProfileSectionData.put("country_alpha_3_code", TableColumn(0, 1, "country_alpha_3_code", "TEXT", null, false))
    _columnsDbProfileSectionData.put("language", TableColumn(0, 1, "language", "TEXT", null, false))
    _columnsDbProfileSectionData.put("language_designator", TableColumn(0, 1, "language_designator", "TEXT", null, false))
    _columnsDbProfileSectionData.put("currency_code", TableColumn(0, 1, "currency_code", "TEXT", null, false))
    _columnsDbProfileSectionData.put("street", TableColumn(0, 1, "street", "TEXT", null, false))
    _columnsDbProfileSectionData.put("sub_street", TableColumn(0, 1, "sub_street", "TEXT", null, false))
    _columnsDbProfileSectionData.put("state", TableColumn(0, 1, "state", "TEXT", null, false))
    _columnsDbProfileSectionData.put("town", TableColumn(0, 1, "town", "TEXT", null, false))
    _columnsDbProfileSectionData.put("post_code", TableColumn(0, 1, "post_code", "TEXT", null, false))
    _columnsDbProfileSectionData.put("country", TableColumn(0, 1, "country", "TEXT", null, false))
    val _foreignKeysDbProfileSectionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbProfileSectionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbProfileSectionData: TableSchema = TableSchema("DbProfileSectionData", _columnsDbProfileSectionData, _foreignKeysDbProfileSectionData, _indicesDbProfileSectionData)
    val _existingDbProfileSectionData: TableSchema = TableSchemaReader.read(connection, "DbProfileSectionData")
    if (!_infoDbProfileSectionData.equals(_existingDbProfileSectionData)) {
      return SchemaValidationResult(
        false,
        ("DbProfileSectionData(com.jalronex.domain.entities.database.profile.DbProfileSectionData).\n"
            + " Expected:\n" + _infoDbProfileSectionData + "\n"
            + " Found:\n" + _existingDbProfileSectionData),
        0
      )
    }
    val _columnsDbProfileInfoData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbProfileInfoData.put("alias", TableColumn(1, 1, "alias", "TEXT", null, true))
    _columnsDbProfileInfoData.put("is_verified", TableColumn(0, 1, "is_verified", "INTEGER", null, true))
    _columnsDbProfileInfoData.put("blocking_reason", TableColumn(0, 1, "blocking_reason", "TEXT", null, false))
    _columnsDbProfileInfoData.put("created_at", TableColumn(0, 1, "created_at", "INTEGER", null, true))
    _columnsDbProfileInfoData.put("blocked_at", TableColumn(0, 1, "blocked_at", "INTEGER", null, false))
    _columnsDbProfileInfoData.put("deactivated_at", TableColumn(0, 1, "deactivated_at", "INTEGER", null, false))
    _columnsDbProfileInfoData.put("sumsub_verification_status", TableColumn(0, 1, "sumsub_verification_status", "TEXT", null, true))
    // The default is given with its SQL quotes, '[]', exactly as written in the CREATE statement
    // for this column.
    _columnsDbProfileInfoData.put("docsToUpdate", TableColumn(0, 1, "docsToUpdate", "TEXT", "'[]'", true))
    _columnsDbProfileInfoData.put("addressVerificationStatus", TableColumn(0, 1, "addressVerificationStatus", "TEXT", null, false))
    _columnsDbProfileInfoData.put("is_tin_missing", TableColumn(0, 1, "is_tin_missing", "INTEGER", null, false))
    _columnsDbProfileInfoData.put("remediation_started_at", TableColumn(0, 1, "remediation_started_at", "INTEGER", null, false))
    val _foreignKeysDbProfileInfoData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbProfileInfoData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbProfileInfoData: TableSchema = TableSchema("DbProfileInfoData", _columnsDbProfileInfoData, _foreignKeysDbProfileInfoData, _indicesDbProfileInfoData)
    val _existingDbProfileInfoData: TableSchema = TableSchemaReader.read(connection, "DbProfileInfoData")
    if (!_infoDbProfileInfoData.equals(_existingDbProfileInfoData)) {
      return SchemaValidationResult(
        false,
        ("DbProfileInfoData(com.jalronex.domain.entities.database.profile.DbProfileInfoData).\n"
            + " Expected:\n" + _infoDbProfileInfoData + "\n"
            + " Found:\n" + _existingDbProfileInfoData),
        0
      )
    }
    val _columnsDbCountryData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    // name is declared first but is not in the key, so it gets 0. alpha_2_code and alpha_3_code
    // get 1 and 2 from their order in the key clause, not from their place in the column list.
    _columnsDbCountryData.put("name", TableColumn(0, 1, "name", "TEXT", null, true))
    _columnsDbCountryData.put("alpha_2_code", TableColumn(1, 1, "alpha_2_code", "TEXT", null, true))
    _columnsDbCountryData.put("alpha_3_code", TableColumn(2, 1, "alpha_3_code", "TEXT", null, true))
    _columnsDbCountryData.put("is_allow", TableColumn(0, 1, "is_allow", "INTEGER", null, true))
    _columnsDbCountryData.put("is_active", TableColumn(0, 1, "is_active", "INTEGER", null, true))
    val _foreignKeysDbCountryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCountryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCountryData: TableSchema = TableSchema("DbCountryData", _columnsDbCountryData, _foreignKeysDbCountryData, _indicesDbCountryData)
    val _existingDbCountryData: TableSchema = TableSchemaReader.read(connection, "DbCountryData")
    if (!_infoDbCountryData.equals(_existingDbCountryData)) {
      return SchemaValidationResult(
        false,
        ("DbCountryData(com.jalronex.domain.entities.database.country.DbCountryData).\n"
            + " Expected:\n" + _infoDbCountryData + "\n"
            + " Found:\n" + _existingDbCountryData),
        0
      )
    }
    val _columnsDbPhoneData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbPhoneData.put("country_code", TableColumn(1, 1, "country_code", "TEXT", null, true))
    _columnsDbPhoneData.put("country_name", TableColumn(0, 1, "country_name", "TEXT", null, true))
    _columnsDbPhoneData.put("calling_code", TableColumn(0, 1, "calling_code", "TEXT", null, true))
    _columnsDbPhoneData.put("leading_digits", TableColumn(0, 1, "leading_digits", "TEXT", null, false))
    _columnsDbPhoneData.put("example", TableColumn(0, 1, "example", "TEXT", null, true))
    _columnsDbPhoneData.put("is_allow", TableColumn(0, 1, "is_allow", "INTEGER", null, true))
    _columnsDbPhoneData.put("is_active", TableColumn(0, 1, "is_active", "INTEGER", null, true))
    val _foreignKeysDbPhoneData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbPhoneData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbPhoneData: TableSchema = TableSchema("DbPhoneData", _columnsDbPhoneData, _foreignKeysDbPhoneData, _indicesDbPhoneData)
    val _existingDbPhoneData: TableSchema = TableSchemaReader.read(connection, "DbPhoneData")
    if (!_infoDbPhoneData.equals(_existingDbPhoneData)) {
      return SchemaValidationResult(
        false,
        ("DbPhoneData(com.jalronex.domain.entities.database.phone.DbPhoneData).\n"
            + " Expected:\n" + _infoDbPhoneData + "\n"
            + " Found:\n" + _existingDbPhoneData),
        0
      )
    }
    val _columnsDbFeatureToggleData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    // key is the only key column. value is nullable while default is not, so a row always has a
    // default even when value is NULL.
    _columnsDbFeatureToggleData.put("key", TableColumn(1, 1, "key", "TEXT", null, true))
    _columnsDbFeatureToggleData.put("value", TableColumn(0, 1, "value", "INTEGER", null, false))
    _columnsDbFeatureToggleData.put("default", TableColumn(0, 1, "default", "INTEGER", null, true))
    _columnsDbFeatureToggleData.put("version", TableColumn(0, 1, "version", "INTEGER", null, false))
    val _foreignKeysDbFeatureToggleData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbFeatureToggleData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbFeatureToggleData: TableSchema = TableSchema("DbFeatureToggleData", _columnsDbFeatureToggleData, _foreignKeysDbFeatureToggleData, _indicesDbFeatureToggleData)
    val _existingDbFeatureToggleData: TableSchema = TableSchemaReader.read(connection, "DbFeatureToggleData")
    if (!_infoDbFeatureToggleData.equals(_existingDbFeatureToggleData)) {
      return SchemaValidationResult(
        false,
        ("DbFeatureToggleData(com.jalronex.domain.entities.database.DbFeatureToggleData).\n"
            + " Expected:\n" + _infoDbFeatureToggleData + "\n"
            + " Found:\n" + _existingDbFeatureToggleData),
        0
      )
    }
    val _columnsDbCryptoCurrencyAssetData: MutableMap<String, TableColumn> = LinkedHashMap<String, TableColumn>()
    _columnsDbCryptoCurrencyAssetData.put("currency_code", TableColumn(1, 1, "currency_code", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("blockchain_network", TableColumn(0, 1, "blockchain_network", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("icon_url", TableColumn(0, 1, "icon_url", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("left_coin_image_url", TableColumn(0, 1, "left_coin_image_url", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("right_coin_image_url", TableColumn(0, 1, "right_coin_image_url", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("front_coin_image_url", TableColumn(0, 1, "front_coin_image_url", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("first_color_hex", TableColumn(0, 1, "first_color_hex", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("first_button_text_color_hex", TableColumn(0, 1, "first_button_text_color_hex", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("second_color_hex", TableColumn(0, 1, "second_color_hex", "TEXT", null, true))
    _columnsDbCryptoCurrencyAssetData.put("second_button_text_color_hex", TableColumn(0, 1, "second_button_text_color_hex", "TEXT", null, true))
    val _foreignKeysDbCryptoCurrencyAssetData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCryptoCurrencyAssetData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCryptoCurrencyAssetData: TableSchema = TableSchema("DbCryptoCurrencyAssetData", _columnsDbCryptoCurrencyAssetData, _foreignKeysDbCryptoCurrencyAssetData, _indicesDbCryptoCurrencyAssetData)
    val _existingDbCryptoCurrencyAssetData: TableSchema = TableSchemaReader.read(connection, "DbCryptoCurrencyAssetData")
    if (!_infoDbCryptoCurrencyAssetData.equals(_existingDbCryptoCurrencyAssetData)) {
      return SchemaValidationResult(
        false,
        ("DbCryptoCurrencyAssetData(com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData).\n"
            + " Expected:\n" + _infoDbCryptoCurrencyAssetData + "\n"
            + " Found:\n" + _existingDbCryptoCurrencyAssetData),
        0
      )
    }
    // Reached only when all thirteen tables matched. No message is given on success.
    return SchemaValidationResult(true, null, 0)
  }
}
