/*
 * Lets implementers hand callers a map of values through one method.
 */
package app.registry;

import java.util.Map;

public interface MapProvider {
	/**
	 * Raw Map type: callers get untyped keys and values and must cast them.
	 */
	public Map getValues();
}
