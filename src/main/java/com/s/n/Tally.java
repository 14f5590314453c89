/*
 * Plain mutable pair of public int fields, total and count.
 */
package com.s.n;

public final class Tally {
    public int total;
    public int count;
}
