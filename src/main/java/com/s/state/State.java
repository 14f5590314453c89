package com.s.state;

/** The state that StateHolder keeps; nothing in the program shows its members. */
public final class State {
}
