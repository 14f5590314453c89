// Stand-in for the Visa acceptance thin client, a contactless card kernel that no registry serves.
// It is not that kernel: it selects the payment application through the reader it is handed, asks
// the card for its processing options with the terminal's tags, and sets the transaction's outcome
// (status, cardholder verification, the card's tags) from what the card answers.
package com.visa.vac.tc;

import android.content.Context;

import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class VACThinClient {
    private static VACThinClient instance;

    public interface TransactionCallback {
        void onProgress(int operation, Transaction transaction);

        void onCVM(int cvm, Transaction transaction);

        void onComplete(int status, Transaction transaction);

        void onFailure(int reason, Transaction transaction);
    }

    public static synchronized VACThinClient getInstance() {
        if (instance == null) {
            instance = new VACThinClient();
        }
        return instance;
    }

    /** The stand-in needs no configuration: nothing is checked or kept. */
    public void init(Context context, String configuration, String key, Object options) {
    }

    /** The stand-in keeps nothing between transactions. */
    public void clearInternalData() {
    }

    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback,
            Map<Object, Object> terminalTags) throws Exception {
        EmvReader reader = transaction.emvReader;
        reader.start();
        try {
            if (transaction.transactionType == null) {
                finish(transaction, callback, "TERMINATED");
                return;
            }
            if (!reader.isCardPresent()) {
                finish(transaction, callback, "TRYAGAIN");
                return;
            }
            callback.onProgress(1, transaction);
            byte[] ppse = reader.sendAndReceive(
                    command(0x00, 0xA4, "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII)));
            byte[] aid = ok(ppse) ? tags(ppse).get("4F") : null;
            if (aid == null) {
                finish(transaction, callback, "TERMINATED");
                return;
            }
            byte[] fci = reader.sendAndReceive(command(0x00, 0xA4, aid));
            if (!ok(fci)) {
                finish(transaction, callback, "TRYNEXT");
                return;
            }
            byte[] options = dolData(tags(fci).get("9F38"), terminalTags);
            byte[] gpo = reader.sendAndReceive(command(0x80, 0xA8, Utils.toTlv("83", options)));
            if (!ok(gpo)) {
                finish(transaction, callback, "TRYNEXT");
                return;
            }
            transaction.resultTlv.putAll(tags(gpo));
            transaction.resultTlv.put("4F", aid);
            // Card transaction qualifiers: byte 1 asks for online PIN (0x80) or a signature (0x40).
            byte[] ctq = transaction.resultTlv.get("9F6C");
            transaction.cvm = ctq != null && (ctq[0] & 0x80) != 0 ? "CVMOnlinePIN"
                    : ctq != null && (ctq[0] & 0x40) != 0 ? "CVMSignature" : "CVMNotRequired";
            callback.onCVM(0, transaction);
            // Cryptogram information data: 00 is a declined cryptogram (AAC).
            byte[] cid = transaction.resultTlv.get("9F27");
            finish(transaction, callback, cid != null && (cid[0] & 0xC0) == 0 ? "DECLINED" : "COMPLETED");
        } finally {
            reader.stop();
        }
    }

    private static void finish(Transaction transaction, TransactionCallback callback, String status) {
        transaction.finalStatus = status;
        if (status.equals("COMPLETED")) {
            callback.onComplete(0, transaction);
        } else {
            callback.onFailure(1, transaction);
        }
    }

    private static byte[] command(int cla, int ins, byte[] data) {
        byte[] apdu = new byte[data.length + 6];
        apdu[0] = (byte) cla;
        apdu[1] = (byte) ins;
        apdu[2] = (byte) (ins == 0xA4 ? 0x04 : 0x00);
        apdu[4] = (byte) data.length;
        System.arraycopy(data, 0, apdu, 5, data.length);
        return apdu;
    }

    private static boolean ok(byte[] response) {
        int n = response.length;
        return n >= 2 && response[n - 2] == (byte) 0x90 && response[n - 1] == 0;
    }

    /** The primitive tags of a response (status word left out), searching constructed ones. */
    private static Map<String, byte[]> tags(byte[] response) {
        Map<String, byte[]> out = new HashMap<>();
        parse(response, 0, response.length - 2, out);
        return out;
    }

    private static void parse(byte[] data, int pos, int end, Map<String, byte[]> out) {
        while (pos < end) {
            int start = pos;
            boolean constructed = (data[pos] & 0x20) != 0;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while ((data[pos++] & 0x80) != 0) {
                }
            }
            String tag = Utils.getHexString(java.util.Arrays.copyOfRange(data, start, pos));
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | (data[pos++] & 0xFF);
                }
            }
            if (constructed) {
                parse(data, pos, pos + length, out);
            } else {
                out.put(tag, java.util.Arrays.copyOfRange(data, pos, pos + length));
            }
            pos += length;
        }
    }

    /** The values a data object list asks for, from the terminal's tags; zeros where one is missing. */
    private static byte[] dolData(byte[] dol, Map<Object, Object> terminalTags) {
        if (dol == null) {
            return new byte[0];
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int pos = 0;
        while (pos < dol.length) {
            int start = pos;
            if ((dol[pos++] & 0x1F) == 0x1F) {
                while ((dol[pos++] & 0x80) != 0) {
                }
            }
            String tag = Utils.getHexString(java.util.Arrays.copyOfRange(dol, start, pos));
            int length = dol[pos++] & 0xFF;
            byte[] value = (byte[]) terminalTags.get(tag);
            byte[] field = new byte[length];
            if (value != null) {
                System.arraycopy(value, 0, field, 0, Math.min(length, value.length));
            }
            out.write(field, 0, length);
        }
        return out.toByteArray();
    }
}
