/*
 * App event whose only payload is a single Transaction.
 */
package app.events10

import com.jalronex.domain.entities.data.transaction.Transaction

public data class StartSendSuccessActivity(
  public val transaction: Transaction,
) : AppEvent
