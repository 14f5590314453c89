/*
 * Runs one card transaction through VACThinClient, taking its input tags from TagStore and doing
 * card I/O over a CardChannel supplied by the caller, and returns a TransactionResult. A single
 * instance, built from a Context, initializes the client once. runTransaction builds a Transaction
 * and plugs in an inner EmvReader that forwards presence checks and command exchanges to the
 * channel and records each exchange into the current result. It then starts the transaction and
 * copies the result TLVs and the mapped final status into lastResult. The context, the current
 * result and the counters are static and shared across calls.
 */
package com.s.emv;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.visa.vac.tc.VACThinClient;
import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TransactionProcessor {

	/**
	 * Inputs to decodeName, set by initNameData from the static initializer.
	 */
	private static byte[] nameData;

	private static int nameKey;

	/**
	 * Counters kept in 0..127 by % 128 that most methods advance; several branches depend on the
	 * parity of their sums.
	 */
	private static int flowCounter = 0;

	private static int flowSeed = 1;

	/**
	 * Set at the start of each runTransaction and read by CardReaderImpl through channelOf, so the
	 * reader uses the channel of the latest call.
	 */
	private CardChannel cardChannel;

	private static TransactionProcessor instance = null;

	/**
	 * Kept from the first getInstance call and reused by every startTransaction.
	 */
	private static Context appContext = null;

	/**
	 * Maps the client's finalStatus text to TransactionStatus; TERMINATED maps to ABORTED and
	 * TRYAGAIN to SELECTAGAIN, and any text not listed maps to null.
	 */
	private static HashMap<String, TransactionStatus> statusMap = new HashMap<String, TransactionStatus>() {
		{
			put("COMPLETED", TransactionStatus.COMPLETED);
			put("TERMINATED", TransactionStatus.ABORTED);
			put("DECLINED", TransactionStatus.DECLINED);
			put("TRYAGAIN", TransactionStatus.SELECTAGAIN);
			put("TRYNEXT", TransactionStatus.TRYNEXT);
		}
	};

	/**
	 * Maps transaction.cvm text to a CvmResult whose code byte is written into the result TLV; a
	 * value not listed here makes the lookup return null.
	 */
	private static HashMap<String, CvmResult> cvmMap = new HashMap<String, CvmResult>() {
		{
			put("CVMNotRequired", CvmResult.CVM_NOT_REQUIRED);
			put("CVMSignature", CvmResult.SIGNATURE);
			put("CVMOnlinePIN", CvmResult.ONLINE_PIN);
			put("CVMDeclined", CvmResult.CVM_DECLINED);
		}
	};

	/**
	 * Result of the run in progress or of the last one; currentResult hands it to the reader so
	 * exchanges are recorded into it.
	 */
	private static TransactionResult lastResult = null;

	static {
		// Starting from flowSeed 1, next is 38, so flowCounter becomes 38 and the even sum lets
		// class initialization finish.
		initNameData();
		int next = flowSeed + 37;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			throw new NullPointerException();
		}
	}

	/**
	 * Stores the context statically and initializes the client with two empty strings and one
	 * parameter holding SdkInfo.build(). If init throws, a no-argument Throwable method whose name
	 * decodeName builds is invoked by reflection on the caught exception.
	 */
	private TransactionProcessor(Context context) {
		try {
			appContext = context;
			try {
				HashMap<String, Object> params = new HashMap<>();

				params.put(Utils.shortToString((short) -8446), SdkInfo.build());

				VACThinClient.getInstance().init(appContext, "", "", params);
			} catch (Exception ex) {
				// initialization failed
				try {
					Object[] name = new Object[1];
					decodeName(name);
					Throwable.class.getMethod((String) name[0], (Class[]) null).invoke(ex, (Object[]) null);
				} catch (Throwable e) {
					// The target's own exception is rethrown when invoke wrapped it; otherwise the
					// reflection error itself is rethrown.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Returns the single processor, creating it on the first call; the context is used only then.
	 * Traced from class initialization: flowCounter 38 gives next 53 (odd, no throw), so flowSeed
	 * is 53; following is 88 (even, no throw).
	 */
	public static TransactionProcessor getInstance(Context context) {
		int next = flowCounter + 15;
		flowSeed = next % 128;
		if (next % 2 == 0) {
			throw new ArithmeticException();
		}
		if (instance == null) {
			instance = new TransactionProcessor(context);
		}
		TransactionProcessor processor = instance;
		int following = flowSeed + 35;
		flowCounter = following % 128;
		if (following % 2 != 0) {
			throw new NullPointerException();
		}
		return processor;
	}

	/**
	 * Clears the client's internal data before and after the run. A fresh result is published as
	 * lastResult before the client starts, because the reader records commands into
	 * currentResult() while the transaction runs. Any Exception during the run replaces it with a
	 * new ABORTED result.
	 */
	public final TransactionResult runTransaction(CardChannel channel) {
		try {
			VACThinClient.getInstance().clearInternalData();
			cardChannel = channel;

			// This is the shared map itself, so the default added below stays in TagStore for
			// later runs.
			HashMap<String, byte[]> params = TagStore.getInstance().getTags();

			TransactionResult result = TransactionResult.create();
			lastResult = result;
			int next = TransactionResult.flowSeed + 23;
			TransactionResult.flowCounter = next % 128;
			int parity = next % 2;
			// The new result is emptied and its last command and response reset, so it holds only
			// data from this run.
			result.tlvData.clear();
			result.reservedData.clear();
			result.lastCommand = null;
			result.lastResponse = null;
			next = TransactionResult.flowSeed + 63;
			TransactionResult.flowCounter = next % 128;
			parity = next % 2;
			try {
				Transaction transaction = new Transaction();
				// The amount is the hex string of the stored tag value.
				transaction.amount =  Utils.getHexString(params.get(Utils.shortToString((short) -24830)));
				next = flowSeed + 1;
				flowCounter = next % 128;
				parity = next % 2;
				byte[] data = params
						             .get(Utils.shortToString((short) 156));
				// When the first tag is absent, a fallback key with its leading zero trimmed is
				// read; which key depends on the parity of flowSeed + 73.
				if (data == null) {
					next = flowSeed + 73;
					flowCounter = next % 128;
					data = next % 2 != 0
							? params.get(Utils.trimLeadingZero(Utils.shortToString((short) 21017)))
							: params.get(Utils.trimLeadingZero(Utils.shortToString((short) 156)));
				}

				// Only the first byte sets the type: 0x00 gives Payment and 0x20 gives Refund. Any
				// other first byte, such as 0x09, or a missing or empty value leaves the type
				// null.
				if(data != null && data.length > 0) {
					if(data[0] == 0) {
						transaction.transactionType = "Payment";
					} else if(data[0] == 0x20) {
						transaction.transactionType = "Refund";
					} else {
						transaction.transactionType = null;
					}
				} else {
					next = flowSeed + 49;
					flowCounter = next % 128;
					parity = next % 2;
					transaction.transactionType = null;
				}


				// An inner-class instance, so the reader reaches this processor's channel and the
				// current result.
				transaction.emvReader = new CardReaderImpl();

				// preset six 0x99 bytes when the tag is missing
				if(params.get(Utils.shortToString((short) -8447)) == null) {
					params.put(Utils.shortToString((short) -8447), new byte[]{ (byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99});
				}

				// start transaction
				VACThinClient.getInstance().startTransaction(appContext, transaction, new TransactionListener(),
						toArrayMap(params));

				// get outcome
				String cvmTag = Utils.shortToString((short) -8445);
				byte[] cvmData;
				// The outcome is read from the transaction's fields as soon as startTransaction
				// returns.
				String cvm = transaction.cvm;
				// With a cvm value, the tag gets a one-byte TLV holding the mapped code; without
				// one, the tag is put with a null value, so the key is still present in resultTlv.
				if (cvm != null) {
					byte[] cvmCode = new byte[1];
					CvmResult cvmResult = cvmMap.get(cvm);
					int step = CvmResult.flowSeed + 99;
					int stepped = CvmResult.flowCounter = step % 128;
					int stepParity = step % 2;
					byte code = cvmResult.code;
					int after = stepped + 77;
					CvmResult.flowSeed = after % 128;
					int afterParity = after % 2;
					cvmCode[0] = code;
					cvmData = Utils.toTlv(cvmTag, cvmCode);
					next = flowCounter + 117;
					flowSeed = next % 128;
					parity = next % 2;
				} else {
					next = flowCounter + 87;
					flowSeed = next % 128;
					parity = next % 2;
					cvmData = null;
				}
				transaction.resultTlv.put(cvmTag, cvmData);
				// add TLV data to response
				String presetTag = Utils.shortToString((short) -8447);
				// Copies the tag's value from TagStore into the results; when the caller had not
				// set the tag, this is the six-byte default added above.
				transaction.resultTlv.put(presetTag, TagStore.getInstance()
						                                     .getTags()
						                                     .get(presetTag));

				next = TransactionResult.flowCounter + 77;
				TransactionResult.flowSeed = next % 128;
				parity = next % 2;
				// Each result tag goes to reservedData if its key is in reservedKeys and to
				// tlvData otherwise.
				for (Map.Entry<String, byte[]> entry : transaction.resultTlv.entrySet()) {
					next = TransactionResult.flowCounter + 87;
					TransactionResult.flowSeed = next % 128;
					parity = next % 2;
					if(!lastResult.reservedKeys.contains(entry.getKey()))
						lastResult.tlvData.put(entry.getKey(),entry.getValue());
					else
						lastResult.reservedData.put(entry.getKey(),entry.getValue());
				}

				next = TransactionResult.flowCounter + 121;
				TransactionResult.flowSeed = next % 128;
				if (next % 2 == 0) {
					throw new ArithmeticException();
				}
				String status = transaction.finalStatus;
				// A status text missing from statusMap reaches setStatus as null.
				lastResult.setStatus(statusMap.get(status));

			} catch (Exception ex) {
				// Replacing the result drops the commands and responses that the reader recorded
				// during the failed run.
				lastResult = TransactionResult.create();
				lastResult.setStatus(TransactionStatus.ABORTED);
				try {
					Object[] name = new Object[1];
					decodeName(name);
					// The no-argument method named by decodeName is invoked on the caught
					// exception.
					Throwable.class.getMethod((String) name[0], (Class[]) null).invoke(ex, (Object[]) null);
				} catch (Throwable e) {
					// The target's own exception surfaces when invoke wrapped it.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Reached both after a normal run and after a handled Exception.
			VACThinClient.getInstance().clearInternalData();
			return lastResult;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

	}

	/**
	 * Copies each entry into an ArrayMap under the same key; the byte arrays are put as the same
	 * objects, not duplicated.
	 */
	private static ArrayMap<Object, Object> toArrayMap(HashMap<String, byte[]> map) {
		ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
		Iterator iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			int next = flowSeed + 47;
			flowCounter = next % 128;
			int parity = next % 2;
			Map.Entry<String, byte[]> entry = (Map.Entry<String, byte[]>) iterator
					                                                              .next();
			arrayMap.put(entry.getKey(), entry.getValue());
		}
		int next = flowCounter + 93;
		flowSeed = next % 128;
		if (next % 2 == 0) {
			throw new NullPointerException();
		}
		return arrayMap;
	}

	/**
	 * Accessor that the inner reader uses for the processor's current channel; the value is null
	 * until runTransaction first sets it.
	 */
	static CardChannel channelOf(TransactionProcessor processor) {
		int seed = flowSeed;
		int next = seed + 41;
		flowCounter = next % 128;
		int parity = next % 2;
		CardChannel channel = processor.cardChannel;
		if (parity != 0) {
			throw new NullPointerException();
		}
		seed += 69;
		flowCounter = seed % 128;
		int seedParity = seed % 2;
		return channel;
	}

	/**
	 * Returns lastResult as runTransaction last set it, so recording goes to the result of the run
	 * in progress.
	 */
	static TransactionResult currentResult() {
		int seed = flowSeed;
		int next = seed + 11;
		flowCounter = next % 128;
		int parity = next % 2;
		TransactionResult result = lastResult;
		int following = seed + 101;
		flowCounter = following % 128;
		int followingParity = following % 2;
		return result;
	}

	/**
	 * Called from the static initializer; decodeName reads nameData starting at index 4, or at 5
	 * when it is null.
	 */
	static void initNameData() {
		nameData = new byte[]{};
		nameKey = 27;
	}

	// Rebuilds a method name from nameData and stores it in out[0]
	private static void decodeName(Object[] out) {
		// Fills 15 bytes: the first is 112 (98 if nameData is null), and each next one is the
		// previous minus nameData[index], with index advancing once per byte.
		byte[] data = nameData;
		byte[] chars = new byte[15];
		int value = 112;
		int index = 4;
		int pos;
		if (data == null) {
			pos = 0;
			value -= 14;
			index++;
		} else {
			pos = 0;
		}
		while (true) {
			chars[pos] = (byte) value;
			if (pos == 14) {
				// The String(byte[], int) constructor uses its int argument as the high byte of
				// each char, so with 0 every byte becomes one char.
				out[0] = new String(chars, 0);
				return;
			}
			pos++;
			value -= data[index];
			index++;
		}
	}

	/**
	 * The erased cast lets checked throwables leave callers that declare none.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Callback passed to startTransaction; none of its methods reads the transaction or stores
	 * data from it, and each only updates this class's counters.
	 */
	final class TransactionListener implements VACThinClient.TransactionCallback {
		private static int flowCounter;
		private static int flowSeed = 1;

		@Override
		public final void onProgress(int operation, Transaction transaction) {
			int next = flowCounter + 25;
			flowSeed = next % 128;
			if (next % 2 == 0) {
				throw new NullPointerException();
			}
		}

		@Override
		public final void onCVM(int cvm, Transaction transaction) {
			int next = flowSeed + 33;
			flowCounter = next % 128;
			int parity = next % 2;
		}

		@Override
		public final void onComplete(int status, Transaction transaction) {
			int next = flowSeed + 53;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				throw new NullPointerException();
			}
		}

		@Override
		public final void onFailure(int reason, Transaction transaction) {
			int next = flowSeed + 39;
			flowCounter = next % 128;
			int parity = next % 2;
		}
	}

	/**
	 * EmvReader given to the client. start and stop do no I/O, and both interface queries return
	 * 1. Presence checks and command exchanges go to the processor's current CardChannel.
	 */
	final class CardReaderImpl extends EmvReader {
		private static int flowSeed = 1;
		private static int flowCounter;

		@Override
		public final boolean start() {
			int counter = flowCounter;
			int next = counter + 69;
			flowSeed = next % 128;
			int parity = next % 2;
			int following = counter + 69;
			flowSeed = following % 128;
			if (following % 2 == 0) {
				throw new NullPointerException();
			}
			return true;
		}

		@Override
		public final void updateActivity(Activity activity) {
			int next = flowSeed + 39;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				throw new NullPointerException();
			}
		}

		@Override
		public final void stop() {
			int next = flowCounter + 97;
			flowSeed = next % 128;
			int parity = next % 2;
		}

		/**
		 * Asks the channel that runTransaction set; channelOf fetches it again on every call.
		 */
		@Override
		public final boolean isCardPresent() {
			int next = flowCounter + 7;
			flowSeed = next % 128;
			if (next % 2 == 0) {
				channelOf(TransactionProcessor.this).isCardPresent();
				throw new NullPointerException();
			}
			boolean cardPresent = channelOf(TransactionProcessor.this).isCardPresent();
			int following = flowSeed + 97;
			flowCounter = following % 128;
			int followingParity = following % 2;
			return cardPresent;
		}

		@Override
		public final int getInterfaceType() {
			int counter = flowCounter;
			int next = counter + 17;
			flowSeed = next % 128;
			int parity = next % 2;
			int following = counter + 59;
			flowSeed = following % 128;
			if (following % 2 == 0) {
				throw new ArithmeticException();
			}
			return 1;
		}

		@Override
		public final int getActiveInterface() {
			int next = flowCounter + 13;
			int seed = flowSeed = next % 128;
			int parity = next % 2;
			int following = seed + 53;
			flowCounter = following % 128;
			int followingParity = following % 2;
			return 1;
		}

		@Override
		public final byte[] sendAndReceive(byte[] data) throws Exception {
			int next = flowCounter + 73;
			flowSeed = next % 128;
			if (next % 2 == 0) {
				currentResult().recordCommand(data);
				byte[] returnData = channelOf(TransactionProcessor.this).transceive(data);
				currentResult().recordResponse(returnData);
				throw new NullPointerException();
			}
			currentResult().recordCommand(data);
			byte[] returnData = channelOf(TransactionProcessor.this).transceive(data);
			currentResult().recordResponse(returnData);
			int following = flowSeed + 91;
			flowCounter = following % 128;
			if (following % 2 != 0) {
				throw new NullPointerException();
			}
			return returnData;
		}

		@Override
		public final void sendCancel() {
			int next = flowSeed + 17;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				throw new NullPointerException();
			}
		}
	}
}
