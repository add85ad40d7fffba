/*
 * Defines the app database's schema at version 23 as SQL, and checks a live database against it.
 * createAllTables builds thirteen tables plus a bookkeeping table that holds an identity hash.
 * dropAllTables removes the thirteen tables but leaves that bookkeeping table. onValidateSchema
 * rebuilds the expected shape of each table in code and compares it with what the connection
 * reports. The SQL in createAllTables and the column maps in onValidateSchema describe the same
 * tables twice, so any change to a column's name, type, nullability, key position or default has
 * to be made in both places. The other hooks pass the connection to the database object on open
 * and clear full-text sync triggers after a migration.
 */
package app.database.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalronex.domain.database.AppDatabase_Impl

/**
 * Creates, drops and validates the tables of the app database.
 */
public class AppDatabaseOpenDelegate(
  @JvmField public val database: AppDatabase_Impl,
) : RoomOpenDelegate(
    23,
    "7bf62ba7dfcd223347d250f12151d493",
    "56bad48b01aa52c1c0444f13e5518412",
) {
  /**
   * Runs one CREATE TABLE IF NOT EXISTS per table, then records the identity hash. Each statement
   * skips a table that already exists, so a leftover table with a different shape is not altered
   * here; that mismatch only shows up when onValidateSchema compares it. Calling this twice leaves
   * existing tables as they are and replaces the hash row rather than adding a second one.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // The key is the pair of code and network. The same code on two networks gives two rows, for
    // example (X, A) and (X, B), while a second (X, A) row conflicts. `order` is an SQL keyword,
    // so it only works as a column name because of the backticks; keep them if this statement is
    // edited.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCryptoCurrencyData` (`code` TEXT NOT NULL, `network` TEXT NOT NULL, `name` TEXT NOT NULL, `minor_unit` INTEGER NOT NULL, `is_coin` INTEGER NOT NULL, `browser_url` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `transaction_search_prefix` TEXT NOT NULL, `account_search_prefix` TEXT NOT NULL, `is_stable_coin` INTEGER NOT NULL, `type` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`code`, `network`))")
    // Each NOT NULL here lines up with notNull true for the same column in onValidateSchema. The
    // one column declared without NOT NULL, country_alpha_2_code, lines up with false.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCurrencyData` (`code` TEXT NOT NULL, `numeric_code` TEXT NOT NULL, `name` TEXT NOT NULL, `symbol` TEXT NOT NULL, `direction` TEXT NOT NULL, `minor_unit` INTEGER NOT NULL, `country_alpha_2_code` TEXT, PRIMARY KEY(`code`))")
    // time_in_millis is part of the key, so one currency pair keeps a row per timestamp. Rows for
    // the same pair at 1000 and at 2000 coexist, and only a second row for that pair at 1000
    // collides. rate, change and delta may be null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbRateData` (`crypto_currency_code` TEXT NOT NULL, `quote_currency_code` TEXT NOT NULL, `rate` REAL, `change` REAL, `delta` REAL, `time_in_millis` INTEGER NOT NULL, PRIMARY KEY(`crypto_currency_code`, `quote_currency_code`, `time_in_millis`))")
    // This is the widest table, keyed by uuid, and most of its columns are nullable. Validation
    // matches column names exactly, including camelCase names such as amountStaked next to
    // snake_case ones. Renaming a column here without changing the matching key and Column name in
    // onValidateSchema makes the check fail.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbTransactionData` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `time_in_millis` INTEGER NOT NULL, `terminated_at` INTEGER, `status` TEXT NOT NULL, `amount` REAL NOT NULL, `fee` REAL NOT NULL, `fee_currency_code` TEXT, `balance_after` REAL NOT NULL, `crypto_currency_code` TEXT NOT NULL, `crypto_currency_network` TEXT NOT NULL, `description` TEXT NOT NULL, `transaction_id` TEXT, `order_id` TEXT NOT NULL, `receiver_address` TEXT, `sender_address` TEXT, `direction` TEXT, `personal_note` TEXT, `incoming_transaction_id` TEXT, `fait_amount` REAL, `fiat_currency_code` TEXT, `address` TEXT, `correspondent_amount` REAL, `correspondent_crypto_currency_code` TEXT, `correspondent_address` TEXT, `correspondent_network` TEXT, `provider` TEXT, `provider_transaction_id` TEXT, `wallet_uuid` TEXT NOT NULL, `start_date` INTEGER, `apr` REAL, `staking_period` INTEGER, `staking_type` TEXT, `processing_time` INTEGER, `redemption_method` TEXT, `amountStaked` REAL, `rewards` REAL, `rate` REAL, `challenge_uuid` TEXT, `challenge_name` TEXT, PRIMARY KEY(`uuid`))")
    // Keyed by wallet_uuid alone, so each wallet has at most one history_source row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbHistoryData` (`wallet_uuid` TEXT NOT NULL, `history_source` TEXT NOT NULL, PRIMARY KEY(`wallet_uuid`))")
    // Keyed by uuid alone. Currency code and network are required columns here but are not part of
    // the key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbWalletData` (`uuid` TEXT NOT NULL, `balance` REAL NOT NULL, `address` TEXT NOT NULL, `crypto_currency_code` TEXT NOT NULL, `crypto_currency_network` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
    // provider is a required INTEGER in this table, unlike the nullable TEXT provider column of
    // DbTransactionData. Each table is created and validated on its own, so the two may differ.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbFiatWalletData` (`uuid` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `balance` REAL NOT NULL, `state` TEXT NOT NULL, `iban` TEXT, `holder_name` TEXT, `holder_address` TEXT, `bank_name` TEXT, `bank_bic` TEXT, `provider` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
    // Only uuid, type_id, is_verified and is_mutable are required. Every other field may be null,
    // matching the false notNull flags in onValidateSchema.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbProfileSectionData` (`uuid` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `is_mutable` INTEGER NOT NULL, `email` TEXT, `phone` TEXT, `first_name` TEXT, `last_name` TEXT, `country_alpha_3_code` TEXT, `language` TEXT, `language_designator` TEXT, `currency_code` TEXT, `street` TEXT, `sub_street` TEXT, `state` TEXT, `town` TEXT, `post_code` TEXT, `country` TEXT, PRIMARY KEY(`uuid`))")
    // An insert that omits docsToUpdate stores '[]', so such rows still satisfy NOT NULL. This
    // default is also compared during validation, so it has to stay in step with the expected
    // Column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbProfileInfoData` (`alias` TEXT NOT NULL, `is_verified` INTEGER NOT NULL, `blocking_reason` TEXT, `created_at` INTEGER NOT NULL, `blocked_at` INTEGER, `deactivated_at` INTEGER, `sumsub_verification_status` TEXT NOT NULL, `docsToUpdate` TEXT NOT NULL DEFAULT '[]', `addressVerificationStatus` TEXT, `is_tin_missing` INTEGER, `remediation_started_at` INTEGER, PRIMARY KEY(`alias`))")
    // The key is alpha_2_code then alpha_3_code, in that order, even though name is the first
    // column declared.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCountryData` (`name` TEXT NOT NULL, `alpha_2_code` TEXT NOT NULL, `alpha_3_code` TEXT NOT NULL, `is_allow` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`alpha_2_code`, `alpha_3_code`))")
    // Keyed by country_code alone; leading_digits is the only column that may be null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPhoneData` (`country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `calling_code` TEXT NOT NULL, `leading_digits` TEXT, `example` TEXT NOT NULL, `is_allow` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`country_code`))")
    // `key`, `value` and `default` are SQL keywords and only work as column names because of the
    // backticks. value and version may be null, while default is required.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbFeatureToggleData` (`key` TEXT NOT NULL, `value` INTEGER, `default` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`key`))")
    // Keyed by currency_code alone. blockchain_network is required but not part of the key, so two
    // rows with the same currency_code and different networks collide.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCryptoCurrencyAssetData` (`currency_code` TEXT NOT NULL, `blockchain_network` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `left_coin_image_url` TEXT NOT NULL, `right_coin_image_url` TEXT NOT NULL, `front_coin_image_url` TEXT NOT NULL, `first_color_hex` TEXT NOT NULL, `first_button_text_color_hex` TEXT NOT NULL, `second_color_hex` TEXT NOT NULL, `second_button_text_color_hex` TEXT NOT NULL, PRIMARY KEY(`currency_code`))")
    // The library reads this bookkeeping table to compare the stored identity hash with the one
    // passed to the constructor. It is not among the tables that dropAllTables removes.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Writes the same hash string as the second constructor argument. INSERT OR REPLACE on the
    // fixed id keeps a single row, so running this after dropAllTables overwrites the hash instead
    // of adding a row.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bf62ba7dfcd223347d250f12151d493')")
  }

  /**
   * Drops the thirteen app tables. IF EXISTS makes a missing table be skipped instead of raising
   * an error. room_master_table stays in place, and createAllTables replaces its hash row
   * afterwards. This list has to grow with every table added to createAllTables. Otherwise a
   * drop-and-recreate keeps the old table, because its CREATE is skipped by IF NOT EXISTS.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `DbCryptoCurrencyData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbCurrencyData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbRateData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbTransactionData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbHistoryData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbWalletData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbFiatWalletData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbProfileSectionData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbProfileInfoData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbCountryData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbPhoneData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbFeatureToggleData`")
    connection.execSQL("DROP TABLE IF EXISTS `DbCryptoCurrencyAssetData`")
  }

  /**
   * Left empty, so no extra work runs when the tables are first created.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Forwards the open event, with its connection, to the database object this delegate was built
   * with.
   */
  public override fun onOpen(connection: SQLiteConnection) {
    database.onDatabaseOpened(connection)
  }

  /**
   * Left empty, so nothing is prepared before migrations run.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
  }

  /**
   * After migrations, removes full-text-search sync triggers from the connection through the
   * library helper. None of the tables created in this file is a full-text table, so this schema
   * itself defines no such triggers.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * Checks the tables one at a time, in the same order as createAllTables. For each table it
   * builds the expected TableInfo from literal column definitions, reads the actual one from the
   * connection and compares the two. The first mismatch returns a failed result that names that
   * table and shows both descriptions, so later tables are not checked. Success is returned only
   * when all thirteen match. A table missing from the database reads back with no columns and so
   * fails its comparison.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Keys are column names, and each key must equal the name inside its Column, because the map
    // read back from the database is keyed by those names.
    val _columnsDbCryptoCurrencyData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    // The first TableInfo.Column argument is each column's place in the PRIMARY KEY clause, counting
    // from 1, and 0 for columns outside the key. Here code is 1 and network is 2, matching PRIMARY
    // KEY(`code`, `network`). Reordering the key in either place makes the expected and found
    // schemas differ.
    _columnsDbCryptoCurrencyData.put("code", TableInfo.Column("code", "TEXT", true, 1, null, 1))
    // notNull true mirrors NOT NULL in the SQL. A column that is nullable in one place and
    // required in the other fails validation.
    _columnsDbCryptoCurrencyData.put("network", TableInfo.Column("network", "TEXT", true, 2, null, 1))
    _columnsDbCryptoCurrencyData.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("minor_unit", TableInfo.Column("minor_unit", "INTEGER", true, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("is_coin", TableInfo.Column("is_coin", "INTEGER", true, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("browser_url", TableInfo.Column("browser_url", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("is_enabled", TableInfo.Column("is_enabled", "INTEGER", true, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("transaction_search_prefix", TableInfo.Column("transaction_search_prefix", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("account_search_prefix", TableInfo.Column("account_search_prefix", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("is_stable_coin", TableInfo.Column("is_stable_coin", "INTEGER", true, 0, null, 1))
    // type is the only nullable column of this table, so it has false here and no NOT NULL in
    // createAllTables.
    _columnsDbCryptoCurrencyData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
    _columnsDbCryptoCurrencyData.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
    // These empty sets mean the table is expected to have no foreign keys and no indices, so one
    // found on the real table makes the comparison fail.
    val _foreignKeysDbCryptoCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCryptoCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCryptoCurrencyData: TableInfo = TableInfo("DbCryptoCurrencyData", _columnsDbCryptoCurrencyData, _foreignKeysDbCryptoCurrencyData, _indicesDbCryptoCurrencyData)
    // Reads the table's actual columns, foreign keys and indices from the open connection.
    val _existingDbCryptoCurrencyData: TableInfo = TableInfo.read(connection, "DbCryptoCurrencyData")
    // Equality covers the table name, columns, foreign keys and indices. The column maps are
    // compared as maps, so their insertion order does not matter.
    if (!_infoDbCryptoCurrencyData.equals(_existingDbCryptoCurrencyData)) {
      // The failure message gives the table name, the entity class name in parentheses, and then
      // the expected and found descriptions; diffing those two shows which column differs. The
      // library treats a false result as a failed open.
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbCryptoCurrencyData(com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyData).\n"
            + " Expected:\n" + _infoDbCryptoCurrencyData + "\n"
            + " Found:\n" + _existingDbCryptoCurrencyData))
    }
    // Single-column key: only code has position 1, and every other column has 0.
    val _columnsDbCurrencyData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbCurrencyData.put("code", TableInfo.Column("code", "TEXT", true, 1, null, 1))
    _columnsDbCurrencyData.put("numeric_code", TableInfo.Column("numeric_code", "TEXT", true, 0, null, 1))
    _columnsDbCurrencyData.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
    _columnsDbCurrencyData.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, 1))
    _columnsDbCurrencyData.put("direction", TableInfo.Column("direction", "TEXT", true, 0, null, 1))
    _columnsDbCurrencyData.put("minor_unit", TableInfo.Column("minor_unit", "INTEGER", true, 0, null, 1))
    // Nullable, matching the one column of DbCurrencyData declared without NOT NULL.
    _columnsDbCurrencyData.put("country_alpha_2_code", TableInfo.Column("country_alpha_2_code", "TEXT", false, 0, null, 1))
    val _foreignKeysDbCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCurrencyData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCurrencyData: TableInfo = TableInfo("DbCurrencyData", _columnsDbCurrencyData, _foreignKeysDbCurrencyData, _indicesDbCurrencyData)
    val _existingDbCurrencyData: TableInfo = TableInfo.read(connection, "DbCurrencyData")
    if (!_infoDbCurrencyData.equals(_existingDbCurrencyData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbCurrencyData(com.jalronex.domain.entities.database.currency.DbCurrencyData).\n"
            + " Expected:\n" + _infoDbCurrencyData + "\n"
            + " Found:\n" + _existingDbCurrencyData))
    }
    // Three-part key, with crypto_currency_code, quote_currency_code and time_in_millis at
    // positions 1, 2 and 3, matching the PRIMARY KEY clause.
    val _columnsDbRateData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbRateData.put("crypto_currency_code", TableInfo.Column("crypto_currency_code", "TEXT", true, 1, null, 1))
    _columnsDbRateData.put("quote_currency_code", TableInfo.Column("quote_currency_code", "TEXT", true, 2, null, 1))
    _columnsDbRateData.put("rate", TableInfo.Column("rate", "REAL", false, 0, null, 1))
    _columnsDbRateData.put("change", TableInfo.Column("change", "REAL", false, 0, null, 1))
    _columnsDbRateData.put("delta", TableInfo.Column("delta", "REAL", false, 0, null, 1))
    // Position 3 even though this is the last column listed. Moving the column in the CREATE
    // statement does not change its key position.
    _columnsDbRateData.put("time_in_millis", TableInfo.Column("time_in_millis", "INTEGER", true, 3, null, 1))
    val _foreignKeysDbRateData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbRateData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbRateData: TableInfo = TableInfo("DbRateData", _columnsDbRateData, _foreignKeysDbRateData, _indicesDbRateData)
    val _existingDbRateData: TableInfo = TableInfo.read(connection, "DbRateData")
    if (!_infoDbRateData.equals(_existingDbRateData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbRateData(com.jalronex.domain.entities.database.rate.DbRateData).\n"
            + " Expected:\n" + _infoDbRateData + "\n"
            + " Found:\n" + _existingDbRateData))
    }
    // Forty columns in one table keyed by uuid. Each entry here has to match a column in the long
    // CREATE statement in name, type and nullability.
    val _columnsDbTransactionData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbTransactionData.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
    _columnsDbTransactionData.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
    _columnsDbTransactionData.put("time_in_millis", TableInfo.Column("time_in_millis", "INTEGER", true, 0, null, 1))
    _columnsDbTransactionData.put("terminated_at", TableInfo.Column("terminated_at", "INTEGER", false, 0, null, 1))
    _columnsDbTransactionData.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
    _columnsDbTransactionData.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
    _columnsDbTransactionData.put("fee", TableInfo.Column("fee", "REAL", true, 0, null, 1))
    _columnsDbTransactionData.put("fee_currency_code", TableInfo.Column("fee_currency_code", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("balance_after", TableInfo.Column("balance_after", "REAL", true, 0, null, 1))
    _columnsDbTransactionData.put("crypto_currency_code", TableInfo.Column("crypto_currency_code", "TEXT", true, 0, null, 1))
    _columnsDbTransactionData.put("crypto_currency_network", TableInfo.Column("crypto_currency_network", "TEXT", true, 0, null, 1))
    _columnsDbTransactionData.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
    _columnsDbTransactionData.put("transaction_id", TableInfo.Column("transaction_id", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("order_id", TableInfo.Column("order_id", "TEXT", true, 0, null, 1))
    _columnsDbTransactionData.put("receiver_address", TableInfo.Column("receiver_address", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("sender_address", TableInfo.Column("sender_address", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("direction", TableInfo.Column("direction", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("personal_note", TableInfo.Column("personal_note", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("incoming_transaction_id", TableInfo.Column("incoming_transaction_id", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("fait_amount", TableInfo.Column("fait_amount", "REAL", false, 0, null, 1))
    _columnsDbTransactionData.put("fiat_currency_code", TableInfo.Column("fiat_currency_code", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("address", TableInfo.Column("address", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("correspondent_amount", TableInfo.Column("correspondent_amount", "REAL", false, 0, null, 1))
    _columnsDbTransactionData.put("correspondent_crypto_currency_code", TableInfo.Column("correspondent_crypto_currency_code", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("correspondent_address", TableInfo.Column("correspondent_address", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("correspondent_network", TableInfo.Column("correspondent_network", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("provider", TableInfo.Column("provider", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("provider_transaction_id", TableInfo.Column("provider_transaction_id", "TEXT", false, 0, null, 1))
    // wallet_uuid is required, while most of the columns after it are nullable.
    _columnsDbTransactionData.put("wallet_uuid", TableInfo.Column("wallet_uuid", "TEXT", true, 0, null, 1))
    _columnsDbTransactionData.put("start_date", TableInfo.Column("start_date", "INTEGER", false, 0, null, 1))
    _columnsDbTransactionData.put("apr", TableInfo.Column("apr", "REAL", false, 0, null, 1))
    _columnsDbTransactionData.put("staking_period", TableInfo.Column("staking_period", "INTEGER", false, 0, null, 1))
    _columnsDbTransactionData.put("staking_type", TableInfo.Column("staking_type", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("processing_time", TableInfo.Column("processing_time", "INTEGER", false, 0, null, 1))
    _columnsDbTransactionData.put("redemption_method", TableInfo.Column("redemption_method", "TEXT", false, 0, null, 1))
    // amountStaked keeps its mixed-case spelling, and both the key and the Column name must match
    // the SQL column exactly.
    _columnsDbTransactionData.put("amountStaked", TableInfo.Column("amountStaked", "REAL", false, 0, null, 1))
    _columnsDbTransactionData.put("rewards", TableInfo.Column("rewards", "REAL", false, 0, null, 1))
    _columnsDbTransactionData.put("rate", TableInfo.Column("rate", "REAL", false, 0, null, 1))
    _columnsDbTransactionData.put("challenge_uuid", TableInfo.Column("challenge_uuid", "TEXT", false, 0, null, 1))
    _columnsDbTransactionData.put("challenge_name", TableInfo.Column("challenge_name", "TEXT", false, 0, null, 1))
    val _foreignKeysDbTransactionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbTransactionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbTransactionData: TableInfo = TableInfo("DbTransactionData", _columnsDbTransactionData, _foreignKeysDbTransactionData, _indicesDbTransactionData)
    val _existingDbTransactionData: TableInfo = TableInfo.read(connection, "DbTransactionData")
    if (!_infoDbTransactionData.equals(_existingDbTransactionData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbTransactionData(com.jalronex.domain.entities.database.transaction.DbTransactionData).\n"
            + " Expected:\n" + _infoDbTransactionData + "\n"
            + " Found:\n" + _existingDbTransactionData))
    }
    // Two columns, with the key on wallet_uuid; history_source is also required.
    val _columnsDbHistoryData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbHistoryData.put("wallet_uuid", TableInfo.Column("wallet_uuid", "TEXT", true, 1, null, 1))
    _columnsDbHistoryData.put("history_source", TableInfo.Column("history_source", "TEXT", true, 0, null, 1))
    val _foreignKeysDbHistoryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbHistoryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbHistoryData: TableInfo = TableInfo("DbHistoryData", _columnsDbHistoryData, _foreignKeysDbHistoryData, _indicesDbHistoryData)
    val _existingDbHistoryData: TableInfo = TableInfo.read(connection, "DbHistoryData")
    if (!_infoDbHistoryData.equals(_existingDbHistoryData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbHistoryData(com.jalronex.domain.entities.database.history.DbHistoryData).\n"
            + " Expected:\n" + _infoDbHistoryData + "\n"
            + " Found:\n" + _existingDbHistoryData))
    }
    // Five required columns, with the key on uuid and no nullable fields.
    val _columnsDbWalletData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbWalletData.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
    _columnsDbWalletData.put("balance", TableInfo.Column("balance", "REAL", true, 0, null, 1))
    _columnsDbWalletData.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
    _columnsDbWalletData.put("crypto_currency_code", TableInfo.Column("crypto_currency_code", "TEXT", true, 0, null, 1))
    _columnsDbWalletData.put("crypto_currency_network", TableInfo.Column("crypto_currency_network", "TEXT", true, 0, null, 1))
    val _foreignKeysDbWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbWalletData: TableInfo = TableInfo("DbWalletData", _columnsDbWalletData, _foreignKeysDbWalletData, _indicesDbWalletData)
    val _existingDbWalletData: TableInfo = TableInfo.read(connection, "DbWalletData")
    if (!_infoDbWalletData.equals(_existingDbWalletData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbWalletData(com.jalronex.domain.entities.database.wallet.DbWalletData).\n"
            + " Expected:\n" + _infoDbWalletData + "\n"
            + " Found:\n" + _existingDbWalletData))
    }
    val _columnsDbFiatWalletData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbFiatWalletData.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
    _columnsDbFiatWalletData.put("currency_code", TableInfo.Column("currency_code", "TEXT", true, 0, null, 1))
    _columnsDbFiatWalletData.put("balance", TableInfo.Column("balance", "REAL", true, 0, null, 1))
    _columnsDbFiatWalletData.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
    _columnsDbFiatWalletData.put("iban", TableInfo.Column("iban", "TEXT", false, 0, null, 1))
    _columnsDbFiatWalletData.put("holder_name", TableInfo.Column("holder_name", "TEXT", false, 0, null, 1))
    _columnsDbFiatWalletData.put("holder_address", TableInfo.Column("holder_address", "TEXT", false, 0, null, 1))
    _columnsDbFiatWalletData.put("bank_name", TableInfo.Column("bank_name", "TEXT", false, 0, null, 1))
    _columnsDbFiatWalletData.put("bank_bic", TableInfo.Column("bank_bic", "TEXT", false, 0, null, 1))
    // Required INTEGER here. The same name in DbTransactionData is nullable TEXT, and each table
    // is checked against its own map.
    _columnsDbFiatWalletData.put("provider", TableInfo.Column("provider", "INTEGER", true, 0, null, 1))
    val _foreignKeysDbFiatWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbFiatWalletData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbFiatWalletData: TableInfo = TableInfo("DbFiatWalletData", _columnsDbFiatWalletData, _foreignKeysDbFiatWalletData, _indicesDbFiatWalletData)
    val _existingDbFiatWalletData: TableInfo = TableInfo.read(connection, "DbFiatWalletData")
    if (!_infoDbFiatWalletData.equals(_existingDbFiatWalletData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbFiatWalletData(com.jalronex.domain.entities.database.wallet.DbFiatWalletData).\n"
            + " Expected:\n" + _infoDbFiatWalletData + "\n"
            + " Found:\n" + _existingDbFiatWalletData))
    }
    // Eighteen columns. Only the first four are required, and uuid alone is the key.
    val _columnsDbProfileSectionData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbProfileSectionData.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
    _columnsDbProfileSectionData.put("type_id", TableInfo.Column("type_id", "INTEGER", true, 0, null, 1))
    _columnsDbProfileSectionData.put("is_verified", TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1))
    _columnsDbProfileSectionData.put("is_mutable", TableInfo.Column("is_mutable", "INTEGER", true, 0, null, 1))
    _columnsDbProfileSectionData.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("country_alpha_3_code", TableInfo.Column("country_alpha_3_code", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("language", TableInfo.Column("language", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("language_designator", TableInfo.Column("language_designator", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("currency_code", TableInfo.Column("currency_code", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("street", TableInfo.Column("street", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("sub_street", TableInfo.Column("sub_street", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("town", TableInfo.Column("town", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("post_code", TableInfo.Column("post_code", "TEXT", false, 0, null, 1))
    _columnsDbProfileSectionData.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
    val _foreignKeysDbProfileSectionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbProfileSectionData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbProfileSectionData: TableInfo = TableInfo("DbProfileSectionData", _columnsDbProfileSectionData, _foreignKeysDbProfileSectionData, _indicesDbProfileSectionData)
    val _existingDbProfileSectionData: TableInfo = TableInfo.read(connection, "DbProfileSectionData")
    if (!_infoDbProfileSectionData.equals(_existingDbProfileSectionData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbProfileSectionData(com.jalronex.domain.entities.database.profile.DbProfileSectionData).\n"
            + " Expected:\n" + _infoDbProfileSectionData + "\n"
            + " Found:\n" + _existingDbProfileSectionData))
    }
    // The key is alias. The table mixes snake_case and camelCase names, and each is kept exactly
    // as written in the SQL.
    val _columnsDbProfileInfoData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbProfileInfoData.put("alias", TableInfo.Column("alias", "TEXT", true, 1, null, 1))
    _columnsDbProfileInfoData.put("is_verified", TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1))
    _columnsDbProfileInfoData.put("blocking_reason", TableInfo.Column("blocking_reason", "TEXT", false, 0, null, 1))
    _columnsDbProfileInfoData.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, 1))
    _columnsDbProfileInfoData.put("blocked_at", TableInfo.Column("blocked_at", "INTEGER", false, 0, null, 1))
    _columnsDbProfileInfoData.put("deactivated_at", TableInfo.Column("deactivated_at", "INTEGER", false, 0, null, 1))
    _columnsDbProfileInfoData.put("sumsub_verification_status", TableInfo.Column("sumsub_verification_status", "TEXT", true, 0, null, 1))
    // The expected default is the text '[]' including its single quotes, as written after DEFAULT
    // in the CREATE statement. The library compares it with the default the database reports, so
    // the two must change together.
    _columnsDbProfileInfoData.put("docsToUpdate", TableInfo.Column("docsToUpdate", "TEXT", true, 0, "'[]'", 1))
    _columnsDbProfileInfoData.put("addressVerificationStatus", TableInfo.Column("addressVerificationStatus", "TEXT", false, 0, null, 1))
    _columnsDbProfileInfoData.put("is_tin_missing", TableInfo.Column("is_tin_missing", "INTEGER", false, 0, null, 1))
    _columnsDbProfileInfoData.put("remediation_started_at", TableInfo.Column("remediation_started_at", "INTEGER", false, 0, null, 1))
    val _foreignKeysDbProfileInfoData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbProfileInfoData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbProfileInfoData: TableInfo = TableInfo("DbProfileInfoData", _columnsDbProfileInfoData, _foreignKeysDbProfileInfoData, _indicesDbProfileInfoData)
    val _existingDbProfileInfoData: TableInfo = TableInfo.read(connection, "DbProfileInfoData")
    if (!_infoDbProfileInfoData.equals(_existingDbProfileInfoData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbProfileInfoData(com.jalronex.domain.entities.database.profile.DbProfileInfoData).\n"
            + " Expected:\n" + _infoDbProfileInfoData + "\n"
            + " Found:\n" + _existingDbProfileInfoData))
    }
    val _columnsDbCountryData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    // name comes first in the map with position 0. Map order plays no part; only the positions on
    // alpha_2_code and alpha_3_code define the key.
    _columnsDbCountryData.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
    _columnsDbCountryData.put("alpha_2_code", TableInfo.Column("alpha_2_code", "TEXT", true, 1, null, 1))
    _columnsDbCountryData.put("alpha_3_code", TableInfo.Column("alpha_3_code", "TEXT", true, 2, null, 1))
    _columnsDbCountryData.put("is_allow", TableInfo.Column("is_allow", "INTEGER", true, 0, null, 1))
    _columnsDbCountryData.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, 1))
    val _foreignKeysDbCountryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCountryData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCountryData: TableInfo = TableInfo("DbCountryData", _columnsDbCountryData, _foreignKeysDbCountryData, _indicesDbCountryData)
    val _existingDbCountryData: TableInfo = TableInfo.read(connection, "DbCountryData")
    if (!_infoDbCountryData.equals(_existingDbCountryData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbCountryData(com.jalronex.domain.entities.database.country.DbCountryData).\n"
            + " Expected:\n" + _infoDbCountryData + "\n"
            + " Found:\n" + _existingDbCountryData))
    }
    // Key on country_code; leading_digits is the only column with notNull false.
    val _columnsDbPhoneData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbPhoneData.put("country_code", TableInfo.Column("country_code", "TEXT", true, 1, null, 1))
    _columnsDbPhoneData.put("country_name", TableInfo.Column("country_name", "TEXT", true, 0, null, 1))
    _columnsDbPhoneData.put("calling_code", TableInfo.Column("calling_code", "TEXT", true, 0, null, 1))
    _columnsDbPhoneData.put("leading_digits", TableInfo.Column("leading_digits", "TEXT", false, 0, null, 1))
    _columnsDbPhoneData.put("example", TableInfo.Column("example", "TEXT", true, 0, null, 1))
    _columnsDbPhoneData.put("is_allow", TableInfo.Column("is_allow", "INTEGER", true, 0, null, 1))
    _columnsDbPhoneData.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, 1))
    val _foreignKeysDbPhoneData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbPhoneData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbPhoneData: TableInfo = TableInfo("DbPhoneData", _columnsDbPhoneData, _foreignKeysDbPhoneData, _indicesDbPhoneData)
    val _existingDbPhoneData: TableInfo = TableInfo.read(connection, "DbPhoneData")
    if (!_infoDbPhoneData.equals(_existingDbPhoneData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbPhoneData(com.jalronex.domain.entities.database.phone.DbPhoneData).\n"
            + " Expected:\n" + _infoDbPhoneData + "\n"
            + " Found:\n" + _existingDbPhoneData))
    }
    // These keys are SQL keywords but plain strings in Kotlin, so they need no quoting in the map,
    // unlike the CREATE statement.
    val _columnsDbFeatureToggleData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbFeatureToggleData.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
    _columnsDbFeatureToggleData.put("value", TableInfo.Column("value", "INTEGER", false, 0, null, 1))
    // default is required, while value and version may be null.
    _columnsDbFeatureToggleData.put("default", TableInfo.Column("default", "INTEGER", true, 0, null, 1))
    _columnsDbFeatureToggleData.put("version", TableInfo.Column("version", "INTEGER", false, 0, null, 1))
    val _foreignKeysDbFeatureToggleData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbFeatureToggleData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbFeatureToggleData: TableInfo = TableInfo("DbFeatureToggleData", _columnsDbFeatureToggleData, _foreignKeysDbFeatureToggleData, _indicesDbFeatureToggleData)
    val _existingDbFeatureToggleData: TableInfo = TableInfo.read(connection, "DbFeatureToggleData")
    if (!_infoDbFeatureToggleData.equals(_existingDbFeatureToggleData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbFeatureToggleData(com.jalronex.domain.entities.database.DbFeatureToggleData).\n"
            + " Expected:\n" + _infoDbFeatureToggleData + "\n"
            + " Found:\n" + _existingDbFeatureToggleData))
    }
    // Key on currency_code only, at position 1.
    val _columnsDbCryptoCurrencyAssetData: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsDbCryptoCurrencyAssetData.put("currency_code", TableInfo.Column("currency_code", "TEXT", true, 1, null, 1))
    // blockchain_network has position 0, matching its absence from the PRIMARY KEY clause. Adding
    // it to the key means changing both this 0 and the SQL.
    _columnsDbCryptoCurrencyAssetData.put("blockchain_network", TableInfo.Column("blockchain_network", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("left_coin_image_url", TableInfo.Column("left_coin_image_url", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("right_coin_image_url", TableInfo.Column("right_coin_image_url", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("front_coin_image_url", TableInfo.Column("front_coin_image_url", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("first_color_hex", TableInfo.Column("first_color_hex", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("first_button_text_color_hex", TableInfo.Column("first_button_text_color_hex", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("second_color_hex", TableInfo.Column("second_color_hex", "TEXT", true, 0, null, 1))
    _columnsDbCryptoCurrencyAssetData.put("second_button_text_color_hex", TableInfo.Column("second_button_text_color_hex", "TEXT", true, 0, null, 1))
    val _foreignKeysDbCryptoCurrencyAssetData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _indicesDbCryptoCurrencyAssetData: MutableSet<Nothing> = LinkedHashSet<Nothing>()
    val _infoDbCryptoCurrencyAssetData: TableInfo = TableInfo("DbCryptoCurrencyAssetData", _columnsDbCryptoCurrencyAssetData, _foreignKeysDbCryptoCurrencyAssetData, _indicesDbCryptoCurrencyAssetData)
    val _existingDbCryptoCurrencyAssetData: TableInfo = TableInfo.read(connection, "DbCryptoCurrencyAssetData")
    // Last table checked. A mismatch here is reported only if all twelve earlier tables matched.
    if (!_infoDbCryptoCurrencyAssetData.equals(_existingDbCryptoCurrencyAssetData)) {
      return RoomOpenDelegate.ValidationResult(
        false,
        ("DbCryptoCurrencyAssetData(com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData).\n"
            + " Expected:\n" + _infoDbCryptoCurrencyAssetData + "\n"
            + " Found:\n" + _existingDbCryptoCurrencyAssetData))
    }
    // Reached only when every table matched; a successful result carries no message, hence null.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
