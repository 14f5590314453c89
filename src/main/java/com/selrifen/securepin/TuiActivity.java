/*
 * Implements a PIN-entry Activity whose lifecycle callbacks, touch queueing, display checks and
 * TUI show/hide logic live in the native "securepin_" library, with Java code for setup, an
 * integrity check and name decoding. The static initializer fills the byte and char tables and
 * then loads the library. Construction and TouchEvent creation are split between a native call
 * that builds a state array and a native call that applies it to the new object. attachBaseContext
 * reuses or recomputes a stored checksum array and raises a ChecksumMismatch report when the two
 * checksums differ. The decodeString helpers turn seeds and the static tables into class, field
 * and method names for reflection, and the resolved Method objects are kept in
 * ClassCache.methodCache under integer keys.
 */
package com.selrifen.securepin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsetsController;
import android.widget.ExpandableListView;

import com.guard.reflect.ClassCache;
import com.guard.report.ChecksumMismatch;
import com.guard.report.TamperReport;
import com.guard.util.LoopCounter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import securepin_.Loader;

@SuppressWarnings("deprecation")
public class TuiActivity extends Activity {

	private TuiView tuiview;

	/**
	 * Second half of the two-step construction: takes the new instance and the array returned by
	 * $securepin_$B2000a022.
	 */
	private static native void $securepin_$E2000a022(Object instance, Object state);

	static {
		// The tables and seeds are set before the library is loaded and before $securepin_$COI
		// runs, so the decode helpers and any native code run during class setup find them in
		// place.
		initStringC();
		initStringB();
		initStringA();
		initStringD();
		initCharData();
		System.loadLibrary("securepin_");
		// Each class in these files passes its own integer to Loader.l right after loading the
		// library.
		Loader.l(-1346595540);
		$securepin_$COI();
	}

	private TouchEvent lastEvent;
	private Bitmap bitmap;
	private List<TouchEvent> eventQueue;
	private DisplayManager displayManager;
	private DisplayManager.DisplayListener displayListener;

	/**
	 * stringDataA is the table read by decodeStringA, and attachBaseContext takes key bytes from
	 * it at indices 10, 13 and 15, so it must be at least 16 long when that method runs.
	 */
	static void initStringA() {
		stringDataA = new byte[]{};
		stringSeedA = 180 - 2;
	}

	/**
	 * stringDataB is read by decodeStringD and, at index 9, by the tamper-report branch of
	 * attachBaseContext.
	 */
	static void initStringB() {
		stringDataB = new byte[]{};
		stringSeedB = 182 + 10;
	}

	/**
	 * stringDataC is the table that decodeStringE subtracts from.
	 */
	static void initStringC() {
		stringDataC = new byte[]{};
		stringSeedC = 247 - 28;
	}

	/**
	 * stringDataD is read by decodeStringC, and attachBaseContext uses its byte at index 16 as a
	 * seed.
	 */
	static void initStringD() {
		stringDataD = new byte[]{};
		connectSeed = 98;
	}

	/**
	 * buildChars supplies one encoded char per output character in decodeStringB, and dashboardKey
	 * is passed unchanged to the per-character decoder on every step.
	 */
	static void initCharData() {
		buildChars = new char[]{};
		dashboardKey = 6575509370181530721L;
	}

	private static native Object[] $securepin_$B2000a022();

	/**
	 * Android creates activities through this public no-argument constructor, which gets the
	 * native state and then chains to the private one.
	 */
	public TuiActivity() {
		this($securepin_$B2000a022());
	}

	// The native state is fetched before the Activity constructor runs
	private TuiActivity(Object[] state) {
		super();
		// Runs after super() returns, so native code receives an instance whose Activity base is
		// already built.
		$securepin_$E2000a022(this, state);
	}

	/**
	 * A touch record whose constructor and equality checks are native, using the same
	 * build-then-apply pattern as the activity.
	 */
	static class TouchEvent {
		public int type;
		public int x;
		public int y;
		public int millis;
		public int seconds;

		static {
			// Loads the library again because this nested class may be initialized on its own; a
			// repeated loadLibrary call for the same name in the same class loader is ignored.
			System.loadLibrary("securepin_");
			Loader.l(1963751339);
		}

		private static native Object[] $securepin_$B6a37b482(int type, int x, int y, long time);

		private static native void $securepin_$E6a37b482(Object instance, Object state);

