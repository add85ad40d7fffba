package checkout.rememberme.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources of the remember-me component, one entry per locale plus the default values.
@OptIn(InternalResourceApi::class)
public object RememberMeStringResources {
    /**
     * Built on first read and then reused. Kotlin's lazy delegate is synchronized by default, so
     * concurrent first reads still produce one instance. The resolver picks one item from the set
     * by matching the current locale's language and region against each qualifier set. When none
     * fits, it falls back to the item with an empty qualifier set, so that default item has to
     * stay. Arabic is the only entry qualified by language alone, so it is not tied to one region.
     * Every other language is bound to a single region. Chinese is split three ways by region (CN,
     * HK, TW), with separate text for each.
     */
    private val continueWithoutSavedDetails: StringResource by lazy {
        // Each item points at a byte range in one locale's strings file: offset is where the entry
        // starts and size is how many bytes to read. A size that is too small cuts the entry
        // short, and one that is too large runs into the next entry. Sizes vary widely across
        // locales, from 86 bytes for zh-HK to 190 for Thai. No locale's numbers can be copied from
        // another. The set holds 23 items: 22 locales plus the default.
        StringResource(
            id = "string:cko_remember_me_continue_without_saved_details",
            key = "cko_remember_me_continue_without_saved_details",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("ar")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
                        offset = 2234,
                        size = 134,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("da"), RegionQualifier("DK")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
                        offset = 1530,
                        size = 98,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("de"), RegionQualifier("DE")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
                        offset = 1758,
                        size = 102,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("el"), RegionQualifier("GR")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
                        offset = 2578,
                        size = 146,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
                        offset = 1754,
                        size = 98,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
                        offset = 1730,
                        size = 90,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
                        offset = 1766,
                        size = 118,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
                        offset = 1710,
                        size = 114,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
                        offset = 2926,
                        size = 174,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("id"), RegionQualifier("ID")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
                        offset = 1606,
                        size = 98,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("it"), RegionQualifier("IT")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
                        offset = 1658,
                        size = 90,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
                        offset = 1942,
                        size = 106,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
                        offset = 1614,
                        size = 102,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
                        offset = 1550,
                        size = 102,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
                        offset = 1702,
                        size = 102,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                        offset = 1702,
                        size = 98,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
                        offset = 1554,
                        size = 98,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("th"), RegionQualifier("TH")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
                        offset = 2510,
                        size = 190,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
                        offset = 1718,
                        size = 106,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        offset = 1478,
                        size = 94,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                        offset = 1462,
                        size = 86,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                        offset = 1470,
                        size = 102,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
                        offset = 1502,
                        size = 94,
                    ),
                ),
        )
    }

    /**
     * Each entry here sits right after the continue-without-saved-details entry of the same file,
     * with one byte between them. For the default file, 1502 + 94 = 1596 and this entry starts at
     * 1597. For Arabic, 2234 + 134 = 2368 and this one starts at 2369. For Danish, 1530 + 98 =
     * 1628 and then 1629. So if the earlier entry grows or shrinks in one locale file, every
     * offset stored after it in that file shifts. Those offsets must be changed together, or reads
     * start in the middle of an entry. Swedish and Norwegian both start at 1653, which is fine
     * because their paths differ.
     */
    private val modalCloseCta: StringResource by lazy {
        // The id is the key with the "string:" prefix added. Renaming one without the other leaves
        // them naming different entries. The item set covers the same 22 locales plus default as
        // the entry above. Any locale added there needs a matching item here, or that locale shows
        // the default close text.
        StringResource(
            id = "string:cko_remember_me_modal_close_cta",
            key = "cko_remember_me_modal_close_cta",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("ar")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
                        offset = 2369,
                        size = 59,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("da"), RegionQualifier("DK")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
                        offset = 1629,
                        size = 59,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("de"), RegionQualifier("DE")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
                        offset = 1861,
                        size = 51,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("el"), RegionQualifier("GR")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
                        offset = 2725,
                        size = 63,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
                        offset = 1853,
                        size = 55,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
                        offset = 1821,
                        size = 51,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
                        offset = 1885,
                        size = 55,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
                        offset = 1825,
                        size = 59,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
                        offset = 3101,
                        size = 67,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("id"), RegionQualifier("ID")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
                        offset = 1705,
                        size = 51,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("it"), RegionQualifier("IT")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
                        offset = 1749,
                        size = 47,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
                        offset = 2049,
                        size = 59,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
                        offset = 1717,
                        size = 47,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
                        offset = 1653,
                        size = 59,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
                        offset = 1805,
                        size = 51,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                        offset = 1801,
                        size = 51,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
                        offset = 1653,
                        size = 59,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("th"), RegionQualifier("TH")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
                        offset = 2701,
                        size = 83,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
                        offset = 1825,
                        size = 59,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        offset = 1573,
                        size = 55,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                        offset = 1549,
                        size = 55,
                    ),
                    ResourceItem(
                        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                        offset = 1573,
                        size = 55,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
                        offset = 1597,
                        size = 51,
                    ),
                ),
        )
    }
}
