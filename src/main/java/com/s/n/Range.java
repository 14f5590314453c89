/*
 * Plain mutable holder of one public int field, no behaviour.
 */
package com.s.n;

public final class Range {
    public int start;
}
