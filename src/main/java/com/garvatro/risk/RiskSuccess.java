/*
 * Wraps one value of any type as the success case of RiskResult.
 */
package com.garvatro.risk;

public final class RiskSuccess extends RiskResult {
    public final Object data;

    public RiskSuccess(Object data) {
        super();
        this.data = data;
    }

    @Override
    public final String toString() {
        // The text starts with "Success(data=", then Formatting appends the data and a closing
        // parenthesis.
        return app.events.Formatting.appendWithSeparator(new StringBuilder("Success(data="), this.data, ')');
    }
}
