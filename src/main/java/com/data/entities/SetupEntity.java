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
 * Serializable setup entry with five string elements. The descriptor order type, title, icon,
 * background, steps fixes indices 0 to 4.
 */
@n21
public final class SetupEntity {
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
     * steps, the mask is 1 | 2 | 4 | 8 = 15, 15 & 0x1f is not 31, so fr0.a receives the seen and
     * required masks.
     */
    public SetupEntity(int seenFields, String type, String title, String icon, String background, String steps, o21 marker) {
        // All five fields are required
        if (31 != (seenFields & 0x1f)) {
            fr0.a(seenFields, 31, SetupEntitySerializer.INSTANCE.a());
        }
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
        if (!p60.a(this.type, entity.type)) {
            return false;
        } else if (!p60.a(this.title, entity.title)) {
            return false;
        } else if (!p60.a(this.icon, entity.icon)) {
            return false;
        } else if (!p60.a(this.background, entity.background)) {
            return false;
        } else if (!p60.a(this.steps, entity.steps)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, with multiplier 31.
        return (((this.type.hashCode() * 31 + this.title.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.background.hashCode()) * 31 + this.steps.hashCode();
    }

    @Override
    public String toString() {
        return "SetupEntity(type=" + this.type + ", title=" + this.title + ", icon=" + this.icon + ", background=" + this.background + ", steps=" + this.steps + ")";
    }

    /**
     * Indices 0 to 4 must follow the descriptor order. Every field is written unconditionally.
     */
    public static final void writeSelf$Data_release(SetupEntity self, wi output, SerialDescriptor serialDesc) {
        output.s(serialDesc, 0, self.type);
        output.s(serialDesc, 1, self.title);
        output.s(serialDesc, 2, self.icon);
        output.s(serialDesc, 3, self.background);
        output.s(serialDesc, 4, self.steps);
    }

    public static final class Companion {
        public final z90 serializer() {
            return SetupEntity.SetupEntitySerializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(ao $constructor_marker) {
            this();
        }
    }

    public static final class SetupEntitySerializer implements p00 {
        public static final SetupEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public z90[] b() {
            return p00.a.a(this);
        }

        @Override
        public SetupEntity c(rn decoder) {
            p60.f(decoder, "decoder");
            SerialDescriptor desc = this.a();
            vi dec = decoder.c(desc);
            String type = null;
            String title = null;
            String icon = null;
            String background = null;
            String steps = null;
            // Each element read sets one bit here, and the constructor checks the result against
            // 31.
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.z()) {
                type = dec.v(desc, 0);
                title = dec.v(desc, 1);
                icon = dec.v(desc, 2);
                background = dec.v(desc, 3);
                steps = dec.v(desc, 4);
                // All five bits (binary 11111 = 31) are set at once because every element was
                // read.
                bitMask0 = 31;
            } else {
                boolean reading = true;

                while(reading) {
                    // Index -1 ends the loop. Elements may arrive in any order, and a repeated
                    // index overwrites the earlier value.
                    int index = dec.y(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            type = dec.v(desc, 0);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            title = dec.v(desc, 1);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            icon = dec.v(desc, 2);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            background = dec.v(desc, 3);
                            bitMask0 |= 8;
                            break;
                        case 4:
                            steps = dec.v(desc, 4);
                            bitMask0 |= 16;
                            break;
                        default:
                            // An index beyond 4 stops decoding instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the entity is built, so the required-field check sees
            // the final mask.
            dec.b(desc);
            return new SetupEntity(bitMask0, type, title, icon, background, steps, null);
        }

        @Override
        public z90[] d() {
            // Five string serializers, one for each element in descriptor order.
            return new z90[]{m71.a, m71.a, m71.a, m71.a, m71.a};
        }

        @Override
        public void e(ft encoder, Object value) {
            serialize(encoder, (SetupEntity) value);
        }

        public void serialize(ft encoder, SetupEntity value) {
            p60.f(encoder, "encoder");
            p60.f(value, "value");
            SerialDescriptor desc = this.a();
            wi output = encoder.c(desc);
            SetupEntity.writeSelf$Data_release(value, output, desc);
            output.b(desc);
        }

        @Override
        public SerialDescriptor a() {
            return descriptor;
        }

        private SetupEntitySerializer() {
        }

        static {
            SetupEntitySerializer instance = new SetupEntitySerializer();
            INSTANCE = instance;
            // The count 5 must match the five addElement calls and the 0x1f mask in the
            // constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.SetupEntity", instance, 5);
            // Every element is non-optional, so input must supply all five keys.
            serialDesc.addElement("type", false);
            serialDesc.addElement("title", false);
            serialDesc.addElement("icon", false);
            serialDesc.addElement("background", false);
            serialDesc.addElement("steps", false);
            descriptor = serialDesc;
        }
    }
}
