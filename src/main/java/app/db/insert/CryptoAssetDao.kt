/*
 * Writes crypto currencies and their asset records through two insert adapters, and reads asset
 * records back into a map keyed by currency code. loadAssets splits each combined item into its
 * currency and its optional asset, then hands each list to its own adapter in a separate
 * performSuspending call. fillAssetMap takes an ArrayMap whose keys are currency codes and runs
 * one IN query for every 999 keys or fewer. It writes each matching row into that same map in
 * place, needs an open SQLiteConnection from the caller, and keeps no state between calls.
 */
package app.db.insert

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.collection.ArrayMap
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex

class CryptoAssetDao(val db: RoomDatabase) {
    /**
     * Receives the list of currencies in loadAssets.
     */
    val assetCache = EntityInsertAdapter(1)

    /**
     * Receives the list of non-null assets in loadAssets.
     */
    val rateCache = EntityInsertAdapter(2)

    /**
     * An empty list makes no database call, because currencies is empty exactly when data is, and
     * assets can never be longer than currencies. Currencies are written first. Assets go in only
     * after that call returns, and only when at least one item had a non-null asset.
     */
    suspend fun loadAssets(data: ArrayList<DbCryptoCurrencyWithAssetData>) {
        val currencies = data.map { it.currency }
        val assets = ArrayList<DbCryptoCurrencyAssetData>()
        for (item in data) {
            val asset = item.asset
            if (asset != null)
                assets.add(asset)
        }
        if (currencies.isNotEmpty()) {
            performSuspending(db, false, true) { connection -> assetCache.insertAll(connection, currencies) }
        }
        if (assets.isEmpty()) return
        performSuspending(db, false, true) { connection -> rateCache.insertAll(connection, assets) }
    }

    fun fillAssetMap(
        connection: SQLiteConnection,
        map: ArrayMap<String, DbCryptoCurrencyAssetData?>
    ) {
        val keySet = map.keys
        if (keySet.isEmpty()) return
        // For 2,100 keys the loop sends batches of 999, 999 and 102. Each recursive call has at
        // most 999 keys, so it takes the single-query path below and never recurses again.
        if (map.size > 999) {
            // Too many keys for one query: fetch in batches of 999
            val fetchBlock = { batch: ArrayMap<String, DbCryptoCurrencyAssetData?> -> fillAssetMap(connection, batch) }
            val batch = ArrayMap<String, DbCryptoCurrencyAssetData?>(999)
            val mapSize = map.size
            var batchCount = 0
            var i = 0
            while (i < mapSize) {
                val key = map.keyAt(i)
                batch.put(key, null)
                batchCount++
                if (batchCount == 999) {
                    fetchBlock.invoke(batch)
                    // putAll copies every key of the batch back, so a key with no matching row
                    // ends up mapped to null. All of these keys are already in map, so only values
                    // change and the indexes read by keyAt stay valid.
                    map.putAll(batch as Map<String, DbCryptoCurrencyAssetData?>)
                    batch.clear()
                    batchCount = 0
                }
                i++
            }
            // Sends the last partial batch. With an exact multiple of 999 keys, batchCount is zero
            // here and no batch is sent twice.
            if (batchCount > 0) {
                fetchBlock.invoke(batch)
                map.putAll(batch as Map<String, DbCryptoCurrencyAssetData?>)
            }
            return
        }
        val _sb = StringBuilder("SELECT `currency_code`,`blockchain_network`,`icon_url`,`left_coin_image_url`,`right_coin_image_url`,`front_coin_image_url`,`first_color_hex`,`first_button_text_color_hex`,`second_color_hex`,`second_button_text_color_hex` FROM `DbCryptoCurrencyAssetData` WHERE `currency_code` IN (")
        // For three keys this builds IN (?,?,?). The number of placeholders must equal the number
        // of bindText calls below.
        val _inputSize = keySet.size
        // one placeholder per key
        for (i in 0 until _inputSize) {
            _sb.append("?")
            if (i < _inputSize - 1) {
                _sb.append(",")
            }
        }
        _sb.append(")")
        val _sql = _sb.toString()
        val _stmt = connection.prepare(_sql)
        // Bind indexes start at 1 and follow keySet iteration order. That order does not matter,
        // since rows are matched back to the map by their key text.
        var __i = 1
        val iterator = keySet.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            _stmt.bindText(__i, item)
            __i++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "currency_code")
            // If the result has no currency_code column, the map is left unchanged and the finally
            // block still closes the statement.
            if (_itemKeyIndex == -1) return
            while (_stmt.step()) {
                val _key = _stmt.getText(_itemKeyIndex)
                if (map.containsKey(_key)) {
                    val _tmpAssetCode: String
                    // Positions 0 to 9 follow the column order in the SELECT string above, so any
                    // change to that column list must change these indexes too.
                    _tmpAssetCode = _stmt.getText(0)
                    val _tmpBlockchainNetwork: String
                    _tmpBlockchainNetwork = _stmt.getText(1)
                    val _tmpIconUrl: String
                    _tmpIconUrl = _stmt.getText(2)
                    val _tmpLeftCoinImageUrl: String
                    _tmpLeftCoinImageUrl = _stmt.getText(3)
                    val _tmpRightCoinImageUrl: String
                    _tmpRightCoinImageUrl = _stmt.getText(4)
                    val _tmpFrontCoinImageUrl: String
                    _tmpFrontCoinImageUrl = _stmt.getText(5)
                    val _tmpFirstColorHex: String
                    _tmpFirstColorHex = _stmt.getText(6)
                    val _tmpFirstButtonTextColorHex: String
                    _tmpFirstButtonTextColorHex = _stmt.getText(7)
                    val _tmpSecondColorHex: String
                    _tmpSecondColorHex = _stmt.getText(8)
                    val _tmpSecondButtonTextColorHex: String
                    _tmpSecondButtonTextColorHex = _stmt.getText(9)
                    val _value: DbCryptoCurrencyAssetData = DbCryptoCurrencyAssetData(
                        _tmpAssetCode,
                        _tmpBlockchainNetwork,
                        _tmpIconUrl,
                        _tmpLeftCoinImageUrl,
                        _tmpRightCoinImageUrl,
                        _tmpFrontCoinImageUrl,
                        _tmpFirstColorHex,
                        _tmpFirstButtonTextColorHex,
                        _tmpSecondColorHex,
                        _tmpSecondButtonTextColorHex
                    )
                    // If two rows share a code, the later row replaces the earlier one.
                    map.put(_key, _value)
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
