/*
 * Hands out, by an integer selector, freshly built values: Compose string-resource descriptors,
 * kotlinx serializers for the InitialState hierarchy and for HintType, list and grid scroll
 * states, a main-looper Handler, and a few mapper and holder objects. A caller constructs
 * StringResourceFactory with a selector and then calls it. Its invoke builds branches 0 to 3
 * inline and routes 4 to 13 to the file-private builder functions above it. Nothing is cached or
 * shared between calls, so each call builds its value again. The file-level opt-in is needed
 * because the StringResource and ResourceItem constructors belong to the internal resource API.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.config.lazy

import org.jetbrains.compose.resources.LanguageQualifier as n_2
import org.jetbrains.compose.resources.RegionQualifier as p_2
import org.jetbrains.compose.resources.ResourceItem as v
import org.jetbrains.compose.resources.StringResource as D_2
import kotlinx.serialization.SealedClassSerializer as f_2
import kotlinx.serialization.internal.ObjectSerializer as a_2
import kotlinx.serialization.internal.createMarkedEnumSerializer
import android.os.Handler
import android.os.Looper
import app.mapping6.ContainerLabelMapper
import app.config.lazy.QualifierSets as Helpers
import app.ui.initialstate.InitialState
import app.ui.initialstate.ExchangeSuccess
import app.ui.initialstate.Initial
import app.ui.initialstate.WithdrawalSuccess
import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import app.ui2.JobScopeHolder
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.kmp.rememberme.shared.model.HintType
import kotlinx.serialization.KSerializer

/**
 * File-private builder for the cko_otp_code_send_discreet descriptor, reached only through
 * selector 4 of invoke. Each ResourceItem pairs a qualifier set with a generated .cvr path and
 * with the byte offset and length of the string inside that file. At lookup the library matches
 * the current language and region against those sets and uses the emptySet item when none fits.
 * For example, a de-DE device reads values-de-rDE at bytes 809 through 926, since 809 + 118 - 1 =
 * 926. A language not listed here reads bytes 669 through 786 of the default values file.
 */
private fun buildSendDiscreetString() = D_2(
    "string:cko_otp_code_send_discreet",
    "cko_otp_code_send_discreet",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1013L, 118L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 673L, 114L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 809L, 118L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1165L, 166L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 805L, 118L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 745L, 118L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 809L, 122L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 745L, 134L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1409L, 190L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 709L, 114L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 741L, 106L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 957L, 118L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 713L, 118L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 689L, 114L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 769L, 114L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 761L, 122L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 681L, 122L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1125L, 178L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 721L, 126L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 641L, 118L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 637L, 110L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 637L, 118L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 669L, 118L)
    )
)

/**
 * File-private builder for cko_otp_code_whatsapp, reached through selector 7. The offsets stay
 * valid only while the .cvr files are exactly the ones they were computed from. In the default
 * file this record starts at 866, one byte after cko_otp_code_send ends (788 + 77 = 865), so any
 * change in the length of an earlier record moves it. Here, as in every descriptor in this file,
 * the Arabic entry takes its qualifier set from QualifierSets.setOf instead of building it inline,
 * and its path is values-ar with no region part.
 */
private fun buildWhatsappString() = D_2(
    "string:cko_otp_code_whatsapp",
    "cko_otp_code_whatsapp",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1222L, 89L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 866L, 61L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1010L, 61L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1490L, 97L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1010L, 65L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 950L, 73L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1018L, 89L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 970L, 69L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1734L, 145L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 910L, 65L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 926L, 73L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1162L, 77L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 922L, 65L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 882L, 61L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 962L, 65L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 974L, 65L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 882L, 61L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1430L, 85L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 938L, 61L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 830L, 69L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 818L, 73L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 826L, 73L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 866L, 61L)
    )
)

/**
 * File-private builder for cko_otp_code_phone, reached through selector 5. Equal numbers in two
 * entries do not mean shared text. zh-HK and zh-TW both use offset 578 and size 58, but each
 * points at its own file, values-zh-rHK or values-zh-rTW, so they are separate byte ranges that
 * happen to line up. In the default file this record covers bytes 618 through 667. After one byte,
 * cko_otp_code_send_discreet follows at 669.
 */
