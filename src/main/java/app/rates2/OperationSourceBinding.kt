/*
 * Exposes an operation repository as the domain's OperationSource.
 */
package app.rates2

import app.repository.OperationRepository
import domain.OperationSource

class OperationSourceBinding(val operationDataSource: OperationRepository) : OperationSource
