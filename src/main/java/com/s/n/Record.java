/*
 * Plain mutable holder of five ints and two chars, no behaviour.
 */
package com.s.n;

public final class Record {
    public int codeA;
    public int weight;
    public int length;
    public int mark;
    public int codeD;
    public char tag;
    public char symbol;
}
