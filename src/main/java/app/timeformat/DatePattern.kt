package app.timeformat

/** The date and time masks the fiat wallet's rows show. */
enum class DatePattern(val pattern: String) {
    HH_MM("HH:mm"),
    DD_MM_YY_HH_MM("dd.MM.yy HH:mm"),
}
