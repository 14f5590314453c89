/*
 * Runs TransactionProcessor against scripted cards that answer according to the bytes of each
 * command, after seeding TagStore with an amount and a transaction type. The tests check the final
 * status, the card data and reserved tags in the result, and that a card that throws leaves the
 * status ABORTED.
 */
package com.s.emv

import com.visa.vac.tc.emvconverter.Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionProcessorTest {
    /** A card that answers the selects and returns the given processing options. */
    private class Card(private val options: String) : CardChannel {
        override fun isCardPresent() = true
        /**
         * A command whose second byte is 0xA8 gets the options the card was built with; one whose
         * sixth byte is the character '2' gets the second answer; any other command gets the
         * third. Every answer ends in "9000".
         */
        override fun transceive(data: ByteArray): ByteArray = Utils.fromHex(
            when {
                data[1] == 0xA8.toByte() -> options + "9000"
                data[5] == '2'.code.toByte() -> "6F10A50EBF0C0B61094F07A0000000031010" + "9000"
                else -> "6F0AA5089F38059F02069C01" + "9000"
            },
        )
    }

    private fun run(type: Int, card: CardChannel): TransactionResult {
        // TagStore is shared, so it is cleared first to keep tags from a previous run out of this
        // one.
        val tags = TagStore.getInstance().tags
        tags.clear()
        tags["9F02"] = Utils.fromHex("000000001000")
        tags["9C"] = byteArrayOf(type.toByte())
        return TransactionProcessor.getInstance(RuntimeEnvironment.getApplication()).runTransaction(card)
    }

    @Test
    fun paymentCompletesWithTheCardsDataAndRefundTypesReachTheKernel() {
        val result = run(0, Card("770D9F2701809F26021122" + "57021234"))
        assertEquals(TransactionStatus.COMPLETED, result.status)
        assertArrayEquals(Utils.fromHex("1122"), result.tlvData["9F26"])
        // The last command sent must carry the 9F02 amount, 000000001000, set in run.
        assertTrue(Utils.getHexString(result.lastCommand).contains("8307000000001000"))
        assertArrayEquals(Utils.fromHex("DF030100"), result.reservedData["DF03"])
        assertArrayEquals(ByteArray(6) { 0x99.toByte() }, result.reservedData["DF01"])

        // Types 0x20 and 0x01, with other card answers, end DECLINED and ABORTED respectively, so
        // the type set in 9C reaches the kernel.
        assertEquals(TransactionStatus.DECLINED, run(0x20, Card("77049F270100")).status)
        assertEquals(TransactionStatus.ABORTED, run(0x01, Card("")).status)
    }

    @Test
    fun kernelExceptionAbortsButItsHiddenReportFails() {
        val failing = object : CardChannel {
            override fun isCardPresent() = true
            override fun transceive(data: ByteArray): ByteArray = throw IllegalStateException("card lost")
        }
        // The name of the method the code calls on the exception is in data the first commit emptied.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { run(0, failing) }
        // The result was already marked ABORTED before the report step threw.
        assertEquals(TransactionStatus.ABORTED, TransactionProcessor.currentResult().status)
    }
}
