package com.data.entities;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.ao;
import unnamed.d8;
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
 * Serializable command group. The descriptor's element order (name, display_name, image, commands)
 * fixes indices 0 to 3, and both writeSelf and the decoder use those indices.
 */
@n21
public final class CommandEntity {
    public static final Companion Companion = new Companion(null);
    // Only the commands list needs its own element serializer; the other fields are plain strings
    public static final z90[] $childSerializers = {null, null, null, new d8(m71.a)};

    public final String name;
    public final String displayName;
    public final String image;
    public final List commands;

    public final List getCommands() {
        return this.commands;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Deserialization constructor. Bit i of seenFields marks element i as read. Example: if only
     * name and image arrived, the mask is 1 | 4 = 5, 5 & 0xf is not 15, so fr0.a receives the seen
     * and required masks.
     */
    public CommandEntity(int seenFields, String name, String displayName, String image, List commands, o21 marker) {
        // All four fields are required
        if (15 != (seenFields & 0xf)) {
            fr0.a(seenFields, 15, CommandEntitySerializer.INSTANCE.a());
        }
        this.name = name;
        this.displayName = displayName;
        this.image = image;
        this.commands = commands;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommandEntity)) {
            return false;
        }
        CommandEntity entity = (CommandEntity) other;
        if (!p60.a(this.name, entity.name)) {
            return false;
        } else if (!p60.a(this.displayName, entity.displayName)) {
            return false;
        } else if (!p60.a(this.image, entity.image)) {
            return false;
        } else if (!p60.a(this.commands, entity.commands)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, with multiplier 31, so equal
        // entities hash alike.
        return ((this.name.hashCode() * 31 + this.displayName.hashCode()) * 31 + this.image.hashCode()) * 31 + this.commands.hashCode();
    }

    @Override
    public String toString() {
        return "CommandEntity(name=" + this.name + ", displayName=" + this.displayName + ", image=" + this.image + ", commands=" + this.commands + ")";
    }

    /**
     * Indices here must match the descriptor built in the static block. Index 3 goes through the
     * list serializer from $childSerializers, not a plain string write.
     */
    public static final void writeSelf$Data_release(CommandEntity self, wi output, SerialDescriptor serialDesc) {
        z90[] serializers = $childSerializers;
        output.s(serialDesc, 0, self.name);
        output.s(serialDesc, 1, self.displayName);
        output.s(serialDesc, 2, self.image);
        output.t(serialDesc, 3, serializers[3], self.commands);
    }

    public static final z90[] getChildSerializers() {
        return $childSerializers;
    }

    public static final class Companion {
        public final z90 serializer() {
            return CommandEntity.CommandEntitySerializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(ao $constructor_marker) {
            this();
        }
    }

    public static final class CommandEntitySerializer implements p00 {
        public static final CommandEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public z90[] b() {
            return p00.a.a(this);
        }

        @Override
        public CommandEntity c(rn decoder) {
            p60.f(decoder, "decoder");
            SerialDescriptor desc = this.a();
            vi dec = decoder.c(desc);
            z90[] serializers = CommandEntity.getChildSerializers();
            String name = null;
            String displayName = null;
            String image = null;
            List commands = null;
            // Each element read sets one bit here, and the constructor checks the result against
            // 15.
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.z()) {
                name = dec.v(desc, 0);
                displayName = dec.v(desc, 1);
                image = dec.v(desc, 2);
                commands = (List) dec.i(desc, 3, serializers[3], commands);
                // All four bits are set at once because all four elements were read.
                bitMask0 = 15;
            } else {
                boolean reading = true;

                while(reading) {
                    // Index -1 ends the loop. Elements may arrive in any order, and a repeated
                    // string index overwrites the earlier value.
                    int index = dec.y(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            name = dec.v(desc, 0);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            displayName = dec.v(desc, 1);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            image = dec.v(desc, 2);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            commands = (List) dec.i(desc, 3, serializers[3], commands);
                            bitMask0 |= 8;
                            break;
                        default:
                            // Any index outside 0 to 3 stops decoding instead of skipping the
                            // element.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the entity is built, so the required-field check runs
            // only after this object's input is consumed.
            dec.b(desc);
            return new CommandEntity(bitMask0, name, displayName, image, commands, null);
        }

        @Override
        public z90[] d() {
            z90[] serializers = CommandEntity.getChildSerializers();
            // Element serializers in descriptor order: one string serializer for each text field,
            // then the list serializer for commands.
            return new z90[]{m71.a, m71.a, m71.a, serializers[3]};
        }

        @Override
        public void e(ft encoder, Object value) {
            serialize(encoder, (CommandEntity) value);
        }

        public void serialize(ft encoder, CommandEntity value) {
            p60.f(encoder, "encoder");
            p60.f(value, "value");
            SerialDescriptor desc = this.a();
            wi output = encoder.c(desc);
            CommandEntity.writeSelf$Data_release(value, output, desc);
            output.b(desc);
        }

        @Override
        public SerialDescriptor a() {
            return descriptor;
        }

        private CommandEntitySerializer() {
        }

        static {
            CommandEntitySerializer instance = new CommandEntitySerializer();
            INSTANCE = instance;
            // The count 4 must equal the number of addElement calls and the width of the 0xf mask.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.CommandEntity", instance, 4);
            // Each element is registered as non-optional, which matches the constructor's demand
            // for all four bits.
            serialDesc.addElement("name", false);
            // The serialized key is display_name, not the Java field name displayName, so input
            // must use the snake_case key.
            serialDesc.addElement("display_name", false);
            serialDesc.addElement("image", false);
            serialDesc.addElement("commands", false);
            descriptor = serialDesc;
        }
    }
}
