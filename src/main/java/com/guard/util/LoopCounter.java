package com.guard.util;

/** A loop index kept in an object, so that helpers can advance it. */
public final class LoopCounter {
    public int value;
}
