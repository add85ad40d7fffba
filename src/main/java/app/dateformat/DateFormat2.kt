package app.dateformat

/**
 * Date masks in Unicode pattern form, read by MaskFormatter for parsing and formatting DateTime.
 * YYYY_MM_DD_HH_MM_SS is the server's plain form, the others are shown to the user.
 */
enum class DateFormat2(val pattern: String) {
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    DD_MM_YYYY_HH_MM("dd.MM.yyyy HH:mm"),
    HH_MM_SS_DD_MM_YYYY("HH:mm:ss dd.MM.yyyy"),
    HH_MM("HH:mm"),
}