private fun buildPhoneString() = D_2(
    "string:cko_otp_code_phone",
    "cko_otp_code_phone",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 906L, 106L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 622L, 50L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 754L, 54L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1078L, 86L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 746L, 58L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 674L, 70L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 730L, 78L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 686L, 58L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1278L, 130L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 650L, 58L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 678L, 62L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 898L, 58L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 654L, 58L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 638L, 50L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 710L, 58L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 702L, 58L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 630L, 50L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1046L, 78L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 670L, 50L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 582L, 58L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 578L, 58L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 578L, 58L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 618L, 50L)
    )
)

/**
 * File-private builder for cko_otp_code_send, reached through selector 6. Its default record,
 * bytes 788 through 864, sits between cko_otp_code_send_discreet (ending at 786) and
 * cko_otp_code_whatsapp (starting at 866). Offsets count from the start of each file, so editing
 * one string moves the ones after it. If the default text here grew by 4 bytes to size 81, every
 * later default offset would have to rise by 4 in whichever branch or builder lists it, for
 * example 866 for whatsapp and 989 for cko_otp_different_method.
 */
private fun buildSendString() = D_2(
    "string:cko_otp_code_send",
    "cko_otp_code_send",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1132L, 89L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 788L, 77L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 928L, 81L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1332L, 157L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 924L, 85L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 864L, 85L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 932L, 85L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 880L, 89L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1600L, 133L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 824L, 85L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 848L, 77L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1076L, 85L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 832L, 89L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 804L, 77L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 884L, 77L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 884L, 89L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 804L, 77L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1304L, 125L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 848L, 89L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 760L, 69L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 748L, 69L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 756L, 69L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 788L, 77L)
    )
)

/**
 * File-private builder for cko_otp_different_method, reached through selector 8. In the default
 * file it occupies bytes 989 through 1052, and cko_otp_max_resends follows at 1054. From here to
 * cko_otp_resend_description, the default records form an unbroken chain with one byte between
 * neighbours. The zh-CN and zh-HK entries both read offset 941, size 60 from their own files,
 * while zh-TW reads offset 949, size 60.
 */
private fun buildDifferentMethodString() = D_2(
    "string:cko_otp_different_method",
    "cko_otp_different_method",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1393L, 72L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 989L, 60L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1153L, 76L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1693L, 116L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1149L, 68L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1073L, 64L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1177L, 64L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1109L, 76L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1997L, 116L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1037L, 68L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1069L, 64L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1317L, 60L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1049L, 64L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1009L, 60L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1085L, 68L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1113L, 76L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 997L, 60L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1617L, 88L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1065L, 84L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 941L, 60L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 941L, 60L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 949L, 60L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 989L, 64L)
    )
)

/**
 * File-private builder for cko_otp_max_resends, reached through selector 9. Lengths differ widely
 * by locale, so no fixed size can be assumed. The default record is 55 bytes (1054 through 1108),
 * while hi-IN needs 127 bytes starting at 2114 and el-GR needs 119 bytes starting at 1810. A
 * device whose language has no entry here gets the default 55-byte record.
 */
private fun buildMaxResendsString() = D_2(
    "string:cko_otp_max_resends",
    "cko_otp_max_resends",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1466L, 123L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1050L, 67L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1230L, 79L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1810L, 119L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1218L, 75L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1138L, 95L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1242L, 75L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1186L, 71L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2114L, 127L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1106L, 75L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1134L, 75L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1378L, 75L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1114L, 75L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1070L, 71L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1154L, 67L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1190L, 67L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1058L, 71L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1706L, 91L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1150L, 95L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1002L, 71L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1002L, 59L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1010L, 59L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1054L, 55L)
    )
)

/**
 * File-private builder for cko_otp_max_retries, reached through selector 10. Its default record
 * begins at 1110 (1054 + 55 + 1), right after cko_otp_max_resends, and spans 1110 through 1164. In
 * the Thai file it is 139 bytes starting at 1798, so the Thai text ends at byte 1936.
 * cko_otp_resend_countdown starts at 1938 in that file, again leaving one byte between them.
 */
