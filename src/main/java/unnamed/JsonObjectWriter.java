package unnamed;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonObjectWriter {

    /**
     * Encodes obj as a JSON object. The encoder array has one slot per WriteMode.
     */
    public static final void encode(Json json, JsonWriter writer, SerializationStrategy serializer, Object obj) {
        new StreamEncoder(writer, json, WriteMode.OBJ, new ModeEncoder[WriteMode.values().length]).encodeSerializableValue(serializer, obj);
    }
}
