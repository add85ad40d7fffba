package checkout.rememberme.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import qualifiers.QualifierSets

/**
 * Each instance stands for one resource slot, chosen by index and produced when the instance is
 * invoked as a Function0. invoke builds a new DrawableResource or StringResource on every call and
 * keeps nothing, so a caller that wants one shared object must hold on to the result. The opt-in
 * covers the experimental Compose resource API these constructors use.
 */
@OptIn(ExperimentalResourceApi::class)
class RememberMeResourceProvider(@JvmField val index: Int) : Function0<Any?> {

    /**
     * Drawables carry a single item with an empty qualifier set, so every locale resolves to the
     * same XML file. The -1 offset and -1 size mark the item as the whole file rather than a slice
     * of a bundled file. The id after "drawable:" matches the file name stem.
     */
    private fun buildIcCheckDrawable() = DrawableResource("drawable:cko_ic_check", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_check.xml", -1L, -1L),
  ))


    /**
     * Same shape as the check icon. Renaming the XML file means changing both the id and the path,
     * or lookups by id and loads by path will disagree.
     */
    private fun buildIcCrossDrawable() = DrawableResource("drawable:cko_ic_cross", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_cross.xml", -1L, -1L),
  ))


    private fun buildIcInfoDrawable() = DrawableResource("drawable:cko_ic_info", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_info.xml", -1L, -1L),
  ))


    private fun buildIcPhoneDrawable() = DrawableResource("drawable:cko_ic_phone", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_phone.xml", -1L, -1L),
  ))


    private fun buildIcShieldDrawable() = DrawableResource("drawable:cko_ic_shield", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_shield.xml", -1L, -1L),
  ))


    private fun buildIcThunderDrawable() = DrawableResource("drawable:cko_ic_thunder", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_thunder.xml", -1L, -1L),
  ))


    private fun buildIcWhatsappDrawable() = DrawableResource("drawable:cko_ic_whatsapp", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_ic_whatsapp.xml", -1L, -1L),
  ))


    private fun buildLogoDrawable() = DrawableResource("drawable:cko_logo", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_logo.xml", -1L, -1L),
  ))


    private fun buildSecuredTextDrawable() = DrawableResource("drawable:cko_secured_text", setOf(
    ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/drawable/cko_secured_text.xml", -1L, -1L),
  ))


    /**
     * The id and the path must spell the same stem. Here both use cko_where_the_world_checks_out.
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
     * Arabic is the only entry built through QualifierSets.forLanguage rather than an explicit
     * language and region pair.
     */
    private fun buildOtpResendEmailString() = StringResource("string:cko_otp_resend_email", "cko_otp_resend_email", setOf(
    ResourceItem(QualifierSets.forLanguage("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1985L, 108L),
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
     * In every file this entry follows the email variant after a one-byte gap. For example, Arabic
     * has 1985 + 108 = 2093, and this entry starts at 2094. The lengths count bytes in the file,
     * not visible characters, which is why the Hindi entry takes 88 bytes where the default takes
     * 56.
     */
    private fun buildOtpResendPhoneString() = StringResource("string:cko_otp_resend_phone", "cko_otp_resend_phone", setOf(
    ResourceItem(QualifierSets.forLanguage("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2094L, 92L),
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
     * Each file is read on its own, so equal offsets across files say nothing about equal text.
     * zh-CN, zh-HK and zh-TW all start at 282 but are 76, 72 and 72 bytes long. The default entry
     * covers bytes 310 through 397.
     */
    private fun buildOtpCodeDescriptionString() = StringResource("string:cko_otp_code_description", "cko_otp_code_description", setOf(
    ResourceItem(QualifierSets.forLanguage("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 430L, 104L),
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
     * This entry sits earlier in each file than the plain description, even though it is built
     * last. For example, in the default file it covers bytes 113 through 206, before the
     * description at 310. Order inside the .cvr files therefore does not follow the order of these
     * functions or of the index slots.
     */
    private fun buildOtpCodeDescriptionPhoneString() = StringResource("string:cko_otp_code_description_phone", "cko_otp_code_description_phone", setOf(
    ResourceItem(QualifierSets.forLanguage("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 157L, 142L),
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
    override fun invoke(): Any? = when (index) {
        // Indices 0, 1 and 2 give Unit, not a resource. Callers get Any?, so they must not assume
        // every slot can be cast to a resource type. Each number is a fixed slot: renumbering
        // changes what every existing instance with that index returns.
        0 -> Unit
        1 -> Unit
        2 -> Unit
        // Slots 3 through 12 are the drawables. Each call rebuilds the DrawableResource from
        // scratch.
        3 -> buildIcCheckDrawable()
        4 -> buildIcCrossDrawable()
        5 -> buildIcInfoDrawable()
        6 -> buildIcPhoneDrawable()
        7 -> buildIcShieldDrawable()
        8 -> buildIcThunderDrawable()
        9 -> buildIcWhatsappDrawable()
        10 -> buildLogoDrawable()
        11 -> buildSecuredTextDrawable()
        12 -> buildWhereTheWorldChecksOutDrawable()
        // Slots 13 through 15 build their string resource here, recreating the full locale item
        // set each time they are invoked.
        13 -> buildOtpResendEmailString()
        14 -> buildOtpResendPhoneString()
        15 -> buildOtpCodeDescriptionString()
        16 -> createRememberMeChangeResource()
        17 -> continueWithoutSavedDetails()
        18 -> modalCloseCta()
        19 -> buildCtaResource()
        20 -> buildLine1BodyResource()
        21 -> createLine1Subtitle()
        22 -> createLine2Body()
        23 -> createOtpCodeResource()
        24 -> line2SubtitleResource()
        25 -> line3BodyResource()
        26 -> loadRememberMeLine3Subtitle()
        27 -> loadOtpCodeDescriptionEmail()
        // Index 28 is the last explicit slot. Every index outside 0..28, negatives included, falls
        // to the else branch and gets the phone code description string. An out-of-range index
        // therefore yields a usable-looking resource instead of failing.
        28 -> buildStringResource()
        else -> buildOtpCodeDescriptionPhoneString()
    }
}
