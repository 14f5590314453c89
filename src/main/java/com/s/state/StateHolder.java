/*
 * Holds one State in a public static field that any code can read or replace.
 */
package com.s.state;

public final class StateHolder {
   public static State instance;

   public StateHolder() {
   }
}
