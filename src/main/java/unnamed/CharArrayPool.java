package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps released char arrays for reuse, up to 2M chars in total; take gives a pooled array or a
 * new one of 128 chars.
 */
public final class CharArrayPool {
   public static final CharArrayPool INSTANCE = new CharArrayPool();
   private static final int MAX_CHARS_IN_POOL = 2 * 1024 * 1024;

   private final ArrayDeque<char[]> arrays = new ArrayDeque<>();
   private int charsTotal;

   private CharArrayPool() {
   }

   public synchronized char[] take() {
      char[] array = arrays.pollLast();
      if (array == null) {
         return new char[128];
      }
      charsTotal -= array.length;
      return array;
   }

   public synchronized void release(char[] array) {
      if (charsTotal + array.length >= MAX_CHARS_IN_POOL) {
         return;
      }
      charsTotal += array.length;
      arrays.addLast(array);
   }
}
