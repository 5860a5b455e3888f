package com.data.entities;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.ao;
import unnamed.fr0;
import unnamed.ft;
import unnamed.m71;
import unnamed.n21;
import unnamed.o21;
import unnamed.p00;
import unnamed.p60;
import unnamed.rn;
import unnamed.vi;
import unnamed.wi;
import unnamed.z90;

/**
 * Serializable wrapper around a single text element at index 0.
 */
@n21
public final class TranslateResultEntity {
    public static final Companion Companion = new Companion(null);

    public final String text;

    /**
     * Deserialization constructor. Bit 0 of seenFields records whether text was read. Example: an
     * object without text yields mask 0, 0 & 1 is not 1, so fr0.a receives the seen and required
     * masks.
     */
    public TranslateResultEntity(int seenFields, String text, o21 marker) {
        // The text field is required
        if (1 != (seenFields & 1)) {
            fr0.a(seenFields, 1, TranslateResultEntitySerializer.INSTANCE.a());
        }
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Direct constructor for results built in code. The text goes through p60.f before it is
     * assigned.
     */
    public TranslateResultEntity(String text) {
        p60.f(text, "text");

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
        if (!p60.a(this.text, entity.text)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is text's hash alone, which matches equals comparing only text.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "TranslateResultEntity(text=" + this.text + ")";
    }

    public static final void writeSelf$Data_release(TranslateResultEntity self, wi output, SerialDescriptor serialDesc) {
        output.s(serialDesc, 0, self.text);
    }

    public static final class Companion {
        public final z90 serializer() {
            return TranslateResultEntity.TranslateResultEntitySerializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(ao $constructor_marker) {
            this();
        }
    }

    public static final class TranslateResultEntitySerializer implements p00 {
        public static final TranslateResultEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public z90[] b() {
            return p00.a.a(this);
        }

        @Override
        public z90[] d() {
            return new z90[]{m71.a};
        }

        @Override
        public void e(ft encoder, Object value) {
            serialize(encoder, (TranslateResultEntity) value);
        }

        public void serialize(ft encoder, TranslateResultEntity value) {
            p60.f(encoder, "encoder");
            p60.f(value, "value");
            SerialDescriptor desc = this.a();
            wi output = encoder.c(desc);
            TranslateResultEntity.writeSelf$Data_release(value, output, desc);
            output.b(desc);
        }

        @Override
        public TranslateResultEntity c(rn decoder) {
            p60.f(decoder, "decoder");
            SerialDescriptor desc = this.a();
            vi dec = decoder.c(desc);
            String text = null;
            // Bit 0 is set once text is read, and the constructor checks it against 1.
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.z()) {
                text = dec.v(desc, 0);
                bitMask0 = 1;
            } else {
                boolean reading = true;

                while(reading) {
                    // Index -1 ends the loop. A repeated text element overwrites the earlier
                    // value.
                    int index = dec.y(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            text = dec.v(desc, 0);
                            bitMask0 |= 1;
                            break;
                        default:
                            // Any index other than 0 stops decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the entity is built, so the required-field check runs
            // after all of this object's input is read.
            dec.b(desc);
            return new TranslateResultEntity(bitMask0, text, null);
        }

        @Override
        public SerialDescriptor a() {
            return descriptor;
        }

        private TranslateResultEntitySerializer() {
        }

        static {
            TranslateResultEntitySerializer instance = new TranslateResultEntitySerializer();
            INSTANCE = instance;
            // The count 1 must match the single addElement call and the mask 1 in the constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.TranslateResultEntity", instance, 1);
            serialDesc.addElement("text", false);
            descriptor = serialDesc;
        }
    }
}
