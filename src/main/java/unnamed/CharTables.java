package unnamed;

/**
 * JSON string escapes for the characters up to the backslash. A flag of 0 means the character is
 * written as is, 1 means it is written as its replacement (a backslash-u00XX escape), and any
 * other flag is the letter written after a backslash.
 */
public final class CharTables {
   private static final byte[] ESCAPE_FLAGS = new byte[93];
   private static final String[] ESCAPE_REPLACEMENTS = new String[93];

   static {
      for (int c = 0; c <= 0x1f; c++) {
         ESCAPE_FLAGS[c] = 1;
         ESCAPE_REPLACEMENTS[c] = String.format("\\u%04x", c);
      }
      shortEscape('"', '"');
      shortEscape('\\', '\\');
      shortEscape('\t', 't');
      shortEscape('\b', 'b');
      shortEscape('\n', 'n');
      shortEscape('\r', 'r');
      shortEscape('\f', 'f');
   }

   private CharTables() {
   }

   private static void shortEscape(char c, char letter) {
      ESCAPE_FLAGS[c] = (byte) letter;
      ESCAPE_REPLACEMENTS[c] = "\\" + letter;
   }

   public static byte[] escapeFlags() {
      return ESCAPE_FLAGS;
   }

   public static String[] escapeReplacements() {
      return ESCAPE_REPLACEMENTS;
   }
}
