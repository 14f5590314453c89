/*
 * Plain mutable holder of one char and one int, with no behaviour.
 */
package com.s.n;

public final class CharCode {
    public char code;
    public int id;
}
