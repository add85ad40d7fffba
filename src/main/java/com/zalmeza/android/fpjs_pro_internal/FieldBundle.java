/*
 * Mutable group of public int and char fields with no behaviour of its own.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class FieldBundle {
    public int block;
    public int buildsound;
    public char current;
    public int curUnit;
    public char last;
    public int off;
    public int srcBegin;
}
