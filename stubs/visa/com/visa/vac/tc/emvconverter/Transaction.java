// Stand-in for the Visa acceptance thin client's transaction (the SDK is served by no registry):
// the inputs the project sets and the outcome the kernel stand-in fills.
package com.visa.vac.tc.emvconverter;

import java.util.HashMap;

public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    public String cvm;
    public String finalStatus;
    public HashMap<String, byte[]> resultTlv = new HashMap<>();
}
