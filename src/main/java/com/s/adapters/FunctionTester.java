/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by calling, through reflection, a
 * static method named Billing on a class returned by Resolver.resolveClass. The Method is found
 * once, kept in Resolver.methodCache under its own fixed key and reused on later calls. The
 * method's Boolean result is returned, and exceptions from the target are unwrapped and rethrown
 * unchecked.
 */
package com.s.adapters;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;

import com.s.runtime.Resolver;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionTester implements Predicate {
   private final Function1 delegate;

   public FunctionTester(Function1  delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean test(Object t) {
      try {
         Function1  function = this.delegate;
         try {
            Object[] params = new Object[]{function, t};
            Map<Integer, Object> cache = Resolver.methodCache;

            Object method;
            if ((method = cache.get(-1113687016)) == null) {
               // Converting 0 quarter-seconds gives 0.0, so the sign term is 0 and classIndex is
               // 19.
               double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
               int classIndex = (decDegrees > 0.0D ? 1 : decDegrees == 0.0D ? 0 : -1) + 19;
               // indexOf finds nothing in an empty string and returns -1, so classKey is 9936.
               int classKey = TextUtils.indexOf("", '0') + 9937;
               int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
               char ch = (char) (17112 - bitsPerPixel);
               method = ((Class) Resolver.resolveClass(classIndex, classKey, ch)).getDeclaredMethod("Billing", Function1.class, Object.class);
               cache.put(-1113687016, method);
            }
            // Unboxing happens on return; a null result from the target would throw
            // NullPointerException.
            return (Boolean) ((Method) method).invoke((Object) null, params);
         } catch (Throwable e) {
            // A wrapped target exception is unwrapped to its cause; anything without a cause is
            // rethrown as it is.
            if (e.getCause() == null) {
               throw sneakyThrow(e);
            } else {
               throw e.getCause();
            }
         }
      } catch (Throwable undeclaredThrowable) {
         throw sneakyThrow(undeclaredThrowable);
      }
   }

   /**
    * Erasure makes the cast to T a no-op, so checked throwables leave test undeclared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
