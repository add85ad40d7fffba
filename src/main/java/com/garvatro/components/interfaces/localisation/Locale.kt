package com.garvatro.components.interfaces.localisation

/** The languages that the payment components are translated into, with their language tags. */
sealed class Locale(val locale: String) {
    object Ar : Locale("ar")
    object Da : Locale("da-DK")
    object De : Locale("de-DE")
    object El : Locale("el-GR")
    object En : Locale("en-GB")
    object Es : Locale("es-ES")
    object Fi : Locale("fi-FI")
    object Fil : Locale("fil-PH")
    object Fr : Locale("fr-FR")
    object Hi : Locale("hi-IN")
    object Id : Locale("id-ID")
    object It : Locale("it-IT")
    object Ja : Locale("ja-JP")
    object Ms : Locale("ms-MY")
    object Nb : Locale("nb-NO")
    object Nl : Locale("nl-NL")
    object Pt : Locale("pt-PT")
    object Sv : Locale("sv-SE")
    object Th : Locale("th-TH")
    object Vi : Locale("vi-VN")
    object Zh : Locale("zh-CN")
    object ZhHk : Locale("zh-HK")
    object ZhTw : Locale("zh-TW")

    /** A language the merchant supplies its own translations for. */
    class Customised(locale: String) : Locale(locale)

    override fun toString(): String = locale
}
