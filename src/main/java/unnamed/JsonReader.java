package unnamed;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.internal.AbstractJsonLexerKt;

/**
 * Base of the JSON readers: the read position (-1 at the end of input) and the token helpers that
 * do not depend on where the text comes from. Token types are those of charToTokenClass.
 */
public abstract class JsonReader {
   public int position;

   public abstract String getSource();

   public abstract int checkIndex(int index);

   public abstract int skipWhitespace();

   public abstract boolean tryConsumeComma();

   public abstract boolean hasValue();

   public abstract String readString();

   public abstract String matchName(String keyToMatch, boolean isString);

   public abstract byte nextTokenType();

   public abstract void expect(char expected);

   /**
    * A value cannot start with a closing bracket, a colon or a comma.
    */
   public final boolean isValueStart(char c) {
      return c != '}' && c != ']' && c != ':' && c != ',';
   }

   /**
    * Reads a value that may be unquoted: a quoted one is read as a string, otherwise the text up to
    * the next whitespace or structural character.
    */
   public final String readLiteral() {
      int start = this.checkIndex(this.skipWhitespace());
      if (start == -1) {
         this.fail((byte) 0);
      }
      String source = this.getSource();
      if (source.charAt(start) == '"') {
         return this.readString();
      }
      int end = start;
      while (end < source.length() && AbstractJsonLexerKt.charToTokenClass(source.charAt(end)) == 0) {
         ++end;
      }
      if (end == start) {
         this.fail((byte) 0);
      }
      this.position = end;
      return source.substring(start, end);
   }

   /**
    * A string value is read the same way as a key.
    */
   public String readValueString() {
      return this.readString();
   }

   /**
    * Slow path of readString: start is the first character after the opening quote and current
    * the first backslash. Decodes the escapes and leaves the position after the closing quote.
    */
   public final String readEscapedString(String source, int start, int current) {
      StringBuilder builder = new StringBuilder();
      int lastStart = start;
      int i = current;
      while (i < source.length()) {
         char c = source.charAt(i);
         if (c == '"') {
            builder.append(source, lastStart, i);
            this.position = i + 1;
            return builder.toString();
         }
         if (c == '\\') {
            builder.append(source, lastStart, i);
            i = this.appendEscape(source, i + 1, builder);
            lastStart = i;
         } else {
            ++i;
         }
      }
      this.position = i;
      this.fail((byte) 1);
      return null;
   }

   private int appendEscape(String source, int at, StringBuilder builder) {
      if (at >= source.length()) {
         this.position = at;
         this.fail((byte) 1);
      }
      char c = source.charAt(at);
      if (c == 'u') {
         if (at + 5 > source.length()) {
            this.position = at;
            this.fail((byte) 1);
         }
         try {
            builder.append((char) Integer.parseInt(source.substring(at + 1, at + 5), 16));
         } catch (NumberFormatException e) {
            throw new SerializationException("Invalid unicode escape at position " + at + " in JSON input");
         }
         return at + 5;
      }
      switch (c) {
         case 'b': builder.append('\b'); break;
         case 't': builder.append('\t'); break;
         case 'n': builder.append('\n'); break;
         case 'f': builder.append('\f'); break;
         case 'r': builder.append('\r'); break;
         case '"':
         case '\\':
         case '/': builder.append(c); break;
         default:
            throw new SerializationException("Invalid escaped char '" + c + "' at position " + at + " in JSON input");
      }
      return at + 1;
   }

   /**
    * Throws: the input does not have the expected token at the current position.
    */
   public final void fail(byte expectedToken) {
      String expected;
      switch (expectedToken) {
         case 1: expected = "quotation mark '\"'"; break;
         case 2: expected = "string escape sequence '\\'"; break;
         case 4: expected = "comma ','"; break;
         case 5: expected = "colon ':'"; break;
         case 6: expected = "start of the object '{'"; break;
         case 7: expected = "end of the object '}'"; break;
         case 8: expected = "start of the array '['"; break;
         case 9: expected = "end of the array ']'"; break;
         case 10: expected = "end of the input"; break;
         default: expected = "valid token"; break;
      }
      throw new SerializationException("Expected " + expected + " at position " + this.position + " in JSON input");
   }

   /**
    * Throws: the expected character is not at the current position.
    */
   public final void unexpected(char expected) {
      this.fail(AbstractJsonLexerKt.charToTokenClass(expected));
   }
}
