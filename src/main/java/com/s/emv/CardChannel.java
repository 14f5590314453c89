/*
 * Defines a card link: a presence check and one exchange of a command for a response.
 */
package com.s.emv;

public interface CardChannel {

   boolean isCardPresent();

   byte[] transceive(byte[] data);
}
