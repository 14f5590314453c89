/*
 * Verifies the decrypting input streams against known ciphertext. The AES and Blowfish inputs come
 * from the JCE, while the odd-round Blowfish, TEA and keystream inputs are encrypted by hand in
 * the test itself. Each case reads its stream to the end and compares the result with text, so
 * each stream must also strip the padding.
 */
package com.selvarel.streams

import com.s.n.DecryptingInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DecryptStreamsTest {
    private val text = "Tones, tags and a test of the streams."
    private val key = ByteArray(16) { (it * 7 + 1).toByte() }
    /**
     * Splits the 16-byte key into four big-endian ints, the form that the Blowfish and TEA streams
     * take.
     */
    private val keyWords = IntArray(4) { ByteBuffer.wrap(key).getInt(4 * it) }
    private val iv = ByteArray(8) { (it + 3).toByte() }

    private fun read(stream: InputStream) = String(stream.readBytes())

    /**
     * Encrypts text with the named JCE transformation, using the part before the slash as the key
     * algorithm and passing an IV only when one is given.
     */
    private fun jce(transformation: String, ivSpec: ByteArray? = null): ByteArrayInputStream {
        val cipher = Cipher.getInstance(transformation)
        val spec = SecretKeySpec(key, transformation.substringBefore('/'))
        if (ivSpec == null) cipher.init(Cipher.ENCRYPT_MODE, spec) else cipher.init(Cipher.ENCRYPT_MODE, spec, IvParameterSpec(ivSpec))
        return ByteArrayInputStream(cipher.doFinal(text.toByteArray()))
    }

    /** The text with its padding length in the last byte of the last block. */
    private fun padded(size: Int): ByteArray {
        // text has 38 characters, so padded(8) adds 2 bytes of value 2 to make 40; a length that
        // is already a multiple of size gets a whole block of padding.
        val pad = size - text.length % size
        return text.toByteArray() + ByteArray(pad) { pad.toByte() }
    }

    @Test
    fun aesStreamDecryptsAndRefusesATruncatedBlock() {
        // Row j of columns holds 0 to 3 rotated by j places.
        val columns = Array(4) { j -> ByteArray(4) { ((it + j) % 4).toByte() } }
        assertEquals(text, read(DecryptingInputStream(jce("AES/ECB/PKCS5Padding"), 10, key, columns)))
        val truncated = ByteArrayInputStream(ByteArray(15))
        // 15 bytes do not make a whole 16-byte block, so reading fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { DecryptingInputStream(truncated, 10, key, columns).read() }
    }

    @Test
    fun blowfishStreamDecryptsEcbAndCbc() {
        // Mode 1 matches the JCE's ECB output, and mode 2 matches its CBC output using the same
        // iv.
        assertEquals(text, read(BlowfishDecryptInputStream(jce("Blowfish/ECB/PKCS5Padding"), keyWords, iv, 16, false, 1)))
        assertEquals(text, read(BlowfishDecryptInputStream(jce("Blowfish/CBC/PKCS5Padding", iv), keyWords, iv, 16, false, 2)))
    }

    @Test
    fun blowfishStreamDecryptsAnOddRoundCount() {
        // Builds a 5-round schedule and encrypts each 8-byte block in place with processBlock, so
        // the stream must be told to use 5 rounds to read it back.
        val schedule = BlowfishKey(keyWords, 5, true, false)
        val data = ByteBuffer.wrap(padded(8))
        val out = IntArray(2)
        for (block in 0 until data.capacity() / 8) {
            BlowfishCipher.processBlock(data.getInt(8 * block), data.getInt(8 * block + 4), true, 5, schedule.subkeys, schedule.sBoxes, out)
            data.putInt(8 * block, out[0]).putInt(8 * block + 4, out[1])
        }
        assertEquals(text, read(BlowfishDecryptInputStream(ByteArrayInputStream(data.array()), keyWords, iv, 5, false, 1)))
    }

    @Test
    fun teaStreamDecrypts() {
        val h = 7
        // (√5 − 1) · 2^15 is about 40503.57, which truncates to 40503 and then narrows to the
        // Short −25033.
        val phi = ((Math.sqrt(5.0) - 1) * Math.pow(2.0, 15.0)).toInt().toShort().toInt()
        val a = keyWords[1]
        val b = h * a
        val c = h xor a
        val d = keyWords[0]
        val data = ByteBuffer.wrap(padded(8))
        for (block in 0 until data.capacity() / 8) {
            var y = data.getInt(8 * block)
            var z = data.getInt(8 * block + 4)
            // Sixteen rounds, with the multiplier (16 − i) running from 1 to 16; each round
            // updates y and then z, and the stream reverses this given h, iv and a round count of
            // 16.
            for (i in 15 downTo 0) {
                y += ((z shl 4) + a) xor (z + (16 - i) * phi) xor ((z ushr 5) + b)
                z += ((y shl 4) + c) xor (y + (16 - i) * phi) xor ((y ushr 5) + d)
            }
            data.putInt(8 * block, y).putInt(8 * block + 4, z)
        }
        assertEquals(text, read(TeaDecryptInputStream(ByteArrayInputStream(data.array()), keyWords, h, iv, 16, 0)))
    }

    @Test
    fun keystreamStreamDecrypts() {
        // The seeds are the stream's arguments XORed with 4, so (1, 8) and (2, 3) become (5, 12)
        // and (6, 7).
        val state = KeystreamGenerator.seedState(1 xor 4, 8 xor 4)
        val stateB = KeystreamGenerator.seedState(2 xor 4, 3 xor 4)
        val data = padded(8)
        for (block in 0 until data.size / 8) {
            // Each block steps both generators, then XORs its 8 bytes with the bytes of
            // state[phase], lowest byte first; the phase cycles 0 to 3, so the five blocks of 40
            // bytes use phases 0, 1, 2, 3, 0.
            val phase = block % 4
            KeystreamGenerator.step(state, stateB, phase)
            for (i in 0 until 8) data[8 * block + i] = (data[8 * block + i].toLong() xor ((state[phase] shr (i shl 3)) and 0xff)).toByte()
        }
        assertEquals(text, read(KeystreamInputStream(ByteArrayInputStream(data), 1, 2, 8, 3, 4)))
    }
}
