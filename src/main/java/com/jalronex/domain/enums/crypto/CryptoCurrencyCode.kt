package com.jalronex.domain.enums.crypto

import com.google.gson.annotations.SerializedName as b_2

enum class CryptoCurrencyCode(
    val systemCode: String,
) {
    @b_2("BTC")
    BTC("BTC"),
    @b_2("ETH")
    ETH("ETH"),
    @b_2("TRX")
    TRX("TRX"),
    @b_2("USDT")
    USDT("USDT"),
    @b_2("USDC")
    USDC("USDC"),
    @b_2("AAVE")
    AAVE("AAVE"),
    @b_2("CHZ")
    CHZ("CHZ"),
    @b_2("COMP")
    COMP("COMP"),
    @b_2("FTM")
    FTM("FTM"),
    @b_2("LINK")
    LINK("LINK"),
    @b_2("1INCH")
    INCH("1INCH"),
    @b_2("POL")
    POL("POL"),
    @b_2("UNI")
    UNI("UNI"),
    @b_2("MKR")
    MKR("MKR"),
    @b_2("SUSHI")
    SUSHI("SUSHI"),
    @b_2("DAI")
    DAI("DAI"),
    @b_2("GRT")
    GRT("GRT"),
    @b_2("QNT")
    QNT("QNT"),
    @b_2("GALA")
    GALA("GALA"),
    @b_2("MANA")
    MANA("MANA"),
    @b_2("SAND")
    SAND("SAND"),
    ;

    companion object {
        /**
         * Returns null for a null code or one that matches no systemCode. The match is exact and
         * case-sensitive, so "btc" gives null.
         */
        fun map(code: String?): CryptoCurrencyCode? {
            return CryptoCurrencyCode.entries.firstOrNull { it.systemCode == code }
        }
    }
}
