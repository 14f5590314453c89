/*
 * Holds the connected reader, a disconnected flag and a log of reader events, all readable from
 * any thread: the two fields are volatile and the event list is synchronized.
 */
package com.stripe.stripeterminal.internal.common;

import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the connected reader and the events and disconnects the reader reported. */
public class TerminalStatusManager {
    private volatile Reader connectedReader;
    private volatile boolean disconnected;
    private final List<ReaderEvent> readerEvents = Collections.synchronizedList(new ArrayList<>());

    public Reader getConnectedReader() {
        return connectedReader;
    }

    public void setConnectedReader(Reader reader) {
        connectedReader = reader;
        // Setting any reader, even null, clears the flag that unexpectedDisconnect set.
        disconnected = false;
    }

    public void reportReaderEvent(ReaderEvent event) {
        readerEvents.add(event);
    }

    public List<ReaderEvent> getReaderEvents() {
        // Returns a snapshot copy, so events added later don't appear in it and callers can
        // iterate it without locking.
        return new ArrayList<>(readerEvents);
    }

    public void unexpectedDisconnect() {
        connectedReader = null;
        disconnected = true;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
