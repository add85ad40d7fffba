package agreements

import com.jalronex.domain.entities.data.terms.Agreement
import java.util.Locale

/** The agreement's name as it continues a sentence: its header in [locale]'s lower case. */
fun Agreement.getAgreementTitle(locale: Locale): String = policyHeader.lowercase(locale)
