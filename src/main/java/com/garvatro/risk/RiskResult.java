/*
 * Stateless abstract parent; RiskSuccess extends it to carry a value.
 */
package com.garvatro.risk;

public abstract class RiskResult {
    public RiskResult() {
    }
}
