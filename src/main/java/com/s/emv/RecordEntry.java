/*
 * Holds one record's bytes, its record number and whether it takes part in offline data
 * authentication, and prints them as indented text. toString runs dump at indent 0 into a
 * StringWriter, and dump takes each prefix from indentation.
 */
package com.s.emv;

import com.s.loader.DynamicClasses;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;

public final class RecordEntry {
  private int record;
  public boolean offlineAuth;
  public byte[] data;

  public RecordEntry(byte[] data, int record, boolean offlineAuth) {
    this.data = data;
    this.record = record;
    this.offlineAuth = offlineAuth;
  }

  public final void dump(PrintWriter writer, int indent) {
    writer.println(indentation(indent) + "Record: " + record);
    // Detail lines sit two levels deeper than the record line, so indent 0 gives levels 0 and 2.
    String indentPlus2 = indentation(indent + 2);
    // data must be non-null here, since its length is printed.
    writer.println(indentPlus2 + "Length: " + data.length);
    writer.println(indentPlus2 + "Involved In Offline Data Authentication: " + offlineAuth);
  }

  // Builds the indentation prefix through a dynamically loaded class; the resolved method is cached.
  private static String indentation(int level) {
    try {
      Map<Integer, Object> methodCache = DynamicClasses.methodCache;
      Object method = methodCache.get(-998151441);
      if (method == null) {
        method = ((Class<?>) DynamicClasses.loadClass(23, 765, (char) 42727)).getMethod("As", int.class);
        methodCache.put(-998151441, method);
      }
      return (String) ((Method) method).invoke(null, level);
    } catch (Throwable e) {
      // Failures from a reflective invoke arrive wrapped, so the inner cause is rethrown when
      // present.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw rethrow(cause);
      }
      throw rethrow(e);
    }
  }

  @Override
  public final String toString() {
    StringWriter stringWriter = new StringWriter();
    dump(new PrintWriter(stringWriter), 0);
    return stringWriter.toString();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable escape undeclared; the return type only lets
    // callers write throw.
    throw (T) thrown;
  }
}
