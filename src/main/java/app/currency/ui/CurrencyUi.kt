/*
 * Maps a Currency to the images, colors and explorer links the UI shows for it. Each image and
 * color function first reads the crypto asset through getCryptoAsset. When the relevant URL or hex
 * string is non-blank, it wraps that value as UrlPlaceholder or HexColor; otherwise it picks a
 * bundled resource from the currency's systemCode. Fiat currencies have no asset, so they always
 * take the resource path. The link functions concatenate explorer URLs and yield an empty string
 * for fiat.
 */
package app.currency.ui

import com.jalronex.application.R

import app.assets.CoinImages
import app.draw.ColorResource
import app.draw.CurrencyStyle
import app.draw.Hex as HexColor
import app.draw.ResourceId
import app.draw.UrlPlaceholder
import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyAsset
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.fiat.FiatCurrencyCode

/**
 * A null asset, a null URL or a blank URL such as "  " drops to the resource branch. There EUR
 * gets its own drawable, and USD or an unmapped code (null) shares icon_btc, the same drawable
 * used as the URL's placeholder.
 */
fun Currency.getIcon(): CurrencyUiModel =
    getCryptoAsset()?.iconUrl?.takeIf { it.isNotBlank() }?.let { url ->
        UrlPlaceholder(
            url = url,
            placeholderDrawable = R.drawable.icon_btc,
        )
    } ?: ResourceId(
        when (FiatCurrencyCode.map(systemCode)) {
            FiatCurrencyCode.EUR -> R.drawable.ic_details_eur_big
            FiatCurrencyCode.USD, null -> R.drawable.icon_btc
        }
    )

/** The result screens' corner images: the left coin, and the right coin beside it. */
fun Currency.mainImage(): CurrencyUiModel = getLeftCoinIcon()
fun Currency.secondaryImage(): CurrencyUiModel = getRightCoinIcon()

/**
 * Same fallback scheme as getIcon, but it reads leftCoinImageUrl. The placeholder and the USD or
 * unmapped fallback are both ic_btc_plain.
 */
fun Currency.getLeftCoinIcon(): CurrencyUiModel =
    getCryptoAsset()?.leftCoinImageUrl?.takeIf { it.isNotBlank() }?.let { url ->
        UrlPlaceholder(
            url = url,
            placeholderDrawable = R.drawable.ic_btc_plain,
        )
    } ?: ResourceId(
        when (FiatCurrencyCode.map(systemCode)) {
            FiatCurrencyCode.EUR -> R.drawable.ic_eur_plain
            FiatCurrencyCode.USD, null -> R.drawable.ic_btc_plain
        }
    )

/**
 * Reads rightCoinImageUrl. The EUR fallback is ic_eur_big, while the placeholder and the USD or
 * unmapped fallback are both ic_usd_plain.
 */
fun Currency.getRightCoinIcon(): CurrencyUiModel =
    getCryptoAsset()?.rightCoinImageUrl?.takeIf { it.isNotBlank() }?.let { url ->
        UrlPlaceholder(
            url = url,
            placeholderDrawable = R.drawable.ic_usd_plain,
        )
    } ?: ResourceId(
        when (FiatCurrencyCode.map(systemCode)) {
            FiatCurrencyCode.EUR -> R.drawable.ic_eur_big
            FiatCurrencyCode.USD, null -> R.drawable.ic_usd_plain
        }
    )

/**
 * A non-blank firstColorHex is passed to HexColor as given. Otherwise the table below picks a
 * color by CryptoCurrencyCode.map(systemCode). Several codes share a color (COMP, MKR and USDT all
 * use color_comp), and any code not listed, including null, gets color_coin_green.
 */
fun Currency.getPrimaryColor(): CurrencyStyle =
    getCryptoAsset()?.firstColorHex?.takeIf {
        it.isNotBlank()
    }?.let {
        HexColor(it)
    } ?: ColorResource(
        when (CryptoCurrencyCode.map(systemCode)) {
            CryptoCurrencyCode.BTC -> R.color.color_coin_orange
            CryptoCurrencyCode.USDC -> R.color.radical_red
            CryptoCurrencyCode.COMP -> R.color.color_comp
            CryptoCurrencyCode.MKR -> R.color.color_comp
            CryptoCurrencyCode.QNT -> R.color.color_qnt
            CryptoCurrencyCode.UNI, CryptoCurrencyCode.SUSHI -> R.color.color_uni
            CryptoCurrencyCode.LINK -> R.color.radical_red
            CryptoCurrencyCode.POL, CryptoCurrencyCode.AAVE,
            CryptoCurrencyCode.GRT -> R.color.color_pol
            CryptoCurrencyCode.SAND, CryptoCurrencyCode.FTM -> R.color.radical_red
            CryptoCurrencyCode.CHZ, CryptoCurrencyCode.MANA, CryptoCurrencyCode.TRX -> R.color.color_chz
            CryptoCurrencyCode.DAI -> R.color.color_dai
            CryptoCurrencyCode.USDT -> R.color.color_comp
            else -> R.color.color_coin_green
        }
    )

