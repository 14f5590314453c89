/*
 * Plain mutable pair of public int fields, low and high, with no behaviour.
 */
package com.s.n;

public final class Bounds {
    public int low;
    public int high;
}
