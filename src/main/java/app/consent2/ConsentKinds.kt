package app.consent2

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

/*
 * The call forms of the consent and channel kinds that the presenter uses.
 */

internal fun ConsentType.isMarketing(): Boolean = isMarketing

internal fun ConsentType.isTransactional(): Boolean = isTransactional

internal fun ConsentType.isChallenges(): Boolean = isChallenges
internal fun ConsentType.isPromotional(): Boolean = isPromotional

internal fun ChannelType.isEmail(): Boolean = isEmail

internal fun ChannelType.isPush(): Boolean = isPush