/**
 * Mirrors getPrimaryColor branch for branch, using secondColorHex and the _fade variant of each
 * color, so an edit to one table needs the same edit here.
 */
fun Currency.getSecondaryColor(): CurrencyStyle =
    getCryptoAsset()?.secondColorHex?.takeIf {
        it.isNotBlank()
    }?.let {
        HexColor(it)
    } ?: ColorResource(
        when (CryptoCurrencyCode.map(systemCode)) {
            CryptoCurrencyCode.BTC -> R.color.color_coin_orange_fade
            CryptoCurrencyCode.USDC -> R.color.radical_red_fade
            CryptoCurrencyCode.COMP -> R.color.color_comp_fade
            CryptoCurrencyCode.MKR -> R.color.color_comp_fade
            CryptoCurrencyCode.QNT -> R.color.color_qnt_fade
            CryptoCurrencyCode.UNI, CryptoCurrencyCode.SUSHI -> R.color.color_uni_fade
            CryptoCurrencyCode.LINK -> R.color.radical_red_fade
            CryptoCurrencyCode.POL, CryptoCurrencyCode.AAVE,
            CryptoCurrencyCode.GRT -> R.color.color_pol_fade
            CryptoCurrencyCode.SAND, CryptoCurrencyCode.FTM -> R.color.radical_red_fade
            CryptoCurrencyCode.CHZ, CryptoCurrencyCode.MANA, CryptoCurrencyCode.TRX -> R.color.color_chz_fade
            CryptoCurrencyCode.DAI -> R.color.color_dai_fade
            CryptoCurrencyCode.USDT -> R.color.color_comp_fade
            else -> R.color.color_coin_green_fade
        }
    )

/**
 * Only a non-blank firstButtonTextColorHex changes the result; otherwise every currency, crypto or
 * fiat, gets white.
 */
fun Currency.getButtonTextColor(): CurrencyStyle =
    getCryptoAsset()?.firstButtonTextColorHex?.takeIf {
        it.isNotBlank()
    }?.let {
        HexColor(it)
    } ?: run {
        // Every code falls back to the same color
        CryptoCurrencyCode.map(systemCode)
        ColorResource(R.color.white)
    }

/**
 * The safe cast returns null for any subtype other than Currency.Crypto, which is what sends fiat
 * down every resource fallback in this file.
 */
fun Currency.getCryptoAsset(): CurrencyAsset? =
    (this as? Currency.Crypto)?.asset

/**
 * No separator is added between browserUrl and the prefix, and the address is inserted unencoded;
 * e.g. browserUrl "B", prefix "/acct" and address "x1" give "B/acct/x1".
 */
fun Currency.Crypto.getAccountUrl(address: String) =
    "$browserUrl$accountSearchPrefix/$address"

fun Currency.Crypto.getTransactionUrl(transactionId: String) =
    "$browserUrl$transactionSearchPrefix/$transactionId"

/**
 * The when has no else, so a new Currency subtype will not compile until it is handled here.
 * Callers get "" for fiat and should treat it as no link.
 */
fun Currency.getTransactionUrlFor(transactionId: String) =
    when (this) {
        is Currency.Crypto -> getTransactionUrl(transactionId)
        is Currency.Fiat -> ""
    }

fun Currency.getCoinImages(): CoinImages {
    val coinFront: CurrencyUiModel = getCryptoAsset()?.frontCoinImageUrl?.takeIf { it.isNotBlank() }?.let { url ->
        UrlPlaceholder(
            url = url,
            placeholderDrawable = R.drawable.coin_front_plain,
        )
    } ?: ResourceId(
        when (FiatCurrencyCode.map(systemCode)) {
            FiatCurrencyCode.EUR -> R.drawable.ic_eur_coin_front
            FiatCurrencyCode.USD, null -> R.drawable.coin_front_plain
        }
    )
    // The front image is built inline above, while left and right reuse the standalone functions,
    // so they match what those functions return on their own.
    return CoinImages(
        front = coinFront,
        left = getLeftCoinIcon(),
        right = getRightCoinIcon(),
    )
}

/** [getLeftCoinIcon] in the call form the staking screens use. */
@JvmName("leftCoinIconOf")
fun getLeftCoinIcon(currency: Currency): CurrencyUiModel = currency.getLeftCoinIcon()

/** The call form with the currency first (the counterparty rows). Fiat has no explorer, so it gets an empty string. */
@JvmName("accountUrlOf")
fun getAccountUrl(currency: Currency, address: String): String =
    when (currency) {
        is Currency.Crypto -> currency.getAccountUrl(address)
        is Currency.Fiat -> ""
    }

/** The call form with the currency first (the counterparty rows). */
@JvmName("transactionUrlOf")
fun getTransactionUrl(currency: Currency.Crypto, transactionId: String): String =
    currency.getTransactionUrl(transactionId)
