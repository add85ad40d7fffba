package notifications

/**
 * Reports to the delivery tracker that a push notification was delivered.
 */
internal class ReportDeliveredJob(
    private val holder: DeliveryTrackerHolder,
    private val recipient: String,
    private val deliveryId: String
) {

    /**
     * The returned Result is dropped, so a failed report is neither retried nor passed on from
     * here.
     */
    suspend fun run() {
        holder.deliveryTracker.reportDelivery(recipient, "Delivered", deliveryId)
    }
}
