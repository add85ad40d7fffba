/*
 * Supplies Compose Multiplatform resource descriptors on demand. Each instance holds one index,
 * fixed at construction, and as a () -> Any it yields one descriptor each time it is invoked. The
 * invoke method maps indices 0 to 2 to Unit and indices 3 to 12 to ten DrawableResource builders.
 * Indices 13 to 28, and any index outside 0 to 28, go to seventeen builders that construct
 * StringResource values. Each builder assembles a new descriptor from literal ids, keys, qualifier
 * sets, file paths, and offset and size pairs. Nothing but index is stored and nothing is cached,
 * so calls may come in any order and any number of times.
 */
package checkout.rememberme.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the drawable and string resource descriptors of the remember-me component, one slot per
// index: invoke returns the resource of this instance's index.
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
class RememberMeStringResources(@JvmField val index: Int) : () -> Any {
    /**
     * Each call builds a new StringResource and a new set of entries; nothing is cached. The id is
     * always "string:" followed by the key, so the two must change together. The qualifiers on
     * each entry mirror the suffix of its directory. For example, "values-de-rDE" becomes
     * LanguageQualifier("de") plus RegionQualifier("DE"), while "values-ar" has no region and is
     * built through setOf(LanguageQualifier("ar")). The entry with an empty qualifier set is the
     * only one pointing at the plain "values" directory. Because items is a Set, two entries with
     * equal arguments would collapse into one, so each locale needs a distinct qualifier set or
     * path. The two integers are copied as they stand for each file and are not derived here.
     * Changing a path without the matching numbers leaves the entry inconsistent with the other
     * strings that share that file.
     */
    private fun createOtpCodeResource(): Any = StringResource(
        id = "string:cko_otp_code",
        key = "cko_otp_code",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1312, 80),
            ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 928, 60),
            ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1072, 80),
            ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1588, 104),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1076, 72),
            ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1024, 48),
            ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1108, 68),
            ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1040, 68),
            ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1880, 116),
            ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 976, 60),
            ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1000, 68),
            ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1240, 76),
            ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 988, 60),
            ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 944, 64),
            ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1028, 56),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1040, 72),
            ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 944, 52),
            ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1516, 100),
            ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1000, 64),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 900, 40),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 892, 48),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 900, 48),
            ResourceItem(setOf(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 928, 60),
        )
    )

    /**
     * Declared to return Any, as createOtpCodeResource and rememberMeUseSavedDetails are, while
     * the other string builders return StringResource. Because invoke also returns Any, index 16
     * behaves the same either way, but a direct call inside this class would need a cast to reach
     * StringResource members. In each file the offsets continue from the neighbouring key. In the
     * default values file this entry starts at 1463 with size 38, ending before 1501, and
     * continueWithoutSavedDetails starts at 1502. In values-ar it starts at 2187 with size 46,
     * ending before 2233, and the next key there starts at 2234.
     */
    private fun createRememberMeChangeResource(): Any = StringResource(
        id = "string:cko_remember_me_change",
        key = "cko_remember_me_change",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2187, 46),
            ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1491, 38),
            ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1711, 46),
            ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2531, 46),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1711, 42),
            ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1687, 42),
            ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1723, 42),
            ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1667, 42),
            ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2875, 50),
            ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1563, 42),
            ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1619, 38),
            ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1903, 38),
            ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1575, 38),
            ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1511, 38),
            ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1659, 42),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1663, 38),
            ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1515, 38),
            ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2451, 58),
            ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1671, 46),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1439, 38),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1423, 38),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1431, 38),
            ResourceItem(setOf(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1463, 38),
        )
    )

    /**
     * Wraps the constructor in run, whose block result becomes the return value, so the body is
     * equivalent to returning the StringResource directly. The offsets pick up where the
     * remember-me change entry ends and hand over to modalCloseCta. In the default file, 1502 plus
     * 94 ends before 1596, and the close entry starts at 1597. In the Greek file, 2578 plus 146
     * ends before 2724, and the next starts at 2725. The zh-HK entry starts 16 below zh-CN (1462
     * against 1478) and is 8 shorter (86 against 94), so the next HK offset trails CN by 24: 1549
     * against 1573.
     */
    private fun continueWithoutSavedDetails(): StringResource = run {
        // Named arguments here spell out the order that the positional ResourceItem calls
        // elsewhere in this class rely on: qualifiers, path, offset, size. Offset and size share a
        // numeric type, so swapping them in a positional call would still compile and would point
        // at a different range of the file. The named form is therefore the safer one to copy when
        // adding a locale. StringResource's own arguments also appear by name here, in the order
        // id, key, items, which is the order createLine1Subtitle and the line2 and line3 builders
        // pass positionally.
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
     * Uses the same run wrapper as continueWithoutSavedDetails, with the same effect. In each file
     * this entry sits between that key and the modal call-to-action key. In the default file, 1597
     * plus 51 ends before 1648, and buildCtaResource starts at 1649. In the Japanese file, 2049
     * plus 59 ends before 2108, and the next starts at 2109. In the Thai file, 2701 plus 83 ends
     * before 2784, and the next starts at 2785. Sizes for this key range from 47, for Italian and
     * Malay, up to 83 for Thai.
     */
    private fun modalCloseCta(): StringResource = run {
        // Equal pairs in different entries are still separate items. nb-NO and sv-SE both carry
        // 1653 and 59, and zh-CN and zh-TW both carry 1573 and 55, but each pair is read against
        // its own path. In both nb-NO and sv-SE, 1653 follows from that file's previous entry:
        // 1550 plus 102 and 1554 plus 98 both end before 1652. When one file's numbers change, the
        // look-alike pair in the other entry must be left untouched unless its own file changed as
        // well.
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


    /**
     * Passes offsets and sizes as Long literals such as 2429L, while
     * createRememberMeChangeResource passes plain integers such as 2187. Kotlin gives an integer
     * literal the type of the Long parameter it is passed to, so both forms produce the same
     * values. In the default file this key runs from 1649 for 53, ending before 1702, and
     * buildLine1BodyResource starts at 1703. In values-hi-rIN it runs from 3169 for 105, ending
     * before 3274, and the next key starts at 3275. The whole item set sits on one line, so a new
     * entry goes inside the setOf parentheses with a separating comma.
     */
    private fun buildCtaResource(): StringResource {
        // Every call constructs a new StringResource, because nothing is cached in this object.
        // The item with emptySet() has no qualifiers, so it is the default used when no locale
        // entry matches. Removing it would leave unmatched locales with no entry. Chinese is split
        // by region into CN, HK and TW, each with its own file. The Arabic entry carries a
        // language qualifier only, with no region.
        return StringResource(
            id = "string:cko_remember_me_modal_cta",
            key = "cko_remember_me_modal_cta",
            items = setOf(ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2429L, 61L), ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1689L, 57L), ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1913L, 61L), ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2789L, 65L), ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1909L, 49L), ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1873L, 53L), ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1941L, 57L), ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1885L, 69L), ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 3169L, 105L), ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1757L, 49L), ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1797L, 61L), ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 2109L, 89L), ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1765L, 49L), ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1713L, 57L), ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1857L, 61L), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1853L, 49L), ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1713L, 53L), ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2785L, 105L), ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1885L, 73L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1629L, 49L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1605L, 49L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1629L, 49L), ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1649L, 53L))
        )
    }

    /**
     * Sizes here reach 384 for Thai and 364 for Hindi, against 144 for each Chinese file. Only
     * line3BodyResource goes higher, at 408 for Hindi. In the default file, 1703 plus 180 ends
     * before 1883, and createLine1Subtitle starts at 1884. In the Thai file, 2891 plus 384 ends
     * before 3275, and the next starts at 3276. In the Vietnamese file, the previous entry's 1885
     * plus 73 ends before 1958, this entry starts at 1959, and 1959 plus 236 ends before 2195,
     * with the next key at 2196.
     */
    private fun buildLine1BodyResource(): StringResource {
        // zh-HK starts 24 below zh-CN and zh-TW (1655 against 1679) and all three have size 144,
        // so the 24 carries on into the next key. The difference is inherited from
        // buildCtaResource, where HK starts at 1605 and CN and TW at 1629, all with size 49. For
        // this reason the three Chinese entries cannot be updated by copying one entry's numbers
        // into another, even where their sizes agree.
        return StringResource(
            id = "string:cko_remember_me_modal_line1_body",
            key = "cko_remember_me_modal_line1_body",
            items = setOf(ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2491L, 228L), ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1747L, 204L), ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1975L, 188L), ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2855L, 308L), ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1959L, 176L), ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1927L, 164L), ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1999L, 212L), ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1955L, 216L), ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 3275L, 364L), ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1807L, 184L), ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1859L, 180L), ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 2199L, 228L), ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1815L, 184L), ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1771L, 176L), ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1919L, 184L), ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1903L, 176L), ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1767L, 172L), ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2891L, 384L), ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1959L, 236L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1679L, 144L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1655L, 144L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1679L, 144L), ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1703L, 180L))
        )
    }


    /**
     * Passes the StringResource arguments positionally as id, key and items. Each two-qualifier
     * set is written across lines with trailing commas, which Kotlin accepts in argument lists. In
     * the default file, 1884 plus 84 ends before 1968, and createLine2Body starts at 1969. In the
     * Greek file, 3164 plus 132 ends before 3296, and the next starts at 3297. In the Hindi file,
     * 3640 plus 180 ends before 3820, and the next starts at 3821. Arabic, at 148, is larger than
     * every other entry of this key except Thai at 204 and Hindi at 180.
     */
    private fun createLine1Subtitle(): StringResource = StringResource(
        "string:cko_remember_me_modal_line1_subtitle",
        "cko_remember_me_modal_line1_subtitle",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
                2720,
                148,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("da"),
                    RegionQualifier("DK"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
                1952,
                88,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("de"),
                    RegionQualifier("DE"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
                2164,
                112,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("el"),
                    RegionQualifier("GR"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
                3164,
                132,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                    RegionQualifier("ES"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
                2136,
                96,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("fi"),
                    RegionQualifier("FI"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
                2092,
                100,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("fil"),
                    RegionQualifier("PH"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
                2212,
                100,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("fr"),
                    RegionQualifier("FR"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
                2172,
                108,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hi"),
                    RegionQualifier("IN"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
                3640,
                180,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("id"),
                    RegionQualifier("ID"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
                1992,
                92,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                    RegionQualifier("IT"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
                2040,
                88,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("ja"),
                    RegionQualifier("JP"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
                2428,
                108,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("ms"),
                    RegionQualifier("MY"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
                2000,
                96,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("nb"),
                    RegionQualifier("NO"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
                1948,
                84,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("nl"),
                    RegionQualifier("NL"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
                2104,
                100,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                2080,
                96,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sv"),
                    RegionQualifier("SE"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
                1940,
                96,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("th"),
                    RegionQualifier("TH"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
                3276,
                204,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("vi"),
                    RegionQualifier("VN"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
                2196,
                124,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                1824,
                84,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                1800,
                84,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                1824,
                84,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
                1884,
                84,
            ),
        ),
    )

    /**
     * In the default file, 1969 plus 128 ends before 2097, and line2SubtitleResource starts at
     * 2098. In the Hindi file, 3821 plus 300 ends before 4121, and the next starts at 4122. In the
     * Thai file, 3481 plus 360 ends before 3841, and the next starts at 3842. The three Chinese
     * entries share size 148 and start at 1909, 1885 and 1909 for CN, HK and TW. These offsets
     * follow from createLine1Subtitle, where CN and TW start at 1824, HK at 1800, and each has
     * size 84.
     */
    private fun createLine2Body(): StringResource = StringResource(
        "string:cko_remember_me_modal_line2_body",
        "cko_remember_me_modal_line2_body",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
                2869,
                208,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("da"),
                    RegionQualifier("DK"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
                2041,
                144,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("de"),
                    RegionQualifier("DE"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
                2277,
                160,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("el"),
                    RegionQualifier("GR"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
                3297,
                260,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                    RegionQualifier("ES"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
                2233,
                144,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("fi"),
                    RegionQualifier("FI"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
                2193,
                140,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("fil"),
                    RegionQualifier("PH"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
                2313,
                204,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("fr"),
                    RegionQualifier("FR"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
                2281,
                172,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hi"),
                    RegionQualifier("IN"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
                3821,
                300,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("id"),
                    RegionQualifier("ID"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
                2085,
                160,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                    RegionQualifier("IT"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
                2129,
                156,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("ja"),
                    RegionQualifier("JP"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
                2537,
                152,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("ms"),
                    RegionQualifier("MY"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
                2097,
                160,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("nb"),
                    RegionQualifier("NO"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
                2033,
                148,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("nl"),
                    RegionQualifier("NL"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
                2205,
                148,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                2177,
                148,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sv"),
                    RegionQualifier("SE"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
                2037,
                140,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("th"),
                    RegionQualifier("TH"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
                3481,
                360,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("vi"),
                    RegionQualifier("VN"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
                2321,
                176,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                1909,
                148,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                1885,
                148,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                1909,
                148,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
                1969,
                128,
            ),
        ),
    )



    /**
     * Collects the items into a local set before constructing the resource; the result is the same
     * as building the set inline, as createLine2Body does. In the default file, 2098 plus 76 ends
     * before 2174, and line3BodyResource starts at 2175. In the Arabic file, 3078 plus 88 ends
     * before 3166, and the next starts at 3167. zh-CN and zh-TW both start at 2058 here, but CN is
     * 68 long against 72 for TW. Their offsets therefore part in the next key: CN at 2127 and TW
     * at 2131.
     */
    private fun line2SubtitleResource(): StringResource {
        // Holds one ResourceItem per strings file, 23 in all: 22 qualified locales plus the
        // unqualified default. The line comments such as da-DK are labels only, since lookup reads
        // the qualifier objects. A label that disagrees with its entry changes nothing at run
        // time, so each entry must be checked against its path and qualifiers instead.
        val allFiles = setOf(
            // ar
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
                3078L,
                88L
            ),
            // da-DK
            ResourceItem(
                setOf(LanguageQualifier("da"), RegionQualifier("DK")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
                2186L,
                72L
            ),
            // de-DE
            ResourceItem(
                setOf(LanguageQualifier("de"), RegionQualifier("DE")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
                2438L,
                84L
            ),
            // el-GR
            ResourceItem(
                setOf(LanguageQualifier("el"), RegionQualifier("GR")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
                3558L,
                112L
            ),
            // es-ES
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
                2378L,
                88L
            ),
            // fi-FI
            ResourceItem(
                setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
                2334L,
                80L
            ),
            // fil-PH
            ResourceItem(
                setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
                2518L,
                88L
            ),
            // fr-FR
            ResourceItem(
                setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
                2454L,
                84L
            ),
            // hi-IN
            ResourceItem(
                setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
                4122L,
                148L
            ),
            // id-ID
            ResourceItem(
                setOf(LanguageQualifier("id"), RegionQualifier("ID")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
                2246L,
                84L
            ),
            // it-IT
            ResourceItem(
                setOf(LanguageQualifier("it"), RegionQualifier("IT")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
                2286L,
                84L
            ),
            // ja-JP
            ResourceItem(
                setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
                2690L,
                84L
            ),
            // ms-MY
            ResourceItem(
                setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
                2258L,
                84L
            ),
            // nb-NO
            ResourceItem(
                setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
                2182L,
                72L
            ),
            // nl-NL
            ResourceItem(
                setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
                2354L,
                76L
            ),
            // pt-PT
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                2326L,
                88L
            ),
            // sv-SE
            ResourceItem(
                setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
                2178L,
                76L
            ),
            // th-TH
            ResourceItem(
                setOf(LanguageQualifier("th"), RegionQualifier("TH")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
                3842L,
                164L
            ),
            // vi-VN
            ResourceItem(
                setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
                2498L,
                96L
            ),
            // zh-CN
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                2058L,
                68L
            ),
            // zh-HK
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                2034L,
                72L
            ),
            // zh-TW
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                2058L,
                72L
            ),
            // default
            ResourceItem(
                emptySet(),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
                2098L,
                76L
            )
        )
        // Passes id, key and items positionally, in the same order that
        // continueWithoutSavedDetails names them. The set built above goes in as it is, and this
        // method keeps no other reference to it once it returns.
        return StringResource(
            "string:cko_remember_me_modal_line2_subtitle",
            "cko_remember_me_modal_line2_subtitle",
            allFiles
        )
    }

    /**
     * Builds its items the same way as line2SubtitleResource, through a local set handed to the
     * constructor. In the default file, 2175 plus 136 ends before 2311, and
     * loadRememberMeLine3Subtitle starts at 2312. Finnish and Portuguese both start at 2415 but
     * differ in size, 168 against 164, so their next offsets are 2584 and 2580. In the Hong Kong
     * file, 2107 plus 168 ends before 2275, and the next starts at 2276.
     */
    private fun line3BodyResource(): StringResource {
        // The largest size among these entries is hi-IN's 408 and the smallest is the default's
        // 136. Sizes differ per language, so one locale's size cannot be reused for another. The
        // three Chinese entries share size 168 but start at 2127, 2107 and 2131, because each
        // inherits the end of the previous key in its own file. For HK that previous entry runs
        // from 2034 for 72, ending before 2106.
        val allFiles = setOf(
            // ar
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
                3167L,
                204L
            ),
            // da-DK
            ResourceItem(
                setOf(LanguageQualifier("da"), RegionQualifier("DK")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
                2259L,
                156L
            ),
            // de-DE
            ResourceItem(
                setOf(LanguageQualifier("de"), RegionQualifier("DE")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
                2523L,
                176L
            ),
            // el-GR
            ResourceItem(
                setOf(LanguageQualifier("el"), RegionQualifier("GR")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
                3671L,
                268L
            ),
            // es-ES
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
                2467L,
                148L
            ),
            // fi-FI
            ResourceItem(
                setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
                2415L,
                168L
            ),
            // fil-PH
            ResourceItem(
                setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
                2607L,
                192L
            ),
            // fr-FR
            ResourceItem(
                setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
                2539L,
                176L
            ),
            // hi-IN
            ResourceItem(
                setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
                4271L,
                408L
            ),
            // id-ID
            ResourceItem(
                setOf(LanguageQualifier("id"), RegionQualifier("ID")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
                2331L,
                172L
            ),
            // it-IT
            ResourceItem(
                setOf(LanguageQualifier("it"), RegionQualifier("IT")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
                2371L,
                148L
            ),
            // ja-JP
            ResourceItem(
                setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
                2775L,
                192L
            ),
            // ms-MY
            ResourceItem(
                setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
                2343L,
                176L
            ),
            // nb-NO
            ResourceItem(
                setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
                2255L,
                152L
            ),
            // nl-NL
            ResourceItem(
                setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
                2431L,
                152L
            ),
            // pt-PT
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
                2415L,
                164L
            ),
            // sv-SE
            ResourceItem(
                setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
                2255L,
                156L
            ),
            // th-TH
            ResourceItem(
                setOf(LanguageQualifier("th"), RegionQualifier("TH")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
                4007L,
                368L
            ),
            // vi-VN
            ResourceItem(
                setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
                2595L,
                236L
            ),
            // zh-CN
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                2127L,
                168L
            ),
            // zh-HK
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                2107L,
                168L
            ),
            // zh-TW
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
                2131L,
                168L
            ),
            // default
            ResourceItem(
                emptySet(),
                "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
                2175L,
                136L
            )
        )
        // The Filipino entry shows the hand-off to the next key: 2607 plus 192 ends before 2799,
        // and loadRememberMeLine3Subtitle starts at 2800 in values-fil-rPH. The Greek entry does
        // the same, with 3671 plus 268 ending before 3939 and the next key at 3940.
        return StringResource(
            "string:cko_remember_me_modal_line3_body",
            "cko_remember_me_modal_line3_body",
            allFiles
        )
    }


    @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
    private fun loadRememberMeLine3Subtitle(): StringResource = StringResource(
        id = "string:cko_remember_me_modal_line3_subtitle",
        key = "cko_remember_me_modal_line3_subtitle",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 3372, 96),
            ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 2416, 84),
            ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 2700, 76),
            ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 3940, 128),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 2616, 80),
            ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 2584, 76),
            ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 2800, 100),
            ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 2716, 76),
            ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 4680, 132),
            ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 2504, 80),
            ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 2520, 84),
            ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 2968, 84),
            ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 2520, 84),
            ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 2408, 84),
            ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 2584, 76),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 2580, 80),
            ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 2412, 80),
            ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 4376, 152),
            ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 2832, 108),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2296, 84),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 2276, 84),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2300, 84),
            ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 2312, 76),
        )
    )

    /**
     * Every entry starts at offset 10, the lowest offset in this class, so in each strings file
     * this key comes before every other key built here. Only the sizes differ, from 86 for the
     * Chinese files to 190 for Hindi. The phone variant follows directly. In the default file, 10
     * plus 102 ends before 112, and buildOtpCodeDescriptionPhoneString starts at 113. In the
     * Arabic file, 10 plus 146 ends before 156, and the phone entry starts at 157.
     */
    @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
    private fun loadOtpCodeDescriptionEmail(): StringResource = StringResource(
        id = "string:cko_otp_code_description_email",
        key = "cko_otp_code_description_email",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 10, 146),
            ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 10, 102),
            ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 10, 134),
            ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 10, 182),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 10, 130),
            ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 10, 106),
            ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 10, 114),
            ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 10, 122),
            ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 10, 190),
            ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 10, 106),
            ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 10, 110),
            ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 10, 130),
            ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 10, 106),
            ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 10, 118),
            ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 10, 122),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 10, 118),
            ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 10, 106),
            ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 10, 182),
            ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 10, 118),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10, 86),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 10, 86),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 10, 86),
            ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 10, 102),
        )
    )


    // Builds the "use saved details" string resource with one entry per localized strings file.
    private fun rememberMeUseSavedDetails(): Any {
        // The id is the key with a "string:" prefix, so a change to one has to be made to the
        // other. Each v entry pairs a qualifier set with one strings file, and its language and
        // region must match the folder name. For example, LanguageQualifier("da") with RegionQualifier("DK") goes with
        // values-da-rDK, and the "ar" entry has only a language because its folder is values-ar.
        // The three zh entries differ only in region (CN, HK, TW), so the region is what tells
        // them apart. The last entry has an empty qualifier set and points at the plain values
        // folder. It is the only entry with no language or region attached. The two numbers in
        // each entry are specific to that entry's file, so they must be changed together with its
        // path.
        return StringResource(
      "string:cko_remember_me_use_saved_details", 
      "cko_remember_me_use_saved_details",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("ar")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
          3469,
          117,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("da"),
            RegionQualifier("DK"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
          2501,
          73,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("de"),
            RegionQualifier("DE"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
          2777,
          93,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("el"),
            RegionQualifier("GR"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
          4069,
          153,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("es"),
            RegionQualifier("ES"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
          2697,
          77,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("fi"),
            RegionQualifier("FI"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
          2661,
          85,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("fil"),
            RegionQualifier("PH"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
          2901,
          97,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("fr"),
            RegionQualifier("FR"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
          2793,
          93,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("hi"),
            RegionQualifier("IN"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
          4813,
          157,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("id"),
            RegionQualifier("ID"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
          2585,
          89,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("it"),
            RegionQualifier("IT"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
          2605,
          81,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("ja"),
            RegionQualifier("JP"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
          3053,
          85,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("ms"),
            RegionQualifier("MY"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
          2605,
          89,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("nb"),
            RegionQualifier("NO"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
          2493,
          77,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("nl"),
            RegionQualifier("NL"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
          2661,
          81,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("pt"),
            RegionQualifier("PT"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
          2661,
          77,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("sv"),
            RegionQualifier("SE"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
          2493,
          81,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("th"),
            RegionQualifier("TH"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
          4529,
          153,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("vi"),
            RegionQualifier("VN"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
          2941,
          101,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          2381,
          81,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("zh"),
            RegionQualifier("HK"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
          2361,
          81,
        ),
        ResourceItem(
          setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
          2385,
          81,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
          2389,
          73,
        ),
      )
    )
    }


    /**
     * Builds the drawable for index 3. A DrawableResource here takes only an id and a set of
     * items, with no key. The id is "drawable:" followed by the file name without its .xml
     * extension, and all ten drawable builders follow that pattern. The single item has an empty
     * qualifier set and no competitor, so every environment resolves to the same file. Both
     * numbers are -1 in every drawable entry in this class, unlike the string entries, and a new
     * drawable written on this pattern copies them as they stand.
     */
    private fun buildIcCheckDrawable() = DrawableResource("drawable:cko_ic_check", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_check.xml", -1L, -1L),
  ))


    /**
     * Index 4. The return type is inferred from the expression body as DrawableResource, whereas
     * createOtpCodeResource widens its result to Any. Only the id suffix and the file name differ
     * from buildIcCheckDrawable, so renaming the .xml file means changing both the path and the id
     * so that they keep matching.
     */
    private fun buildIcCrossDrawable() = DrawableResource("drawable:cko_ic_cross", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_cross.xml", -1L, -1L),
  ))


    /**
     * Index 5. Each call allocates a new DrawableResource and a new one-element set. Nothing is
     * shared between calls or between instances, so two instances created with index 5 yield
     * separate objects built from the same literals.
     */
    private fun buildIcInfoDrawable() = DrawableResource("drawable:cko_ic_info", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_info.xml", -1L, -1L),
  ))


    /**
     * Index 6. A variant for a specific qualifier would be a second ResourceItem with that
     * qualifier set inside the same setOf. The empty-set item would stay beside it, just as every
     * string builder here keeps its unqualified entry next to the localized ones.
     */
    private fun buildIcPhoneDrawable() = DrawableResource("drawable:cko_ic_phone", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_phone.xml", -1L, -1L),
  ))


    /**
     * Index 7. The path points into the drawable directory of the same generated resource package
     * that holds the strings files, so changing that package segment means changing it in every
     * path in this class.
     */
    private fun buildIcShieldDrawable() = DrawableResource("drawable:cko_ic_shield", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_shield.xml", -1L, -1L),
  ))


    /**
     * Index 8. Same single-item layout as the other icon builders, and the id suffix and file base
     * name are the identical string cko_ic_thunder.
     */
    private fun buildIcThunderDrawable() = DrawableResource("drawable:cko_ic_thunder", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_thunder.xml", -1L, -1L),
  ))


    /**
     * Index 9. Same single-item layout as the other icon builders; the id suffix and the file base
     * name are written as the same string and must change together.
     */
    private fun buildIcWhatsappDrawable() = DrawableResource("drawable:cko_ic_whatsapp", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_whatsapp.xml", -1L, -1L),
  ))


    /**
     * Index 10. Unlike the icon builders, whose names carry an ic segment, this one points at
     * cko_logo.xml, and its id follows the same drawable: prefix rule.
     */
    private fun buildLogoDrawable() = DrawableResource("drawable:cko_logo", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_logo.xml", -1L, -1L),
  ))


    /**
     * Index 11. The underscore in cko_secured_text appears unchanged in both the id and the file
     * name, and nothing here converts between naming styles, so both must be spelled identically.
     */
    private fun buildSecuredTextDrawable() = DrawableResource("drawable:cko_secured_text", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_secured_text.xml", -1L, -1L),
  ))


    /**
     * Index 12, the last drawable. invoke switches to string builders from index 13 on. The id and
     * the file name both carry the full name cko_where_the_world_checks_out.
     */
    private fun buildWhereTheWorldChecksOutDrawable() = DrawableResource("drawable:cko_where_the_world_checks_out", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_where_the_world_checks_out.xml", -1L, -1L),
  ))


    /**
     * Each item points into one locale's strings.commonMain.cvr with a byte offset and a byte
     * length. For example, the default entry starts at 1345 and spans 60 bytes, ending before
     * 1405; the phone variant then starts at 1406. These numbers are tied to the exact file
     * contents, so changing one translation shifts every later entry in that file and all of their
     * offsets. The empty-set item is the fallback used when no locale qualifiers match. The zh
     * entries share a language and differ only by region, so the region picks among CN, HK and TW.
     * Arabic is the only entry with a language qualifier alone rather than a language and region
     * pair.
     */
    private fun buildOtpResendEmailString() = StringResource("string:cko_otp_resend_email", "cko_otp_resend_email", setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1985L, 108L),
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1373L, 60L),
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1577L, 68L),
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2349L, 92L),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1565L, 84L),
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1533L, 76L),
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1597L, 64L),
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1533L, 68L),
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2673L, 112L),
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1453L, 56L),
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1505L, 60L),
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1773L, 68L),
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1449L, 64L),
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1393L, 60L),
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1501L, 80L),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1517L, 72L),
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1385L, 64L),
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2273L, 96L),
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1537L, 68L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1321L, 64L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1305L, 64L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1313L, 64L),
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1345L, 60L),
  ))


    /**
     * Index 14. In the default file, 1406 plus 56 ends before 1462, and
     * createRememberMeChangeResource starts at 1463. In the Arabic file, the email variant's 1985
     * plus 108 ends before 2093, this entry starts at 2094, and 2094 plus 92 ends before 2186,
     * with the next key at 2187. In the Danish file, 1434 plus 56 ends before 1490, and the next
     * key starts at 1491. Finnish, Portuguese and Swedish have equal sizes for the email and phone
     * variants: 76, 72 and 64.
     */
    private fun buildOtpResendPhoneString() = StringResource("string:cko_otp_resend_phone", "cko_otp_resend_phone", setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2094L, 92L),
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1434L, 56L),
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1646L, 64L),
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2442L, 88L),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1650L, 60L),
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1610L, 76L),
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1662L, 60L),
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1602L, 64L),
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2786L, 88L),
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1510L, 52L),
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1566L, 52L),
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1842L, 60L),
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1514L, 60L),
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1454L, 56L),
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1582L, 76L),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1590L, 72L),
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1450L, 64L),
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2370L, 80L),
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1606L, 64L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1386L, 52L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1370L, 52L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1378L, 52L),
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1406L, 56L),
  ))


    /**
     * Index 15. The three Chinese entries all start at 282, so the bytes before this key have the
     * same length in those files, yet CN is 76 long against 72 for HK and TW. Hindi starts latest,
     * at 646, and Greek has the largest size, 164. In the default file this entry runs from 310
     * for 88, ending before 398.
     */
    private fun buildOtpCodeDescriptionString() = StringResource("string:cko_otp_code_description", "cko_otp_code_description", setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 430L, 104L),
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 322L, 88L),
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 378L, 116L),
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 550L, 164L),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 370L, 104L),
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 330L, 108L),
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 382L, 100L),
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 350L, 100L),
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 646L, 156L),
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 338L, 92L),
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 346L, 96L),
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 406L, 120L),
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 338L, 92L),
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 350L, 88L),
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 366L, 104L),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 350L, 100L),
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 326L, 92L),
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 486L, 140L),
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 334L, 96L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 282L, 76L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 282L, 72L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 282L, 72L),
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 310L, 88L),
  ))


    /**
     * Reached through the else branch of invoke, so index 29 and above, and any negative index,
     * return this resource. In every file its entry follows the email variant built by
     * loadOtpCodeDescriptionEmail. For example, the three Chinese files end that key before 96 and
     * start this one at 97. In the default file, 113 plus 94 ends before 207. Hindi has the
     * largest size here, 214.
     */
    private fun buildOtpCodeDescriptionPhoneString() = StringResource("string:cko_otp_code_description_phone", "cko_otp_code_description_phone", setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 157L, 142L),
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 113L, 106L),
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 145L, 110L),
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 193L, 174L),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 141L, 110L),
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 117L, 102L),
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 125L, 122L),
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 133L, 102L),
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 201L, 214L),
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 117L, 106L),
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 121L, 106L),
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 141L, 122L),
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 117L, 106L),
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 129L, 106L),
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 133L, 114L),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 129L, 106L),
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 117L, 98L),
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 193L, 142L),
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 129L, 98L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 97L, 86L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 97L, 86L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 97L, 86L),
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 113L, 94L),
  ))


    // Selects the resource (or Unit) produced for this instance's index.
    override fun invoke(): Any = when (index) {
        // Indices 0, 1 and 2 yield Unit rather than a resource. A caller that casts the result of
        // invoke to StringResource or DrawableResource gets a ClassCastException for these three.
        0 -> Unit
        // Unit is a single object, so indices 0 to 2 return the very same instance on every call,
        // while every other branch builds a fresh object.
        1 -> Unit
        // Last Unit branch; the first index that produces a resource is 3.
        2 -> Unit
        // Indices 3 to 12 return DrawableResource values in the same order as the drawable
        // builders are declared, from cko_ic_check to cko_where_the_world_checks_out.
        3 -> buildIcCheckDrawable()
        4 -> buildIcCrossDrawable()
        5 -> buildIcInfoDrawable()
        6 -> buildIcPhoneDrawable()
        7 -> buildIcShieldDrawable()
        8 -> buildIcThunderDrawable()
        9 -> buildIcWhatsappDrawable()
        // Index 10 is the only drawable whose id lacks the ic segment, which matters when a caller
        // picks indices by name.
        10 -> buildLogoDrawable()
        11 -> buildSecuredTextDrawable()
        12 -> buildWhereTheWorldChecksOutDrawable()
        // Indices 13 to 28 return string resources, but not in declaration order. Indices 13 and
        // 14 map to the resend builders declared near the end, and 23 maps to
        // createOtpCodeResource, the first builder declared. The index alone ties a caller to a
        // resource, so moving a branch changes what an existing index returns.
        13 -> buildOtpResendEmailString()
        14 -> buildOtpResendPhoneString()
        // Index 15 breaks the offset order that 13 and 14 start: in the default file 13 and 14
        // begin at 1345 and 1406, while this key begins at 310.
        15 -> buildOtpCodeDescriptionString()
        // Index 16 calls a builder declared as Any, and invoke's own Any return type hides that
        // difference. From here to 28, leaving out 23 and 27, the branches follow the entries'
        // offsets within each strings file. In the default file these are 1463, 1502, 1597, 1649,
        // 1703, 1884, 1969, 2098, 2175, 2312 and 2389.
        16 -> createRememberMeChangeResource()
        // Index 17 goes through the run-wrapped builder, which adds no behaviour, so this branch
        // evaluates like its neighbours.
        17 -> continueWithoutSavedDetails()
        18 -> modalCloseCta()
        // Index 19 calls the builder whose entries are written as Long literals on a single line;
        // the values are the same as if written as plain integers.
        19 -> buildCtaResource()
        20 -> buildLine1BodyResource()
        21 -> createLine1Subtitle()
        22 -> createLine2Body()
        // Index 23 sits between the line2 body and line2 subtitle branches, although its key
        // shares the cko_otp prefix with indices 13 to 15 and 27.
        23 -> createOtpCodeResource()
        24 -> line2SubtitleResource()
        25 -> line3BodyResource()
        26 -> loadRememberMeLine3Subtitle()
        // Index 27 returns the key that starts at offset 10 in each file. Its phone counterpart is
        // reached only through the else branch below.
        27 -> loadOtpCodeDescriptionEmail()
        // Index 28 is the last explicit branch. Because the when expression ends in else, no Int
        // value raises an error here: every index from 29 up, and every negative one, falls
        // through to the phone code description.
        28 -> rememberMeUseSavedDetails()
        else -> buildOtpCodeDescriptionPhoneString()
    }
}
