/*
 * Applies one Room schema step per instance: the start and end versions go to Room's Migration,
 * and migrate runs the fixed SQL picked by type against the database Room passes in. Each branch
 * only issues execSQL calls, so it only succeeds when the tables already have the shape its
 * statements expect. Any type outside 0 to 20 falls into the else branch, which creates
 * DbFeatureToggleData.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema migration whose SQL is chosen by [type]; each value is one migration step.
 */
class DbMigration(
    start: Int,
    end: Int,
    val type: Int,
) : Migration(start, end) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            when (type) {
                20 -> {
                    // SQLite refuses to add a NOT NULL column without a non-null default, so the
                    // default 0 is required and fills every existing row. SQLite also accepts the
                    // single-quoted name here as a column identifier.
                    execSQL("ALTER TABLE DbCryptoCurrencyData ADD COLUMN 'is_stable_coin' INTEGER NOT NULL default 0")
                }
                19 -> {
                    // Both columns are nullable TEXT with no default, so existing rows get NULL in
                    // each.
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'provider' TEXT")
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'provider_transaction_id' TEXT")
                }
                18 -> {
                    // Existing wallets get 1 in is_enabled through the default.
                    execSQL("ALTER TABLE DbWalletData ADD COLUMN 'is_enabled' INTEGER NOT NULL default 1")
                    // Without IF EXISTS, this statement throws and fails the migration if
                    // WalletPayloadData is not present.
                    execSQL("DROP TABLE WalletPayloadData")
                }
                17 -> {
                    // country_code alone is the key, so two rows with the same country code
                    // conflict.
                    execSQL("CREATE TABLE `DbPhoneData` (`country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `calling_code` TEXT NOT NULL, `leading_digits` TEXT, `example` TEXT NOT NULL, `is_allow` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`country_code`))")
                }
                16 -> {
                    execSQL("CREATE TABLE `DbProfileInfoData` (`alias` TEXT NOT NULL, `is_verified` INTEGER NOT NULL, `blocking_reason` TEXT, `created_at` INTEGER NOT NULL, `blocked_at` INTEGER, `deactivated_at` INTEGER, `sumsub_verification_status` TEXT NOT NULL, PRIMARY KEY(`alias`))")
                }
                15 -> {
                    // The key spans both codes, so uniqueness is enforced on the pair and not on
                    // each code alone.
                    execSQL("CREATE TABLE `DbCountryData` (`name` TEXT NOT NULL, `alpha_2_code` TEXT NOT NULL, `alpha_3_code` TEXT NOT NULL, `is_allow` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`alpha_2_code`, `alpha_3_code`))")
                }
                14 -> {
                    execSQL("CREATE TABLE `DbProfileSectionData` (`uuid` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `is_mutable` INTEGER NOT NULL, `email` TEXT, `phone` TEXT, `first_name` TEXT, `last_name` TEXT, `country_alpha_3_code` TEXT, `language` TEXT, `language_designator` TEXT, `currency_code` TEXT, `street` TEXT, `sub_street` TEXT, `state` TEXT, `town` TEXT, `post_code` TEXT, `country` TEXT, PRIMARY KEY(`uuid`))")
                }
                13 -> {
                    execSQL("ALTER TABLE `DbCryptoCurrencyData` ADD COLUMN `type` TEXT")
                }
                12 -> {
                    // These columns are nullable and have no default, so existing rows read NULL
                    // and no default clause is needed.
                    execSQL("ALTER TABLE DbProfileInfoData ADD COLUMN is_tin_missing INTEGER")
                    execSQL("ALTER TABLE DbProfileInfoData ADD COLUMN remediation_started_at INTEGER")
                }
                11 -> {
                    execSQL("ALTER TABLE DbProfileInfoData ADD COLUMN addressVerificationStatus TEXT")
                }
                10 -> {
                    execSQL("ALTER TABLE DbCryptoCurrencyData ADD COLUMN 'is_enabled' INTEGER NOT NULL default 1")
                }
                9 -> {
                    // Existing rows receive the literal text '[]' because the column is NOT NULL.
                    execSQL("ALTER TABLE DbProfileInfoData ADD COLUMN docsToUpdate TEXT NOT NULL DEFAULT '[]'")
                }
                8 -> {
                    execSQL("ALTER TABLE DbFiatWalletData ADD COLUMN provider INTEGER NOT NULL default 0")
                }
                7 -> {
                    // ALTER TABLE cannot change column constraints, so the table is rebuilt in
                    // four ordered steps: create a copy, move the rows, drop the old table, rename
                    // the copy.
                    execSQL("""CREATE TABLE DbWalletData_new (
                    |    uuid TEXT NOT NULL PRIMARY KEY,
                    |    balance REAL NOT NULL,
                    |    address TEXT NOT NULL,
                    |    crypto_currency_code TEXT NOT NULL,
                    |    crypto_currency_network TEXT NOT NULL
                    |)""".trimMargin())
                    // Only these five columns are carried over, so any other DbWalletData column
                    // is discarded. Because the new table is NOT NULL, a NULL in any of them makes
                    // the insert fail.
                    execSQL("""INSERT INTO DbWalletData_new (uuid, balance, address, crypto_currency_code, crypto_currency_network)
                    |SELECT uuid, balance, address, crypto_currency_code, crypto_currency_network
                    |FROM DbWalletData""".trimMargin())
                    // The drop has to come after the copy, or the rows would be lost before they
                    // were moved.
                    execSQL("DROP TABLE DbWalletData")
                    // The rename comes last because the name DbWalletData is only free once the
                    // old table is dropped.
                    execSQL("ALTER TABLE DbWalletData_new RENAME TO DbWalletData")
                }
                6 -> {
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN challenge_uuid TEXT")
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN challenge_name TEXT")
                }
                5 -> {
                    // IF NOT EXISTS turns this into a no-op when the table is already there, even
                    // if that table has different columns.
                    execSQL("""CREATE TABLE IF NOT EXISTS DbCryptoCurrencyAssetData (
                    |    currency_code TEXT PRIMARY KEY NOT NULL,
                    |    blockchain_network TEXT NOT NULL,
                    |    icon_url TEXT NOT NULL,
                    |    left_coin_image_url TEXT NOT NULL,
                    |    right_coin_image_url TEXT NOT NULL,
                    |    front_coin_image_url TEXT NOT NULL,
                    |    first_color_hex TEXT NOT NULL,
                    |    first_button_text_color_hex TEXT NOT NULL,
                    |    second_color_hex TEXT NOT NULL,
                    |    second_button_text_color_hex TEXT NOT NULL
                    |)""".trimMargin())
                }
                4 -> {
                    // order is an SQL keyword, so it must be quoted with backticks to be used as a
                    // column name.
                    execSQL("ALTER TABLE DbCryptoCurrencyData ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0")
                }
                3 -> {
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'staking_type' TEXT")
                }
                2 -> {
                    // The embedded newlines and spaces are only whitespace to SQLite and do not
                    // affect the table.
                    execSQL("CREATE TABLE `DbFiatWalletData` (\n                `uuid` TEXT PRIMARY KEY NOT NULL, \n                `currency_code` TEXT NOT NULL, \n                `balance` REAL NOT NULL,\n                `state` TEXT NOT NULL,\n                `iban` TEXT,\n                `holder_name` TEXT,\n                `holder_address` TEXT,\n                `bank_name` TEXT,\n                `bank_bic` TEXT                \n                )")
                    execSQL("ALTER TABLE `DbTransactionData` ADD COLUMN `terminated_at` INTEGER")
                    // New columns are nullable, so rows written before this step read NULL in
                    // terminated_at and fee_currency_code.
                    execSQL("ALTER TABLE `DbTransactionData` ADD COLUMN `fee_currency_code` INTEGER")
                }
                1 -> {
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'amountStaked' REAL")
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'rewards' REAL")
                }
                0 -> {
                    // Five nullable columns are added to DbTransactionData here, and the last
                    // statement also changes DbFeatureToggleData, which must already exist.
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'start_date' INTEGER")
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'apr' REAL")
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'staking_period' INTEGER")
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'processing_time' INTEGER")
                    execSQL("ALTER TABLE DbTransactionData ADD COLUMN 'redemption_method' TEXT")
                    execSQL("ALTER TABLE DbFeatureToggleData ADD COLUMN version INTEGER")
                }
                else -> execSQL("CREATE TABLE `DbFeatureToggleData` (`key` TEXT NOT NULL, `value` INTEGER, `default` INTEGER NOT NULL, PRIMARY KEY(`key`))")
            }
        }
    }
}