		public TouchEvent(int inType, int inX, int inY, long inTime) {
			// The four constructor arguments go to native code, and the array it returns is
			// applied to this instance in the second call.
			Object[] state = $securepin_$B6a37b482(inType, inX, inY, inTime);
			$securepin_$E6a37b482(this, state);
		}

		@Override
		public native boolean equals(Object obj);

		public native boolean equals(TouchEvent other);
	}

	// Queue a touch event, to be read out later using the getTouch method
	native void queueEvent(int type, int x, int y, long time);

	public static native void enable(Context context);

	public static native TouchEvent getTouch(boolean discardPreviousTouches,
			int timeoutms);

	private native TouchEvent getTouchEvent(boolean discardPreviousTouches,
			int timeoutms);

	/*
	 * Activity events
	 */
	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void signalDisplayCheck(boolean shouldEnable);

	private static int DISPLAY_COUNT;
	private static Point displaySize;
	private static String LOG_TAG;
	private static int TEE_SUCCESS;
	/**
	 * volatile makes a write to this reference from one thread visible to reads on other threads
	 * without extra locking.
	 */
	private static volatile TuiActivity activeInstance;
	private static Object lock;
	private static int[] mAnimations;
	private static WeakReference<Context> mContext;
	private static byte[] stringDataA;
	private static byte[] stringDataB;
	private static byte[] stringDataC;
	private static byte[] stringDataD;
	private static int stringSeedA;
	private static int stringSeedB;
	private static int stringSeedC;
	private static long dashboardKey;
	private static char[] buildChars;
	private static int connectSeed;

	private native boolean onStartDisplayDetectionCheck(int displayCount);

	private native int getPhysicalDisplaysCount();

	@Override
	public native void onPause();

	@Override
	public native void onStop();

	@Override
	public native void onResume();

	@Override
	public native void onWindowFocusChanged(boolean hasFocus);

	@Override
	public native void onDestroy();

	private static native void $securepin_$COI();

	private static native void f67575542a88ae2e5127290745d8c810();

