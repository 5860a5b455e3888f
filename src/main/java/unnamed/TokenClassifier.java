package unnamed;

/**
 * Token type of a JSON character: 0 other (literal text), 1 quote, 2 backslash, 3 whitespace,
 * 4 comma, 5 colon, 6 and 7 object start and end, 8 and 9 array start and end, 10 end of input,
 * 127 invalid (other control characters).
 */
public final class TokenClassifier {
   private TokenClassifier() {
   }

   public static byte classify(char c) {
      switch (c) {
         case ' ':
         case '\t':
         case '\n':
         case '\r':
            return 3;
         case '"':
            return 1;
         case '\\':
            return 2;
         case ',':
            return 4;
         case ':':
            return 5;
         case '{':
            return 6;
         case '}':
            return 7;
         case '[':
            return 8;
         case ']':
            return 9;
         default:
            return c < ' ' ? (byte) 127 : 0;
      }
   }
}
