/*
 * Adapts a Kotlin Function1 to java.util.function.Function by forwarding each apply call to a
 * static method named Connect, which is looked up by reflection on a class returned by
 * Resolver.resolveClass. The Method is found on the first call, stored in Resolver.methodCache
 * under a fixed key and reused after that. Exceptions from the target reach the caller as
 * themselves, unchecked.
 */
package com.s.adapters;

import android.view.View;
import android.view.ViewConfiguration;

import com.s.runtime.Resolver;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
   private final Function1 function;

   public FunctionAdapter(Function1  function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object t) {
      try {
         try {
            Function1 delegateFunction = this.function;
            Object[] params = new Object[]{delegateFunction, t};
            Map<Integer, Object> cache = Resolver.methodCache;
            Object  method;
            // On a cache miss the three resolveClass arguments are derived from platform calls;
            // for example makeMeasureSpec(0, 0) is 0, so classKey is 9936.
            if ((method = cache.get(1293109575))== null) {
               int classIndex = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
               int width = View.MeasureSpec.makeMeasureSpec(0, 0);
               int classKey = 9936 - width;
               int toHeight = ViewConfiguration.getScrollDefaultDelay();
               char get = (char) ((toHeight >> 16) + 17113);
               method =((Class) Resolver.resolveClass(classIndex, classKey, get)).getDeclaredMethod("Connect", Function1.class, Object.class);
               cache.put(1293109575, method);
            }
            // The wrapped function and the argument go in that order to match the (Function1,
            // Object) signature, and the receiver is null because the method is static.
            return ((Method) method).invoke(null, params);
         } catch (Throwable e) {
            // Method.invoke wraps a failure of the target in an exception whose cause is the
            // original, so unwrapping lets callers see the target's own exception; lookup errors
            // have no cause and pass through as they are.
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
    * Rethrows any Throwable without a throws clause: the cast to T is erased, so a checked
    * exception escapes apply, which cannot declare it. The return type only lets callers write
    * throw sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
