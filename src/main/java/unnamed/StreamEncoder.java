package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.WriteMode;

/**
 * Writes one value as JSON text into a JsonWriter. The text comes from json's own encoder, so its
 * configuration applies and it picks the write mode itself; mode and the encoder cache are only
 * taken to match the caller.
 */
public final class StreamEncoder {
   public final JsonWriter writer;
   public final Json json;

   public StreamEncoder(JsonWriter writer, Json json, WriteMode mode, JsonEncoder[] modeReuseCache) {
      this.writer = writer;
      this.json = json;
   }

   public void encodeSerializableValue(SerializationStrategy serializer, Object value) {
      writer.writeRaw(json.encodeToString(serializer, value));
   }
}
