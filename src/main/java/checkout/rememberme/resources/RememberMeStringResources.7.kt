package checkout.rememberme.resources

import Ir.D_2
import Ir.n_2
import Ir.p_2
import Ir.v
import app.support.Helpers

/**
 * Because the class implements the function type () -> D_2, an instance can be passed wherever a
 * provider of D_2 is expected.
 */
class RememberMeStringResources (
) : () -> D_2  {
    // Builds the "use saved details" string resource with one entry per localized strings file.
    private fun rememberMeUseSavedDetails(): Any {
        // The id is the key with a "string:" prefix, so a change to one has to be made to the
        // other. Each v entry pairs a qualifier set with one strings file, and its language and
        // region must match the folder name. For example, n_2("da") with p_2("DK") goes with
        // values-da-rDK, and the "ar" entry has only a language because its folder is values-ar.
        // The three zh entries differ only in region (CN, HK, TW), so the region is what tells
        // them apart. The last entry has an empty qualifier set and points at the plain values
        // folder. It is the only entry with no language or region attached. The two numbers in
        // each entry are specific to that entry's file, so they must be changed together with its
        // path.
        return D_2(
      "string:cko_remember_me_use_saved_details", 
      "cko_remember_me_use_saved_details",
      setOf(
        v(
          Helpers.setOf("ar"),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
          3469,
          117,
        ),
        v(
          setOf(
            n_2("da"),
            p_2("DK"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
          2501,
          73,
        ),
        v(
          setOf(
            n_2("de"),
            p_2("DE"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
          2777,
          93,
        ),
        v(
          setOf(
            n_2("el"),
            p_2("GR"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
          4069,
          153,
        ),
        v(
          setOf(
            n_2("es"),
            p_2("ES"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
          2697,
          77,
        ),
        v(
          setOf(
            n_2("fi"),
            p_2("FI"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
          2661,
          85,
        ),
        v(
          setOf(
            n_2("fil"),
            p_2("PH"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
          2901,
          97,
        ),
        v(
          setOf(
            n_2("fr"),
            p_2("FR"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
          2793,
          93,
        ),
        v(
          setOf(
            n_2("hi"),
            p_2("IN"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
          4813,
          157,
        ),
        v(
          setOf(
            n_2("id"),
            p_2("ID"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
          2585,
          89,
        ),
        v(
          setOf(
            n_2("it"),
            p_2("IT"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
          2605,
          81,
        ),
        v(
          setOf(
            n_2("ja"),
            p_2("JP"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
          3053,
          85,
        ),
        v(
          setOf(
            n_2("ms"),
            p_2("MY"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
          2605,
          89,
        ),
        v(
          setOf(
            n_2("nb"),
            p_2("NO"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
          2493,
          77,
        ),
        v(
          setOf(
            n_2("nl"),
            p_2("NL"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
          2661,
          81,
        ),
        v(
          setOf(
            n_2("pt"),
            p_2("PT"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
          2661,
          77,
        ),
        v(
          setOf(
            n_2("sv"),
            p_2("SE"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
          2493,
          81,
        ),
        v(
          setOf(
            n_2("th"),
            p_2("TH"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
          4529,
          153,
        ),
        v(
          setOf(
            n_2("vi"),
            p_2("VN"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
          2941,
          101,
        ),
        v(
          setOf(
            n_2("zh"),
            p_2("CN"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          2381,
          81,
        ),
        v(
          setOf(
            n_2("zh"),
            p_2("HK"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
          2361,
          81,
        ),
        v(
          setOf(
            n_2("zh"),
            p_2("TW"),
          ),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
          2385,
          81,
        ),
        v(
          emptySet(),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
          2389,
          73,
        ),
      )
    )
    }
}