private fun buildMaxRetriesString() = D_2(
    "string:cko_otp_max_retries",
    "cko_otp_max_retries",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1590L, 127L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1118L, 75L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1310L, 75L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1930L, 119L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1294L, 75L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1234L, 91L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1318L, 71L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1258L, 75L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2242L, 123L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1182L, 83L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1210L, 79L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1454L, 79L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1190L, 71L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1142L, 63L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1222L, 67L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1258L, 67L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1130L, 71L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1798L, 139L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1246L, 95L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1074L, 63L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1062L, 59L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1070L, 59L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1110L, 55L)
    )
)

/**
 * File-private builder for cko_otp_resend_countdown, reached through selector 11. Its default
 * bytes run from 1166 through 1229, and cko_otp_resend_cta follows at 1231. In the Danish file the
 * same record is 68 bytes starting at 1194, ending at 1261. The Danish cta begins at 1263, with
 * the same one-byte spacing as the default file.
 */
private fun buildResendCountdownString() = D_2(
    "string:cko_otp_resend_countdown",
    "cko_otp_resend_countdown",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1718L, 120L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1194L, 68L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1386L, 76L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2050L, 108L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1370L, 72L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1326L, 84L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1390L, 76L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1334L, 68L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2366L, 124L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1266L, 72L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1290L, 80L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1534L, 88L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1262L, 72L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1206L, 72L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1290L, 76L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1326L, 72L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1202L, 68L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1938L, 132L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1342L, 76L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1138L, 68L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1122L, 68L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1130L, 68L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1166L, 64L)
    )
)

/**
 * File-private builder for cko_otp_resend_cta, reached through selector 12. Its default record is
 * the shortest of the default records in this file: 42 bytes, from 1231 through 1272.
 * cko_otp_resend_description starts at 1274. A StringResource only names byte positions, and
 * nothing in this file checks the numbers against the .cvr files. A wrong offset or size would
 * therefore not fail at construction; the library would read a different byte range when the
 * resource is resolved.
 */
private fun buildResendCtaString() = D_2(
    "string:cko_otp_resend_cta",
    "cko_otp_resend_cta",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1839L, 70L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1263L, 46L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1463L, 50L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2159L, 98L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1443L, 50L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1411L, 58L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1467L, 58L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1403L, 50L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2491L, 70L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1339L, 50L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1371L, 62L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1623L, 54L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1335L, 50L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1279L, 50L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1367L, 58L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1399L, 50L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1271L, 50L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2071L, 86L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1419L, 46L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1207L, 46L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1191L, 46L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1199L, 46L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1231L, 42L)
    )
)

/**
 * File-private builder for cko_otp_resend_description, reached through selector 13, the last of
 * the string branches. Its default record covers bytes 1274 through 1343. Private top-level
 * functions are visible only inside this file, so the builders can be renamed or merged as long as
 * the matching invoke branch is kept in step. Their order in the file does not follow the selector
 * numbers.
 */
private fun buildResendDescriptionString() = D_2(
    "string:cko_otp_resend_description",
    "cko_otp_resend_description",
    setOf(
        v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1910L, 74L),
        v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1310L, 62L),
        v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1514L, 62L),
        v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2258L, 90L),
        v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1494L, 70L),
        v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1470L, 62L),
        v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1526L, 70L),
        v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1454L, 78L),
        v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2562L, 110L),
        v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1390L, 62L),
        v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1434L, 70L),
        v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1678L, 94L),
        v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1386L, 62L),
        v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1330L, 62L),
        v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1426L, 74L),
        v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1450L, 66L),
        v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1322L, 62L),
        v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2158L, 114L),
        v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1466L, 70L),
        v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1254L, 66L),
        v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1238L, 66L),
        v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1246L, 66L),
        v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1274L, 70L)
    )
)

