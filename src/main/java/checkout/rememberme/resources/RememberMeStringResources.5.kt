@file:OptIn(InternalResourceApi::class)

package checkout.rememberme.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import app.support.Helpers

// Builds the remember-me string resources, each from a table of locale-specific resource files.
object RememberMeStringResources : () -> Any {

    /**
     * Builds the subtitle resource. Each call builds a new item set and StringResource, because
     * nothing here caches them. Every item names one locale's .cvr file plus the byte offset and
     * length of this string's entry inside it. For example, the default item reads 76 bytes
     * starting at byte 2098 of values/strings.commonMain.cvr.
     */
    private fun line2SubtitleResource(): StringResource {
        // Offsets and sizes are tied to the current contents of each .cvr file. If a file changes,
        // every entry in it moves, so this table and the one in line3BodyResource must be updated
        // together. In every file the body entry starts one byte after the subtitle entry ends.
        // For the default file, 2098 + 76 = 2174, and the body starts at 2175. For ar, 3078 + 88 =
        // 3166, and the body starts at 3167.
        val allFiles = setOf(
            // ar
            ResourceItem(
                Helpers.setOf("ar"),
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
        // The first argument is the id, which is the key with the "string:" type prefix added. The
        // key is the name the entry carries inside the .cvr files, so renaming one without the
        // other breaks the lookup.
        return StringResource(
            "string:cko_remember_me_modal_line2_subtitle",
            "cko_remember_me_modal_line2_subtitle",
            allFiles
        )
    }

    /**
     * Builds the body resource from the same locale files and qualifiers as the subtitle. Only the
     * offsets and sizes differ, because each file holds both strings. As with the subtitle, each
     * call returns a new StringResource.
     */
    private fun line3BodyResource(): StringResource {
        // Sizes vary widely across locales for the same text. In the default file it is 136 bytes,
        // in hi-IN it is 408 bytes and in th-TH it is 368 bytes. So one locale's size can never be
        // reused for another. The item with the empty qualifier set is the fallback that matches
        // when no language or region item applies. The three zh items share a language and differ
        // only by region, so the region qualifier is what separates them. Items are chosen by
        // their qualifiers, not by their position in the set.
        val allFiles = setOf(
            // ar
            ResourceItem(
                Helpers.setOf("ar"),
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
        // The key here must match the body entry's name in every listed file. If a locale file
        // lacks it, the offsets above for that file point at some other entry.
        return StringResource(
            "string:cko_remember_me_modal_line3_body",
            "cko_remember_me_modal_line3_body",
            allFiles
        )
    }

}
