/*
 * Growable char buffer that writes JSON text: plain text, single chars, longs, and quoted strings
 * with escaping. The array is taken from the shared CharArrayPool at construction, and each write
 * appends at size after making room through reserve. toString copies the first size chars, and
 * release returns the current array to the pool.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.CharArrayPool;
import kotlinx.serialization.json.internal.InternalJsonWriter;
import kotlinx.serialization.json.internal.StringOpsKt;

import org.jetbrains.annotations.NotNull;

public final class JsonBuffer implements InternalJsonWriter {
   public int size;
   public char[] buffer;

   @Override
   public void writeChar(char v) {
      this.ensureCapacity(1);
      char[] buffer = this.buffer;
      int pos = size++;
      buffer[pos] = v;
   }

   @Override
   public void writeQuoted(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      // Room for the text plus both quotes; escaping may need more, which writeEscaped reserves as
      // it goes.
      this.ensureCapacity(text.length() + 2);
      char[] buffer = this.buffer;
      int p = this.size++;
      buffer[p] = '"';
      int bufStart = this.size;
      int textLength = text.length();
      // The whole text is copied first, on the chance that nothing needs escaping; size still
      // points just after the opening quote.
      text.getChars(0, textLength, buffer, bufStart);
      int end = bufStart + textLength;

      // Switch to the escaping writer at the first character that needs it
      for(int i = bufStart; i < end; ++i) {
         char c = buffer[i];
         // Chars at or beyond the marker table's length never need escaping. For a 5-char text
         // whose third char needs it, i - bufStart is 2, so writeEscaped resumes at source index 2
         // and buffer slot i, keeping the two clean chars already copied.
         if (c < StringOpsKt.getESCAPE_MARKERS().length && StringOpsKt.getESCAPE_MARKERS()[c] != 0) {
            this.writeEscaped(i - bufStart, i, text);
            return;
         }
      }

      // No escapes were found: close the quote right after the copied text and move size past it.
      buffer[end] = '"';
      this.size = end + 1;
   }

   @Override
   public void write(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      int textLength = text.length();
      if (textLength != 0) {
         this.ensureCapacity(textLength);
         char[] chars = this.buffer;
         int size = this.size;
         text.getChars(0, text.length(), chars, size);
         this.size += textLength;
      }
   }

   /**
    * start is the source index and end is the buffer slot to resume from; the rest of source is
    * rewritten from there over the earlier copy, and a closing quote is appended.
    */
   public final void writeEscaped(int start, int end, String source) {
      int i = start;
      int r = end;
      int to = source.length();

      while(i < to) {
         // Two slots are reserved per char, enough for a plain char or a backslash pair; s equals
         // r because reserve returns its first argument.
         int s = this.reserve(r, 2);
         char c = source.charAt(i);
         char[] chars;
         if (c < StringOpsKt.getESCAPE_MARKERS().length) {
            byte escape = StringOpsKt.getESCAPE_MARKERS()[c];
            if (escape != 0) {
               // Marker 1 means a whole replacement string from ESCAPE_STRINGS is written; any
               // other non-zero marker is itself the char written after a backslash.
               if (escape == 1) {
                  String replacement = StringOpsKt.getESCAPE_STRINGS()[c];
                  Intrinsics.checkNotNull(replacement);
                  int from = this.reserve(s, replacement.length());
                  char[] target = this.buffer;
                  replacement.getChars(0, replacement.length(), target, from);
                  r = from + replacement.length();
                  this.size = r;
               } else {
                  chars = this.buffer;
                  chars[s] = '\\';
                  chars[s + 1] = (char)escape;
                  r = s + 2;
                  this.size = r;
               }
            } else {
               chars = this.buffer;
               // Plain chars only advance r; size catches up in the escape branches and at the
               // end.
               r = s + 1;
               chars[s] = (char)c;
            }
         } else {
            chars = this.buffer;
            r = s + 1;
            chars[s] = (char)c;
         }
         ++i;
      }

      // The closing quote goes after the last written char, and size ends one past it.
      r = this.reserve(r, 1);
      this.buffer[r] = '"';
      this.size = r + 1;
   }

   @Override
   public void writeLong(long v) {
      // Written in decimal; for example, -42 becomes the three chars -42.
      this.write(String.valueOf(v));
   }

   public final void ensureCapacity(int len) {
      this.reserve(this.size, len);
   }

   /**
    * Grows the array when at + len reaches its length, to the larger of at + len and twice at, and
    * returns at unchanged. For example, with length 16, at 10 and len 8, required is 18 and the
    * new length is max(18, 20) = 20.
    */
   public final int reserve(int at, int len) {
      int required = at + len;
      char[] buffer = this.buffer;
      if (buffer.length <= required) {
         int newSize = Math.max(required, at * 2);
         char[] copy = Arrays.copyOf(buffer, newSize);
         Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
         this.buffer = copy;
      }

      return at;
   }

   public void release() {
      // Hands back the current array, which may be a grown copy made by reserve rather than the
      // one first taken.
      CharArrayPool.INSTANCE.release(buffer);
   }

   @NotNull
   @Override
   public String toString() {
      return new String(this.buffer, 0, this.size);
   }

   public JsonBuffer() {
      this.buffer = CharArrayPool.INSTANCE.take();
   }
}
