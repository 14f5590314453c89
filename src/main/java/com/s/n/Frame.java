/*
 * Plain mutable holder of two ints and two chars, with no behaviour.
 */
package com.s.n;

public final class Frame {
    public int index;
    public int size;
    public char charA;
    public char charB;
}
