package unnamed;

/**
 * Sink for JSON text: single characters, strings written quoted and escaped, raw text and longs.
 */
public interface JsonWriter {
   void writeChar(char v);

   void writeString(String text);

   void writeRaw(String text);

   void writeLong(long v);
}
