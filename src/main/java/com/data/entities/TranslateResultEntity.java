/*
 * Wraps a single required text string and carries its own kotlinx.serialization serializer. Code
 * builds instances with the one-argument constructor, which rejects null. deserialize reads
 * element 0, records it in bit 0 of a mask and hands the mask to the marker constructor, which
 * fails when the text was absent. serialize writes the text as element 0 through
 * writeSelf$Data_release.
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
public final class TranslateResultEntity {
    /**
     * Singleton companion whose serializer() returns TranslateResultEntitySerializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    public final String text;

    /**
     * Deserialization constructor. Bit 0 of seenFields records whether text was read. Example: an
     * object without text yields mask 0, 0 & 1 is not 1, so throwMissingFieldException receives the seen and required
     * masks.
     */
    public TranslateResultEntity(int seenFields, String text, SerializationConstructorMarker marker) {
        // The text field is required
        if (1 != (seenFields & 1)) {
            // The descriptor lets the exception name text as the missing element.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, TranslateResultEntitySerializer.INSTANCE.getDescriptor());
        }
        // Assigned without a null check; only the direct constructor checks for null.
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Direct constructor for results built in code. The text goes through checkNotNullParameter before it is
     * assigned.
     */
    public TranslateResultEntity(String text) {
        // A null text throws here, naming the parameter, before the field is set.
        Intrinsics.checkNotNullParameter(text, "text");

        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TranslateResultEntity)) {
            return false;
        }
        TranslateResultEntity entity = (TranslateResultEntity) other;
        // Equality rests on text alone, so two results with equal text are equal.
        if (!Intrinsics.areEqual(this.text, entity.text)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Only the text hash is used, which stays consistent with equals comparing only text.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "TranslateResultEntity(text=" + this.text + ")";
    }

    public static final void writeSelf$Data_release(TranslateResultEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Index 0 must match the single addElement call in the static block.
        output.encodeStringElement(serialDesc, 0, self.text);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the singleton built in the serializer's static block.
            return TranslateResultEntity.TranslateResultEntitySerializer.INSTANCE;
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
    public static final class TranslateResultEntitySerializer implements GeneratedSerializer {
        public static final TranslateResultEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, since the class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // One string serializer for the single descriptor element.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge from the untyped interface method; a value of another class fails the cast
            // with ClassCastException.
            serialize(encoder, (TranslateResultEntity) value);
        }

        public void serialize(Encoder encoder, TranslateResultEntity value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            // The single element write happens between beginStructure and endStructure.
            CompositeEncoder output = encoder.beginStructure(desc);
            TranslateResultEntity.writeSelf$Data_release(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public TranslateResultEntity deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            // text stays null and the mask stays 0 if the input has no text element, and the
            // constructor then rejects it.
            String text = null;
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.decodeSequentially()) {
                text = dec.decodeStringElement(desc, 0);
                // Sequential mode reads the one element, so the mask is set to 1 directly.
                bitMask0 = 1;
            } else {
                boolean reading = true;

                while(reading) {
                    // -1 ends the loop and 0 is the only known index. A repeated text overwrites
                    // the earlier value.
                    int index = dec.decodeElementIndex(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            text = dec.decodeStringElement(desc, 0);
                            bitMask0 |= 1;
                            break;
                        default:
                            // Any other index aborts with UnknownFieldException before
                            // endStructure runs.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing text is reported after the
            // object's input has been read.
            dec.endStructure(desc);
            return new TranslateResultEntity(bitMask0, text, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private TranslateResultEntitySerializer() {
        }

        static {
            TranslateResultEntitySerializer instance = new TranslateResultEntitySerializer();
            INSTANCE = instance;
            // The element count 1 matches the single addElement call; false marks text as
            // required, in line with the mask check.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.TranslateResultEntity", instance, 1);
            serialDesc.addElement("text", false);
            descriptor = serialDesc;
        }
    }
}
