/*
 * Empty abstract base class that holds no state; it has only a no-argument constructor.
 */
package com.garvatro.risk;

public abstract class RiskErrorBase {
    public RiskErrorBase() {
    }
}
