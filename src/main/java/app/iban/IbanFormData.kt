package app.iban

/** What the add-bank-account form submits: the IBAN to add to the wallet's withdraw accounts. */
data class IbanFormData(val iban: String)
