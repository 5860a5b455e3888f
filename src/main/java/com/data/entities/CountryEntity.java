/*
 * Holds four strings, flag, langCode, countryLang and countryName, with value equality, and
 * carries its own kotlinx.serialization serializer. Code builds instances through the
 * four-argument constructor, which rejects nulls. Decoding goes through
 * CountryEntitySerializer.deserialize, which tracks each element read in a bit mask and passes it
 * to the marker constructor for the required-field check. Encoding runs serialize and then
 * writeSelf$Data_release, which writes the four strings at indices 0 to 3 in the order the static
 * descriptor declares and deserialize expects.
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
public final class CountryEntity {
    /**
     * Singleton companion whose serializer() returns CountryEntitySerializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    public final String flag;
    public final String langCode;
    public final String countryLang;
    public final String countryName;

    public final String getCountryLang() {
        return this.countryLang;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getLangCode() {
        return this.langCode;
    }

    /**
     * Deserialization constructor. Bit i of seenFields marks element i as read. Example: if
     * countryName is missing, the mask is 1 | 2 | 4 = 7, 7 & 0xf is not 15, so throwMissingFieldException receives the
     * seen and required masks.
     */
    public CountryEntity(int seenFields, String flag, String langCode, String countryLang, String countryName, SerializationConstructorMarker marker) {
        // All four fields are required
        if (15 != (seenFields & 0xf)) {
            // Reached when any of bits 0 to 3 is clear; the descriptor lets the exception name the
            // absent elements.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, CountryEntitySerializer.INSTANCE.getDescriptor());
        }
        // Decoded values are assigned without the null checks that the direct constructor applies.
        this.flag = flag;
        this.langCode = langCode;
        this.countryLang = countryLang;
        this.countryName = countryName;
    }

    /**
     * Direct constructor for entries built in code. Each argument goes through checkNotNullParameter with its
     * parameter name before it is assigned.
     */
    public CountryEntity(String flag, String langCode, String countryLang, String countryName) {
        // A null argument throws here, naming the parameter, before any field is set.
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        Intrinsics.checkNotNullParameter(countryLang, "countryLang");
        Intrinsics.checkNotNullParameter(countryName, "countryName");

        this.flag = flag;
        this.langCode = langCode;
        this.countryLang = countryLang;
        this.countryName = countryName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryEntity)) {
            return false;
        }
        CountryEntity entity = (CountryEntity) other;
        // Compares fields in declaration order with null-tolerant equality, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.flag, entity.flag)) {
            return false;
        } else if (!Intrinsics.areEqual(this.langCode, entity.langCode)) {
            return false;
        } else if (!Intrinsics.areEqual(this.countryLang, entity.countryLang)) {
            return false;
        } else if (!Intrinsics.areEqual(this.countryName, entity.countryName)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four string hashes with multiplier 31 in wrapping int arithmetic. Example:
        // hashes 1, 2, 3, 4 give 31810. Equal instances share all four strings and so share the
        // hash.
        return ((this.flag.hashCode() * 31 + this.langCode.hashCode()) * 31 + this.countryLang.hashCode()) * 31 + this.countryName.hashCode();
    }

    @Override
    public String toString() {
        // Example output: CountryEntity(flag=f, langCode=en, countryLang=l, countryName=n).
        return "CountryEntity(flag=" + this.flag + ", langCode=" + this.langCode + ", countryLang=" + this.countryLang + ", countryName=" + this.countryName + ")";
    }

    /**
     * Writes indices 0 to 3 in order. These indices must match the addElement order, or decoding
     * stores values in the wrong fields.
     */
    public static final void writeSelf$Data_release(CountryEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.flag);
        output.encodeStringElement(serialDesc, 1, self.langCode);
        output.encodeStringElement(serialDesc, 2, self.countryLang);
        output.encodeStringElement(serialDesc, 3, self.countryName);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the singleton built in the serializer's static block.
            return CountryEntity.CountryEntitySerializer.INSTANCE;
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
    public static final class CountryEntitySerializer implements GeneratedSerializer {
        public static final CountryEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, since the class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public CountryEntity deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            // Locals start null and the mask at 0, so any element the input lacks leaves its bit
            // clear for the constructor check.
            CompositeDecoder dec = decoder.beginStructure(desc);
            String flag = null;
            String langCode = null;
            String countryLang = null;
            String countryName = null;
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.decodeSequentially()) {
                flag = dec.decodeStringElement(desc, 0);
                langCode = dec.decodeStringElement(desc, 1);
                countryLang = dec.decodeStringElement(desc, 2);
                countryName = dec.decodeStringElement(desc, 3);
                // All four bits are set at once because sequential mode reads every element.
                bitMask0 = 15;
            } else {
                boolean reading = true;

                while(reading) {
                    // -1 means the decoder has no more elements; any other value is a descriptor
                    // index.
                    int index = dec.decodeElementIndex(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            flag = dec.decodeStringElement(desc, 0);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            langCode = dec.decodeStringElement(desc, 1);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            countryLang = dec.decodeStringElement(desc, 2);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            // A repeated key overwrites the earlier value and sets the same bit
                            // again.
                            countryName = dec.decodeStringElement(desc, 3);
                            bitMask0 |= 8;
                            break;
                        default:
                            // Indices outside 0 to 3 stop decoding with UnknownFieldException
                            // before endStructure runs.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so the missing-field check sees every
            // element that was read.
            dec.endStructure(desc);
            return new CountryEntity(bitMask0, flag, langCode, countryLang, countryName, null);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Four string serializers, one for each descriptor element in order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge from the untyped interface method; a value of another class fails the cast
            // with ClassCastException.
            serialize(encoder, (CountryEntity) value);
        }

        public void serialize(Encoder encoder, CountryEntity value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            // The element writes happen between beginStructure and endStructure on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            CountryEntity.writeSelf$Data_release(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private CountryEntitySerializer() {
        }

        static {
            CountryEntitySerializer instance = new CountryEntitySerializer();
            INSTANCE = instance;
            // The element count 4 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.CountryEntity", instance, 4);
            // Serial names equal the field names. False marks each element as required, in line
            // with the mask 15 check in the constructor.
            serialDesc.addElement("flag", false);
            serialDesc.addElement("langCode", false);
            serialDesc.addElement("countryLang", false);
            serialDesc.addElement("countryName", false);
            descriptor = serialDesc;
        }
    }
}
