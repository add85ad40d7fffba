// Stand-in for the customer-messaging SDK's HTTP client (the type its component registry keeps one
// of), which no registry here serves: the delivery reporter (notifications.DeliveryReporter) only
// registers the default one and posts its reports itself.
package network

interface HttpClient

class DefaultHttpClient : HttpClient
