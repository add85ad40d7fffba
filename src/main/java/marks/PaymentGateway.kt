package marks

/**
 * The payments remote source (app.repository.PaymentRepository2) as the payments repository
 * (app.rates2.PaymentRepository) takes it from the graph; that repository reads it as the concrete
 * source, so no member is called through this type.
 */
interface PaymentGateway
