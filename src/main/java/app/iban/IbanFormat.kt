package app.iban

/** An IBAN for display: spaces dropped, then groups of four characters separated by a space. */
fun formatIban(iban: String): String = iban.filterNot { it.isWhitespace() }.chunked(4).joinToString(" ")
