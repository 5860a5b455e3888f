/*
 * Serializes one value to JSON by running a streaming encoder in object mode over a
 * caller-supplied writer.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.InternalJsonWriter;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonObjectWriter {

    public static final void encode(Json json, InternalJsonWriter writer, SerializationStrategy serializer, Object obj) {
        // The encoder array starts with one empty slot per WriteMode value.
        new StreamingJsonEncoder(writer, json, WriteMode.OBJ, new JsonEncoder[WriteMode.values().length]).encodeSerializableValue(serializer, obj);
    }
}