/** Builds on each call the value picked by [selector]: string resources, serializers and default objects. */
class StringResourceFactory(@JvmField val selector: Int) : () -> Any {
    // Chooses what to build from the selector fixed at construction; implementing invoke lets the
    // class stand wherever a () -> Any is expected. Every branch constructs or fetches its value
    // at call time, so two calls with the same selector return separately built objects, except
    // where the called code returns a shared one such as Unit. The result is typed Any, so callers
    // must cast it to what their selector yields. Selectors 15 and 28, and every value outside 0
    // to 28 including negatives, return Unit rather than throwing. A misnumbered selector
    // therefore shows up only when the caller uses that Unit as something else.
    override fun invoke(): Any = when (selector) {
        // Selector 0, built inline rather than through a builder:
        // cko_otp_code_description_whatsapp. The three Chinese entries all give offset 184 and
        // size 97, each in its own regional file, and the default record spans bytes 208 through
        // 308. For example, a device set to it-IT reads 117 bytes starting at 228 from
        // values-it-rIT, that is, bytes 228 through 344.
        0 -> D_2(
            "string:cko_otp_code_description_whatsapp",
            "cko_otp_code_description_whatsapp",
            setOf(
                v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 300L, 129L),
                v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 220L, 101L),
                v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 256L, 121L),
                v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 368L, 181L),
                v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 252L, 117L),
                v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 220L, 109L),
                v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 248L, 133L),
                v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 236L, 113L),
                v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 416L, 229L),
                v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 224L, 113L),
                v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 228L, 117L),
                v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 264L, 141L),
                v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 224L, 113L),
                v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 236L, 113L),
                v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 248L, 117L),
                v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 236L, 113L),
                v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 216L, 109L),
                v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 336L, 149L),
                v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 228L, 105L),
                v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 184L, 97L),
                v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 184L, 97L),
                v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 184L, 97L),
                v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 208L, 101L)
            )
        )
        // Selector 1: cko_otp_code_email. In the default file this record runs from 399 through
        // 452, and cko_otp_code_error starts one byte later at 454. The default records of
        // branches 1, 2 and 3 and of the phone, send-discreet, send and whatsapp builders lie back
        // to back in that order. A size change here therefore moves every later default offset in
        // that chain.
        1 -> D_2(
            "string:cko_otp_code_email",
            "cko_otp_code_email",
            setOf(
                v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 535L, 110L),
                v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 411L, 54L),
                v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 495L, 58L),
                v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 715L, 90L),
                v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 475L, 78L),
                v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 439L, 66L),
                v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 483L, 82L),
                v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 451L, 62L),
                v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 803L, 122L),
                v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 431L, 58L),
                v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 443L, 62L),
                v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 527L, 66L),
                v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 431L, 58L),
                v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 439L, 54L),
                v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 471L, 62L),
                v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 451L, 62L),
                v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 419L, 54L),
                v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 627L, 94L),
                v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 431L, 54L),
                v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 359L, 66L),
                v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 355L, 66L),
                v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 355L, 66L),
                v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 399L, 54L)
            )
        )
        // Selector 2: cko_otp_code_error. Byte lengths vary a lot with language: 78 bytes in the
        // default file (454 through 531), 170 in the Thai file starting at 722, and 158 in the
        // Hindi file starting at 926. In the German file the record is 98 bytes starting at 554,
        // ending at 651, and the German cko_otp_code_expired record starts at 653.
        2 -> D_2(
            "string:cko_otp_code_error",
            "cko_otp_code_error",
            setOf(
                v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 646L, 138L),
                v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 466L, 78L),
                v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 554L, 98L),
                v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 806L, 150L),
                v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 554L, 102L),
                v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 506L, 90L),
                v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 566L, 78L),
                v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 514L, 86L),
                v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 926L, 158L),
                v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 490L, 70L),
                v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 506L, 82L),
                v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 594L, 134L),
                v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 490L, 78L),
                v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 494L, 74L),
                v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 534L, 90L),
                v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 514L, 98L),
                v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 474L, 82L),
                v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 722L, 170L),
                v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 486L, 90L),
                v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 426L, 70L),
                v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 422L, 74L),
                v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 422L, 74L),
                v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 454L, 78L)
            )
        )
        // Selector 3: cko_otp_code_expired. Its default bytes run from 533 through 616. After one
        // byte, cko_otp_code_phone follows at 618, so the chain continues from the inline branches
        // into the builder functions. The Japanese entry, 168 bytes starting at 729, ends at 896,
        // and the Japanese phone record starts at 898.
        3 -> D_2(
            "string:cko_otp_code_expired",
            "cko_otp_code_expired",
            setOf(
                v(Helpers.setOf("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 785L, 120L),
                v(setOf(n_2("da"), p_2("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 545L, 76L),
                v(setOf(n_2("de"), p_2("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 653L, 100L),
                v(setOf(n_2("el"), p_2("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 957L, 120L),
                v(setOf(n_2("es"), p_2("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 657L, 88L),
                v(setOf(n_2("fi"), p_2("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 597L, 76L),
                v(setOf(n_2("fil"), p_2("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 645L, 84L),
                v(setOf(n_2("fr"), p_2("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 601L, 84L),
                v(setOf(n_2("hi"), p_2("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1085L, 192L),
                v(setOf(n_2("id"), p_2("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 561L, 88L),
                v(setOf(n_2("it"), p_2("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 589L, 88L),
                v(setOf(n_2("ja"), p_2("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 729L, 168L),
                v(setOf(n_2("ms"), p_2("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 569L, 84L),
                v(setOf(n_2("nb"), p_2("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 569L, 68L),
                v(setOf(n_2("nl"), p_2("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 625L, 84L),
                v(setOf(n_2("pt"), p_2("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 613L, 88L),
                v(setOf(n_2("sv"), p_2("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 557L, 72L),
                v(setOf(n_2("th"), p_2("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 893L, 152L),
                v(setOf(n_2("vi"), p_2("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 577L, 92L),
                v(setOf(n_2("zh"), p_2("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 497L, 84L),
                v(setOf(n_2("zh"), p_2("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 497L, 80L),
                v(setOf(n_2("zh"), p_2("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 497L, 80L),
                v(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 533L, 84L)
            )
        )
        // Selectors 4 to 13 delegate to the file-private builders, matched by number rather than
        // by the order the builders are declared in. Selector 4 returns
        // cko_otp_code_send_discreet, whose builder comes first in the file.
        4 -> buildSendDiscreetString()
        // Selector 5 returns cko_otp_code_phone, declared third among the builders. Every one of
        // these branches yields the same StringResource type, so swapping two of these lines would
        // give callers a different text with no compile error.
        5 -> buildPhoneString()
        // Selector 6 returns cko_otp_code_send, whose default record lies between those of
        // send-discreet and whatsapp.
        6 -> buildSendString()
        // Selector 7 returns cko_otp_code_whatsapp. Selector 0 is a different key,
        // cko_otp_code_description_whatsapp, built inline above.
        7 -> buildWhatsappString()
        // Selector 8 returns cko_otp_different_method, which starts the default file's second
        // chain of back-to-back records; that chain runs through selector 13.
        8 -> buildDifferentMethodString()
        // Selector 9 returns cko_otp_max_resends. Its key differs from the next selector's by only
        // a few letters, so check the key argument inside the builder rather than the builder's
        // name when changing either.
        9 -> buildMaxResendsString()
        // Selector 10 returns cko_otp_max_retries. In each of the 23 files listed, its record
        // starts one byte after the max-resends record ends; in the default file, 1054 + 55 + 1 =
        // 1110.
        10 -> buildMaxRetriesString()
        // Selector 11 returns cko_otp_resend_countdown as a bare descriptor. The factory supplies
        // no formatting arguments, so any values the text needs must come from whoever resolves
        // the resource.
        11 -> buildResendCountdownString()
        // Selector 12 returns cko_otp_resend_cta, the record with the shortest default length in
        // this file.
        12 -> buildResendCtaString()
        // Selector 13 returns cko_otp_resend_description. It is the last selector that yields a
        // StringResource; every later branch yields some other type, so a cast written for the
        // string branches does not carry over.
        13 -> buildResendDescriptionString()
        // Builds a new ContainerLabelMapper around two new ModelMapper instances, constructed with
        // 4 and 5 and passed in that order. Each call constructs its own pair of instances.
        // Swapping the two arguments still compiles but gives the mapper each instance in the
        // other position.
        14 -> ContainerLabelMapper(app.mapping.ModelMapper(4), app.mapping.ModelMapper(5))
        // Yields Unit, the same single object that the else branch returns. A caller that checks
        // for Unit cannot tell this selector from an unknown one.
        15 -> Unit
        // The initial state of a remembered lazy grid, as 19 is of a lazy list.
        16 -> androidx.compose.foundation.lazy.grid.LazyGridState(0, 0)
        // The second array lines up with the first by position: ExchangeSuccess with
        // its serializer, Initial with the a_2 call, and WithdrawalSuccess with its serializer. Adding or reordering a class means editing both arrays. The
        // serial name strings do not follow the app.ui.initialstate package of these classes. They
        // are plain literals, so moving a class leaves them unchanged.
        17 -> f_2(
            "com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity.ChildConfig",
            InitialState::class,
            arrayOf(ExchangeSuccess::class, Initial::class, WithdrawalSuccess::class),
            arrayOf<KSerializer<out InitialState>>(ExchangeSuccess.serializer(), a_2("com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity.ChildConfig.Initial", Initial.INSTANCE, emptyArray()), WithdrawalSuccess.serializer()),
            emptyArray()
        )
        // Builds a standalone object serializer for Initial with the same serial name literal that
        // branch 17 places inside its subclass array. Decoding returns Initial.INSTANCE itself
        // rather than a new object, and the empty third array means no class annotations. If the
        // two literals ever differ, the standalone and sealed serializers give Initial different
        // serial names.
        18 -> a_2("com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity.ChildConfig.Initial", Initial.INSTANCE, emptyArray())
        // Builds a new list scroll state starting at first visible item 0 with a scroll offset of
        // 0, that is, at the top. Each call creates an independent state, so two callers never
        // scroll the same list state.
        19 -> ListScrollState(0, 0)
        // Wraps a new WalletMapper2, constructed with 29, in a new JobScopeHolder. Each call
        // produces a separate holder with its own mapper instance.
        20 -> JobScopeHolder(app.wallet.overview.WalletMapper2(29))
        // Returns a new read-only list of two OtpStatus values in the order shown,
        // OTP_MAX_RETRIES_REACHED first. A caller that takes the first element relies on that
        // order.
        21 -> listOf(app.rememberme4.OtpStatus.OTP_MAX_RETRIES_REACHED, app.rememberme4.OtpStatus.OTP_EXPIRED)
        // Selectors 22 to 25 return whatever CheckoutKMPRememberMe.c, h, g and e return, called at
        // the moment of invoke. This factory adds no caching of its own, so whether repeated calls
        // share an object depends on those members alone.
        22 -> CheckoutKMPRememberMe.c()
        // Selector 23 passes through the result of CheckoutKMPRememberMe.h, evaluated on each
        // invoke.
        23 -> CheckoutKMPRememberMe.h()
        // Selector 24 passes through the result of CheckoutKMPRememberMe.g, evaluated on each
        // invoke.
        24 -> CheckoutKMPRememberMe.g()
        // Selector 25 passes through the result of CheckoutKMPRememberMe.e, evaluated on each
        // invoke.
        25 -> CheckoutKMPRememberMe.e()
        // Creates a new Handler bound explicitly to the main looper. Messages and runnables posted
        // through it run on the main thread no matter which thread called invoke, because the
        // looper is named directly instead of being taken from the calling thread.
        26 -> Handler(Looper.getMainLooper())
        // Builds an enum serializer for HintType whose serial names are matched to the enum
        // constants by position. The first constant from HintType.values() is encoded as "email",
        // the second as "phone" and the third as "whatsapp". Reordering or inserting constants in
        // HintType therefore changes which constant gets which name unless this array changes with
        // it. Each null in the last array means that constant has no extra annotations.
        27 -> createMarkedEnumSerializer("com.garvatro.components.kmp.rememberme.shared.model.HintType", HintType.values(), arrayOf("email", "phone", "whatsapp"), arrayOf<Array<Annotation>?>(null, null, null))
        // Selector 28 yields Unit, like selector 15 and the else branch, so 28 is the highest
        // value handled explicitly, yet its result is the same as for an unknown selector.
        28 -> Unit
        else -> Unit
    }
}
