/*
 * Wraps a mutable list of field validators as one value.
 */
package app.validation

import com.garvatro.address.model.validation.contract.FieldValidator
import java.util.ArrayList

class FieldValidatorList(
    val validators: ArrayList<FieldValidator>
)
