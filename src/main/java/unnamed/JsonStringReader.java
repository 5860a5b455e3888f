/*
 * JSON reader over a string held in memory, moving the position field inherited from JsonReader
 * through the text. A position of -1 marks the reader as finished, and the whitespace and token
 * scanners check for it first. readString slices quoted text directly unless it meets a backslash.
 * nextTokenType consumes and classifies one char at a time. matchName peeks ahead for a key and
 * its value, then restores the position.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.internal.AbstractJsonLexerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonStringReader extends JsonReader {
   @NotNull
   public final String source;

   public JsonStringReader(@NotNull String source) {
      super();
      Intrinsics.checkNotNullParameter(source, "source");
      this.source = source;
   }

   @Override
   public int checkIndex(int index) {
      // Maps an index past the end to -1 and leaves any other index as is; for a 10-char source,
      // 10 gives -1 and 9 gives 9.
      return index >= this.getSource().length() ? -1 : index;
   }

   @Override
   public int skipWhitespace() {
      int i = this.position;
      if (i == -1) {
         return i;
      } else {
         while (i < this.getSource().length()) {
            char c = this.getSource().charAt(i);
            // Only space, newline, carriage return and tab count as whitespace.
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
               break;
            }
            ++i;
         }

         // Position ends on the first non-whitespace char, or at the source length when only
         // whitespace is left.
         this.position = i;
         return i;
      }
   }

   @Override
   public boolean tryConsumeComma() {
      int saved = this.skipWhitespace();
      // At the end, or with position -1, there is no comma to consume.
      if (saved != this.getSource().length() && saved != -1) {
         if (this.getSource().charAt(saved) == ',') {
            // Moves just past the comma; whitespace after it is left for the next read.
            ++this.position;
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @NotNull
   @Override
   public String getSource() {
      return this.source;
   }

   @Override
   public boolean hasValue() {
      int i = this.position;
      if (i == -1) {
         return false;
      } else {
         char c;
         while (true) {
            if (i >= this.getSource().length()) {
               // Leaves the position at the end, so later reads find nothing left.
               this.position = i;
               return false;
            }

            c = this.getSource().charAt(i);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
               break;
            }

            ++i;
         }

         this.position = i;
         // Position stays on the found char without consuming it; isValueStart decides whether
         // that char can begin a value.
         return this.isValueStart(c);
      }
   }

   @NotNull
   @Override
   public String readString() {
      // Consumes leading whitespace and the opening quote, so position then points at the first
      // content char.
      this.expect('"');
      int start = this.position;
      int end = StringsKt.indexOf(this.getSource(), '"', start, false);
      if (end == -1) {
         // There is no closing quote in the rest of the source; fail is given code 1, and the
         // throw keeps control from going past this branch.
         this.fail((byte)1);
         throw new KotlinNothingValueException();
      } else {
         // Strings containing escapes take the slow path
         for(int i = start; i < end; ++i) {
            if (this.getSource().charAt(i) == '\\') {
               // Passes the content start and the index of the first backslash; the position has
               // not moved yet.
               return this.readEscapedString(this.getSource(), this.position, i);
            }
         }

         // On the fast path, position moves past the closing quote and the content comes back
         // without quotes; for input "ab" the result is ab.
         this.position = end + 1;
         String string = this.getSource().substring(start, end);
         Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         return string;
      }
   }

   @Nullable
   @Override
   public String matchName(@NotNull String keyToMatch, boolean isString) {
      Intrinsics.checkNotNullParameter(keyToMatch, "keyToMatch");
      int savedPosition = this.position;

      String value;
      try {
         // Requires a token of class 6, then a key equal to keyToMatch, then a class 5 token
         // before the value is read; any other sequence gives null.
         if (this.nextTokenType() != 6) {
            return null;
         }

         String keyValue = isString ? this.readString() : this.readLiteral();
         if (!Intrinsics.areEqual(keyValue, keyToMatch)) {
            return null;
         }

         if (this.nextTokenType() == 5) {
            // A match returns inside the try, so the finally block rewinds the position even on
            // success.
            value = isString ? this.readValueString() : this.readLiteral();
            return value;
         }

         value = null;
      } finally {
         // Only peeks: the position is always restored
         this.position = savedPosition;
      }

      return value;
   }

   @Override
   public byte nextTokenType() {
      String source = this.getSource();

      while(true) {
         if (this.position != -1 && this.position < source.length()) {
            // The char is consumed before it is classified, so position ends just after the
            // returned token's char.
            byte classification = AbstractJsonLexerKt.charToTokenClass(source.charAt(this.position++));
            // Class 3 chars are skipped and the loop reads the next one.
            if (classification == 3) {
               continue;
            }

            return classification;
         }

         // Returned when no chars are left or position is -1.
         return 10;
      }
   }

   @Override
   public void expect(char expected) {
      if (this.position == -1) {
         this.unexpected(expected);
      }

      String source = this.getSource();

      // Whitespace before the expected char is consumed; the first other char must match it.
      while (this.position < source.length()) {
         char ch = source.charAt(this.position++);
         if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
            if (ch == expected) {
               return;
            }

            this.unexpected(expected);
         }
      }

      // Reached when the source runs out before any non-whitespace char.
      this.unexpected(expected);
   }
}
