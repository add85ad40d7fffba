/*
 * Holds the DeliveryReporter that ReportDeliveredJob calls to report a delivery.
 */
package notifications

internal class DeliveryTrackerHolder(
    val deliveryTracker: DeliveryReporter
)
