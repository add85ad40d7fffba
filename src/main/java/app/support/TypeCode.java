/*
 * Enum of four type codes, 0 to 3, each returning its int through getCode.
 */
package app.support;

public enum TypeCode implements BalanceTypeAValue {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    
    public final int code;

    private TypeCode(int code2) {
        this.code = code2;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
