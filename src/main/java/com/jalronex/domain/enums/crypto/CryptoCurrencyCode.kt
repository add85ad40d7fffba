/*
 * Lists the supported crypto currency codes, each carrying the string that Gson reads and writes
 * in JSON and that map looks up.
 */
package com.jalronex.domain.enums.crypto

import com.google.gson.annotations.SerializedName

enum class CryptoCurrencyCode(
    val systemCode: String,
) {
    @SerializedName("BTC")
    BTC("BTC"),
    @SerializedName("ETH")
    ETH("ETH"),
    @SerializedName("TRX")
    TRX("TRX"),
    @SerializedName("USDT")
    USDT("USDT"),
    @SerializedName("USDC")
    USDC("USDC"),
    @SerializedName("AAVE")
    AAVE("AAVE"),
    @SerializedName("CHZ")
    CHZ("CHZ"),
    @SerializedName("COMP")
    COMP("COMP"),
    @SerializedName("FTM")
    FTM("FTM"),
    @SerializedName("LINK")
    LINK("LINK"),
    /**
     * A Kotlin name cannot start with a digit, so the constant is INCH while its wire string stays
     * 1INCH for both Gson and map.
     */
    @SerializedName("1INCH")
    INCH("1INCH"),
    @SerializedName("POL")
    POL("POL"),
    @SerializedName("UNI")
    UNI("UNI"),
    @SerializedName("MKR")
    MKR("MKR"),
    @SerializedName("SUSHI")
    SUSHI("SUSHI"),
    @SerializedName("DAI")
    DAI("DAI"),
    @SerializedName("GRT")
    GRT("GRT"),
    @SerializedName("QNT")
    QNT("QNT"),
    @SerializedName("GALA")
    GALA("GALA"),
    @SerializedName("MANA")
    MANA("MANA"),
    @SerializedName("SAND")
    SAND("SAND"),
    ;

    companion object {
        /**
         * The comparison is exact and case-sensitive, so null, "btc" or any unlisted string
         * returns null instead of throwing.
         */
        fun map(code: String?): CryptoCurrencyCode? {
            return CryptoCurrencyCode.entries.firstOrNull { it.systemCode == code }
        }
    }
}
