/*
 * Plain mutable holder of three public int fields, no behaviour.
 */
package com.s.n;

public final class Triple {
    public int first;
    public int second;
    public int third;
}