	@Override
	public void attachBaseContext(Context context) {
		try {
			// The base context is attached first, so the activity handed to the checksum method
			// below already has its context.
			super.attachBaseContext(context);
			Object[] checksums;
			// The block ends in one of two ways. break cached skips recomputation and goes
			// straight to the comparison with the stored array. break recompute falls through to
			// computing new checksums and storing them together with a new timestamp.
			cached: {
				byte[] data;
				recompute: {
					try {
						// Each of the three arguments to ClassCache.resolveClass is a constant
						// adjusted by the result of a platform call.
						int timestampClassId = KeyEvent.getDeadChar(0, 0) + 15;
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						Class timestampHolder = (Class) ClassCache.resolveClass(timestampClassId,
								(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 935,
								(char) (ViewConfiguration.getScrollBarSize() >> 8));
						data = stringDataA;
						byte timestampKey = data[10];
						byte timestampIndex = (byte) -data[13];
						Object[] timestampFieldName = new Object[1];
						decodeStringA((byte) timestampKey, timestampIndex, (byte) timestampKey, timestampFieldName);
						long timestamp = timestampHolder.getField((String) timestampFieldName[0]).getLong(null);
						// A stored timestamp of -1 means nothing usable is stored, so the
						// checksums are computed again.
						if (timestamp == -1L) {
							break recompute;
						}
						// These are the key, length and start offset that decodeStringB uses to
						// build the clock class name.
						char clockKey = (char) (32180 - Drawable.resolveOpacity(0, 0));
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						int clockLength = 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
						int clockOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
						Object[] clockClassName = new Object[1];
						decodeStringB(clockKey, clockLength, clockOffset, clockClassName);
						Class<?> clockClass = Class.forName((String) clockClassName[0]);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						char clockMethodKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22127);
						int clockMethodLength = TextUtils.getOffsetBefore("", 0) + 15;
						int clockMethodOffset = 22 - KeyEvent.normalizeMetaState(0);
						Object[] clockMethodName = new Object[1];
						decodeStringB(clockMethodKey, clockMethodLength, clockMethodOffset, clockMethodName);
						// The stored value is stale once the clock has moved more than 1893 units
						// past it. With a stored value of 10000 and a clock of 12000, 11893 <
						// 12000 and a recompute follows. With a clock of 11000 the stored array is
						// reused.
						if (timestamp + 1893L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
							break recompute;
						}
					} catch (Exception e) {
						Throwable failure;
						try {
							failure = (Throwable) RuntimeException.class.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
						} catch (Throwable inner) {
							Throwable cause = inner.getCause();
							if (cause != null) {
								throw cause;
							}
							throw inner;
						}
						throw failure;
					}
					// The stored checksums are still recent enough to be reused
					Class cachedHolder = (Class) ClassCache.resolveClass(ExpandableListView.getPackedPositionType(0L) + 15,
							936 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (Color.rgb(0, 0, 0) + 16777216));
					byte cachedKey = (byte) data[10];
					Object[] cachedFieldName = new Object[1];
					// The arguments 3, data[10] and data[10] | 7 match the decode used when the
					// array is stored, so the same field name is read back.
					decodeStringA((byte) 3, cachedKey, (byte) (cachedKey | 7), cachedFieldName);
					checksums = (Object[]) cachedHolder.getField((String) cachedFieldName[0]).get(null);
					break cached;
				}
				int checksum;
				// Gets the checksum by decoding a class name and a method name from stringDataD,
				// then calling that static method with this activity as its single Object
				// argument; it must return an Integer.
				try {
					Object[] args = {this};
					byte[] classData = stringDataD;
					byte classLength = (byte) (classData[16] + 1);
					byte classIndex = (byte) classLength;
					Object[] checksumClassName = new Object[1];
					decodeStringC(classLength, classIndex, (byte) classIndex, checksumClassName);
					Class<?> checksumClass = Class.forName((String) checksumClassName[0]);
					byte methodSeed = classData[16];
					byte methodIndex = (byte) -methodSeed;
					Object[] checksumMethodName = new Object[1];
					decodeStringC((byte) (methodSeed + 1), methodIndex, (byte) methodIndex, checksumMethodName);
					checksum = ((Integer) checksumClass.getMethod((String) checksumMethodName[0], Object.class).invoke(null, args)).intValue();
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Passes the checksum and 0 to a static (int, int) method whose Object[] result
				// becomes the checksum array; the Method is looked up once and reused from the
				// cache under key 1286306493.
				try {
					Object[] args = new Object[2];
					args[1] = 0;
					args[0] = checksum;
					Map<Integer, Object> methodCache = ClassCache.methodCache;
					Object method = methodCache.get(1286306493);
					if (method == null) {
						Class verifier = (Class) ClassCache.resolveClass(15 - TextUtils.getCapsMode("", 0, 0),
								936 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
								(char) (ViewConfiguration.getWindowTouchSlop() >> 8));
						byte verifyOffset = (byte) -data[15];
						byte verifyIndex = (byte) (verifyOffset + 3);
						Object[] verifyMethodName = new Object[1];
						decodeStringA(verifyOffset, verifyIndex, (byte) (verifyIndex - 1), verifyMethodName);
						String name = (String) verifyMethodName[0];
						Class[] parameterTypes = new Class[2];
						parameterTypes[1] = parameterTypes[0] = int.class;
						method = verifier.getMethod(name, parameterTypes);
						methodCache.put(1286306493, method);
					}
					checksums = (Object[]) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Class checksumHolder = (Class) ClassCache.resolveClass(15 - ExpandableListView.getPackedPositionGroup(0L),
						Drawable.resolveOpacity(0, 0) + 936, (char) (48 - AndroidCharacter.getMirror('0')));
				byte checksumKey = (byte) data[10];
				Object[] checksumFieldName = new Object[1];
				decodeStringA((byte) 3, checksumKey, (byte) (checksumKey | 7), checksumFieldName);
				// Stores the new array, then reads the clock and stores its value as the
				// timestamp, so a call within the next 1893 units takes the cached path.
				checksumHolder.getField((String) checksumFieldName[0]).set(null, checksums);
				long now;
				try {
					float maxVolume = AudioTrack.getMaxVolume();
					char clockKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 32179);
					int clockLength = 22 - ExpandableListView.getPackedPositionType(0L);
					int clockOffset = TextUtils.getOffsetBefore("", 0);
					Object[] clockClassName = new Object[1];
					decodeStringB(clockKey, clockLength, clockOffset, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					char clockMethodKey = (char) (22127 - TextUtils.indexOf("", '0', 0, 0));
					int clockMethodLength = 14 - (byte) KeyEvent.getModifierMetaStateMask();
					int clockMethodOffset = 22 - (ViewConfiguration.getJumpTapTimeout() >> 16);
					Object[] clockMethodName = new Object[1];
					decodeStringB(clockMethodKey, clockMethodLength, clockMethodOffset, clockMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
				} catch (Exception e) {
					Throwable failure;
					try {
						failure = (Throwable) RuntimeException.class.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					throw failure;
				}
				// Boxed so Field.set can write it into the static long field read earlier with
				// getLong.
				Long timestamp = now;
				int timestampClassId = TextUtils.getTrimmedLength("") + 15;
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				Class timestampHolder = (Class) ClassCache.resolveClass(timestampClassId,
						(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 935,
						(char) (KeyEvent.getMaxKeyCode() >> 16));
				// Same decode arguments as the timestamp read at the top of the block, so the
				// value goes to the field that the freshness test reads.
				byte timestampKey = data[10];
				byte timestampIndex = (byte) -data[13];
				Object[] timestampFieldName = new Object[1];
				decodeStringA((byte) timestampKey, timestampIndex, (byte) timestampKey, timestampFieldName);
				timestampHolder.getField((String) timestampFieldName[0]).set(null, timestamp);
			}
			// Array layout as used here: index 0 holds an int[] whose first element is the actual
			// checksum, index 1 holds an int[] with the expected one, and indices 2 to 8 hold
			// Strings.
			int expected = ((int[]) checksums[1])[0];
			int actual = ((int[]) checksums[0])[0];
			if (actual != expected) {
				List details = new ArrayList<>();
				details.add((String) checksums[2]);
				details.add((String) checksums[3]);
				details.add((String) checksums[4]);
				details.add((String) checksums[5]);
				details.add((String) checksums[6]);
				details.add((String) checksums[7]);
				details.add((String) checksums[8]);
				// The mismatch is wrapped in a ChecksumMismatch and passed to a static method
				// taking a TamperReport, cached under key -734387771.
				ChecksumMismatch report = new ChecksumMismatch(actual, expected);
				try {
					Object[] args = {report};
					Map<Integer, Object> methodCache = ClassCache.methodCache;
					Object method = methodCache.get(-734387771);
					if (method == null) {
						Class reporter = (Class) ClassCache.resolveClass(18 - (android.os.Process.myTid() >> 22), Color.green(0) + 7410,
								(char) (KeyEvent.getDeadChar(0, 0) + 58283));
						byte reportSeed = stringDataB[9];
						byte reportOffset = (byte) reportSeed;
						Object[] reportMethodName = new Object[1];
						decodeStringD(reportOffset, (byte) (reportOffset - 1), (byte) reportSeed, reportMethodName);
						method = reporter.getMethod((String) reportMethodName[0], TamperReport.class);
						methodCache.put(-734387771, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// throw null raises a NullPointerException, which the outer catch rethrows, so
				// attachBaseContext fails after the report is sent.
				throw null;
			}
		} catch (Throwable thrown) {
			// rethrow lets checked throwables leave a method that declares none; because it always
			// throws, the throw here only satisfies the compiler.
			throw rethrow(thrown);
		}
	}

	@Override
	public Context getApplicationContext() {
		return super.getApplicationContext();
	}

	@Override
	public Context getBaseContext() {
		return super.getBaseContext();
	}

	@Override
	public Resources getResources() {
		return super.getResources();
	}

	/*
	 * Set Animation to use when opening or closing the TUI following the order:
	 * openEnter, openExit, closeEnter, closeExit
	 */
	public static native void setAnimations(int openEnter, int openExit, int closeEnter, int closeExit);

	// Check that the Accessibility API are not in use
	private static native boolean securityCheckAccessibility(Context context);

	// Check that Developer mode is disabled
	private static native boolean securityCheckDeveloperMode(Context context);

	// Ensure that touch events are not being captured using Accessibility
	private static native boolean securityCheckAccessibilityEnabled(Context context);

	/*
	 * Perform security checks enabled when activating the TUI
	 */
	public static native boolean securityCheck(Context context);

	/*
	 * Ensure that FLAG_SECURE is enabled for the current activity to raise
	 * protection against malware accessing the device frame buffer.
	 */
	public static native boolean securityCheckFlagSecure(Activity activity);

	/*
	 * Check security settings and show the TUI if the security requirements are
	 * met
	 */
	public static native int showTUI();

	/*
	 * Hide the TUI if visible.
	 */
	public static native void hideTUI();

	/*
	 * Update the TUI if already visible
	 */
	public static native int refreshUI();

	public static native int setViewRotation(boolean visible);

	// Get the resolution of the device in PIXELS
	public static native Point getAndroidResolution();

	public static native Bitmap getBitmap();

	/**
	 * getActivityFromContext: Returns an Activity inferred from the supplied
	 * context object
	 */
	private static native Activity getActivityFromContext(Context context)
	;

	public native void hideVirtualButtons()
	;

	private native void hideVirtualButtonsWhenVisible()
	;

	final native void lmb$hideVirtualButtonsWhenVisible$0(
			WindowInsetsController controller, int typeMask)
	;

	/**
	 * Returns an insets listener that captures the activity and forwards each controller and type
	 * mask to its native handler.
	 */
	private static WindowInsetsController.OnControllableInsetsChangedListener $securepin_$C55235804(TuiActivity activity) {
		return (controller, typeMask) -> activity.lmb$hideVirtualButtonsWhenVisible$0(controller, typeMask);
	}

	static native Bitmap access$000(TuiActivity activity);

	static native TuiView access$100(TuiActivity activity);

	static native void access$200(TuiActivity activity, boolean value);

	// Decodes an obfuscated string from stringDataA into out[0]
	private static void decodeStringA(short offset, short index, int length, Object[] out) {
		// Builds a byte array of length + 2. The first byte is offset + 65, and each later byte
		// adds the next table entry plus 18, reading from 9 - index onward. With length 3, five
		// bytes are produced from four table reads at positions 9 - index through 12 - index.
		byte[] data = stringDataA;
		int value = offset + 65;
		int position = 9 - index;
		byte[] result = new byte[length + 2];
		int last = length + 1;
		int count;
		// With a null table the start value and position are moved, but the first table read still
		// throws unless length is -1.
		if (data == null) {
			value = last + position + 18;
			position++;
			count = 0;
		} else {
			count = 0;
		}
		while (true) {
			// Only the low 8 bits of the running int are kept for each byte, so the sum may grow
			// without overflow concerns.
			result[count] = (byte) value;
			int next = count + 1;
			if (count == last) {
				// The hibyte-0 String constructor maps each byte, taken as 0 to 255, to one char.
				out[0] = new String(result, 0);
				return;
			}
			byte delta = data[position];
			position++;
			count = next;
			value = value + delta + 18;
		}
	}

	// Decodes an obfuscated string from buildChars into out[0] using reflective helpers
	private static void decodeStringB(char key, int length, int offset, Object[] out) {
		// Each output character comes from two cached static calls. The first turns
		// buildChars[offset + i] into a long. The second combines that long with i, dashboardKey
		// and key. With length 15 and offset 22, entries 22 through 36 are read.
		try {
			LoopCounter counter = new LoopCounter();
			long[] values = new long[length];
			counter.value = 0;
			while (true) {
				int index = counter.value;
				if (index < length) {
					char encoded = buildChars[offset + index];
					Map<Integer, Object> methodCache;
					long mixed;
					try {
						Object[] args = {(int) encoded};
						methodCache = ClassCache.methodCache;
						Object method = methodCache.get(-353221306);
						if (method == null) {
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							method = ((Class) ClassCache.resolveClass(28
									- (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
									(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21679,
									(char) (View.getDefaultSize(0, 0) + 21640))).getMethod("", int.class);
							methodCache.put(-353221306, method);
						}
						// The first lookup resolves and caches the Method under -353221306; after
						// that every character reuses it.
						mixed = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					long position = counter.value;
					long charKey = dashboardKey;
					long decoded;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = charKey;
						args[1] = position;
						args[0] = mixed;
						Object method = methodCache.get(1379435325);
						if (method == null) {
							Class decoder = (Class) ClassCache.resolveClass(20 - View.MeasureSpec.makeMeasureSpec(0, 0),
									View.getDefaultSize(0, 0) + 22557, (char) (-1 - TextUtils.indexOf("", '0')));
							Class[] parameterTypes = new Class[4];
							Class<Long> longType = long.class;
							parameterTypes[0] = longType;
							parameterTypes[1] = longType;
							parameterTypes[2] = longType;
							parameterTypes[3] = int.class;
							method = decoder.getMethod("", parameterTypes);
							methodCache.put(1379435325, method);
						}
						decoded = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					values[index] = decoded;
					try {
						Object[] args = {counter, counter};
						Object method = methodCache.get(-660291757);
						if (method == null) {
							int classId = TextUtils.lastIndexOf("", '0', 0) + 23;
							long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
							long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
							Class incrementer = (Class) ClassCache.resolveClass(classId,
									971 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
									(char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
							byte zero = (byte) 0;
							byte zeroCopy = (byte) zero;
							Object[] methodName = new Object[1];
							// With all three arguments 0, decodeStringE builds a one-byte name
							// without reading its table.
							decodeStringE(zero, zeroCopy, (byte) zeroCopy, methodName);
							method = incrementer.getMethod((String) methodName[0], Object.class, Object.class);
							methodCache.put(-660291757, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				char[] chars = new char[length];
				counter.value = 0;
				while (true) {
					int position = counter.value;
					if (position < length) {
						// Narrowing to char keeps the low 16 bits of each decoded long.
						chars[position] = (char) (int) values[position];
						try {
							Object[] args = {counter, counter};
							Map<Integer, Object> methodCache = ClassCache.methodCache;
							Object method = methodCache.get(-660291757);
							if (method == null) {
								Class incrementer = (Class) ClassCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
										972 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
										(char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
								byte zero = (byte) 0;
								byte zeroCopy = (byte) zero;
								Object[] methodName = new Object[1];
								decodeStringE(zero, zeroCopy, (byte) zeroCopy, methodName);
								method = incrementer.getMethod((String) methodName[0], Object.class, Object.class);
								methodCache.put(-660291757, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
					out[0] = new String(chars);
					return;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Decodes an obfuscated string from stringDataD into out[0]
	private static void decodeStringC(short length, short index, byte offset, Object[] out) {
		// Produces 2 * length + 16 bytes. The start is 106 - offset, and each step adds the table
		// entry plus 2, reading from index * 15 + 4. With length 2 and index 1, 20 bytes come from
		// 19 reads starting at position 19.
		int value = 106 - offset;
		byte[] data = stringDataD;
		int doubled = length * 2;
		int position = index * 15 + 4;
		byte[] result = new byte[doubled + 16];
		int last = doubled + 15;
		int count;
		if (data == null) {
			count = 0;
			value = position++ + last + 2;
		} else {
			count = 0;
		}
		while (true) {
			result[count] = (byte) value;
			if (count == last) {
				out[0] = new String(result, 0);
				return;
			}
			count++;
			byte delta = data[position];
			position++;
			value = value + delta + 2;
		}
	}

	// Decodes an obfuscated string from stringDataB into out[0]
	private static void decodeStringD(byte offset, short index, short length, Object[] out) {
		// Produces 7 - 2 * length bytes, so length above 3 gives a negative array size. The start
		// is 67 - 2 * offset, and each step subtracts the table entry and adds 17. The position is
		// advanced before each read, so reads start at index + 5.
		int position = index + 4;
		int value = 67 - offset * 2;
		int doubled = length * 2;
		byte[] data = stringDataB;
		byte[] result = new byte[7 - doubled];
		int last = 6 - doubled;
		int count;
		if (data == null) {
			value = value + -position + 17;
			count = 0;
		} else {
			count = 0;
		}
		while (true) {
			result[count] = (byte) value;
			position++;
			if (count == last) {
				out[0] = new String(result, 0);
				return;
			}
			count++;
			value = value + -data[position] + 17;
		}
	}

	// Decodes an obfuscated string from stringDataC into out[0]
	private static void decodeStringE(short offset, int index, short length, Object[] out) {
		// Produces 1 - 4 * length bytes, starting from offset * 4 + 108 and subtracting one table
		// entry per step from position 4 - 4 * index onward. With length 0, only the start value
		// is written and the table is never read.
		int scaled = length * 4;
		int value = offset * 4 + 108;
		int position = 3 - index * 4;
		byte[] data = stringDataC;
		byte[] result = new byte[1 - scaled];
		int last = 0 - scaled;
		int count = -1;
		if (data == null) {
			value += -position;
			count = -1;
		}
		while (true) {
			count++;
			result[count] = (byte) value;
			position++;
			if (count == last) {
				out[0] = new String(result, 0);
				return;
			}
			value += -data[position];
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the original throwable leaves unchanged without a
		// throws clause in callers.
		throw (T) thrown;
	}
}
