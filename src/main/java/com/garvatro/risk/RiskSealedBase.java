/*
 * Stateless abstract base; subclasses get only its no-argument constructor from it.
 */
package com.garvatro.risk;

public abstract class RiskSealedBase {
    public RiskSealedBase() {
    }
}
