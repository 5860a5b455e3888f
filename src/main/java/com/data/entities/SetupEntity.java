/*
 * Holds five strings, type, title, icon, background and steps, with value equality, and carries
 * its own kotlinx.serialization serializer. Its only constructor takes the seen-field mask, so
 * instances come from SetupEntitySerializer.deserialize or from callers that supply a full mask.
 * deserialize reads elements 0 to 4 and sets one bit per element, and the constructor rejects the
 * object unless all five bits are set. serialize hands the instance to writeSelf$Data_release,
 * which writes the same five indices in the order the static descriptor declares them.
 */
package com.data.entities;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SetupEntity {
    /**
     * Singleton companion whose serializer() returns SetupEntitySerializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    public final String type;
    public final String title;
    public final String icon;
    public final String background;
    public final String steps;

    public final String getBackground() {
        return this.background;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getSteps() {
        return this.steps;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Deserialization constructor. Bit i of seenFields marks element i as read. Example: without
     * steps, the mask is 1 | 2 | 4 | 8 = 15, 15 & 0x1f is not 31, so throwMissingFieldException receives the seen and
     * required masks.
     */
    public SetupEntity(int seenFields, String type, String title, String icon, String background, String steps, SerializationConstructorMarker marker) {
        // All five fields are required
        if (31 != (seenFields & 0x1f)) {
            // Reached when any of bits 0 to 4 is clear; the descriptor lets the exception name the
            // absent elements.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, SetupEntitySerializer.INSTANCE.getDescriptor());
        }
        // Values are assigned without null checks; the mask check is the only validation.
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.steps = steps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetupEntity)) {
            return false;
        }
        SetupEntity entity = (SetupEntity) other;
        // Compares the five fields in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.type, entity.type)) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, entity.title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.icon, entity.icon)) {
            return false;
        } else if (!Intrinsics.areEqual(this.background, entity.background)) {
            return false;
        } else if (!Intrinsics.areEqual(this.steps, entity.steps)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds five hashes with multiplier 31 in wrapping int arithmetic. Example: hashes 1 to 5
        // give 31810*31 + 5 = 986115.
        return (((this.type.hashCode() * 31 + this.title.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.background.hashCode()) * 31 + this.steps.hashCode();
    }

    @Override
    public String toString() {
        // Example output: SetupEntity(type=t, title=T, icon=i, background=b, steps=s).
        return "SetupEntity(type=" + this.type + ", title=" + this.title + ", icon=" + this.icon + ", background=" + this.background + ", steps=" + this.steps + ")";
    }

    /**
     * Writes indices 0 to 4 in order. These must match the addElement order, or decoding stores
     * values in the wrong fields.
     */
    public static final void writeSelf$Data_release(SetupEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.type);
        output.encodeStringElement(serialDesc, 1, self.title);
        output.encodeStringElement(serialDesc, 2, self.icon);
        output.encodeStringElement(serialDesc, 3, self.background);
        output.encodeStringElement(serialDesc, 4, self.steps);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the singleton built in the serializer's static block.
            return SetupEntity.SetupEntitySerializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Stateless singleton; INSTANCE and descriptor are each set once in the static block.
     */
    public static final class SetupEntitySerializer implements GeneratedSerializer {
        public static final SetupEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, since the class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SetupEntity deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            String type = null;
            String title = null;
            String icon = null;
            String background = null;
            String steps = null;
            // Locals start null and the mask at 0, so an element absent from the input leaves its
            // bit clear for the constructor.
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.decodeSequentially()) {
                type = dec.decodeStringElement(desc, 0);
                title = dec.decodeStringElement(desc, 1);
                icon = dec.decodeStringElement(desc, 2);
                background = dec.decodeStringElement(desc, 3);
                steps = dec.decodeStringElement(desc, 4);
                // 31 sets bits 0 to 4 together because sequential mode reads all five elements.
                bitMask0 = 31;
            } else {
                boolean reading = true;

                while(reading) {
                    // -1 ends the loop; any other value is a descriptor index.
                    int index = dec.decodeElementIndex(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            type = dec.decodeStringElement(desc, 0);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            title = dec.decodeStringElement(desc, 1);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            icon = dec.decodeStringElement(desc, 2);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            background = dec.decodeStringElement(desc, 3);
                            bitMask0 |= 8;
                            break;
                        case 4:
                            // Bit 16 is the fifth element. A repeated key overwrites the earlier
                            // value and sets the same bit again.
                            steps = dec.decodeStringElement(desc, 4);
                            bitMask0 |= 16;
                            break;
                        default:
                            // Indices outside 0 to 4 stop decoding with UnknownFieldException
                            // before endStructure runs.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing field is reported only
            // after the object's input is consumed.
            dec.endStructure(desc);
            return new SetupEntity(bitMask0, type, title, icon, background, steps, null);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Five string serializers, one for each descriptor element in order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge from the untyped interface method; a value of another class fails the cast
            // with ClassCastException.
            serialize(encoder, (SetupEntity) value);
        }

        public void serialize(Encoder encoder, SetupEntity value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            // The element writes happen between beginStructure and endStructure on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            SetupEntity.writeSelf$Data_release(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private SetupEntitySerializer() {
        }

        static {
            SetupEntitySerializer instance = new SetupEntitySerializer();
            INSTANCE = instance;
            // The element count 5 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.SetupEntity", instance, 5);
            // Serial names equal the field names. False marks each element as required, matching
            // the mask 31 check.
            serialDesc.addElement("type", false);
            serialDesc.addElement("title", false);
            serialDesc.addElement("icon", false);
            serialDesc.addElement("background", false);
            serialDesc.addElement("steps", false);
            descriptor = serialDesc;
        }
    }
}
