/*
 * Checks that EmvSession is one shared instance holding terminal state, two tag maps, a copy
 * buffer and a header, and that the text forms of records and interchange profiles fail with
 * ClassNotFoundException.
 */
package com.s.emv

import com.synovel.profile.ApplicationInterchangeProfile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
class EmvSessionTest {
    @Test
    fun sessionKeepsStateTagsCopyAndHeader() {
        val session = EmvSession.getInstance()
        session.terminalState = TerminalState.ABORTED
        assertEquals(TerminalState.ABORTED, session.terminalState)
        session.primaryTags["9F02"] = byteArrayOf(1)
        // assertSame shows that getInstance returns the same session and that the map keeps the
        // very array that was put into it.
        assertSame(session.primaryTags["9F02"], EmvSession.getInstance().primaryTags["9F02"])
        assertEquals(0, session.secondaryTags.size)
        session.setCopy(byteArrayOf(7, 8))
        assertArrayEquals(byteArrayOf(7, 8), session.copy)
        session.setHeader(byteArrayOf(1, 2, 3, 4, 5))
        // A five-byte header keeps only its last two bytes: 1, 2, 3, 4, 5 becomes 4, 5.
        assertArrayEquals(byteArrayOf(4, 5), session.header)
        assertEquals(listOf("AA", "DF01", "DF02", "DF03"), session.nameList)
    }

    @Test
    fun recordDumpAndProfileDescriptionNeedAHiddenClass() {
        // Both toString calls need a class lookup that cannot be resolved here, so each throws
        // ClassNotFoundException.
        assertThrows(ClassNotFoundException::class.java) { RecordEntry(byteArrayOf(1), 2, true).toString() }
        assertThrows(ClassNotFoundException::class.java) { ApplicationInterchangeProfile(0x40, 0).toString() }
    }
}
