/*
 * Holds one entry made of a name, a display name, an image and a list of commands, and carries its
 * own kotlinx.serialization serializer. CommandEntitySerializer.serialize opens a structure and
 * hands off to writeSelf$Data_release, which writes the four elements at indices 0 to 3.
 * deserialize reads the same indices back, records each read in a bit mask, and passes the mask to
 * the marker constructor, which rejects any object missing a field. The element order in the
 * descriptor, writeSelf$Data_release, deserialize and $childSerializers must stay aligned, because
 * every side addresses fields by position.
 */
package com.data.entities;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.ArrayListSerializer;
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
public final class CommandEntity {
    /**
     * Singleton companion whose serializer() returns CommandEntitySerializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    // Only the commands list needs its own element serializer; the other fields are plain strings
    public static final KSerializer[] $childSerializers = {null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    public final String name;
    /**
     * Serialized under the name display_name, not displayName, as descriptor element 1 declares,
     * so input keys must use that spelling.
     */
    public final String displayName;
    public final String image;
    /**
     * Raw List; deserialize fills it through an ArrayListSerializer of strings, and equals
     * compares two lists element by element in order.
     */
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
     * name and image arrived, the mask is 1 | 4 = 5, 5 & 0xf is not 15, so throwMissingFieldException receives the seen
     * and required masks.
     */
    public CommandEntity(int seenFields, String name, String displayName, String image, List commands, SerializationConstructorMarker marker) {
        // All four fields are required
        if (15 != (seenFields & 0xf)) {
            // Reached when any of bits 0 to 3 is clear; the seen mask, the required mask 15 and
            // the descriptor let the exception name the absent elements.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, CommandEntitySerializer.INSTANCE.getDescriptor());
        }
        // Fields are assigned without null checks; the mask check above is the only validation on
        // this path.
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
        // Fields are compared in declaration order with null-tolerant equality, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
        } else if (!Intrinsics.areEqual(this.displayName, entity.displayName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.image, entity.image)) {
            return false;
        } else if (!Intrinsics.areEqual(this.commands, entity.commands)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four hash codes with multiplier 31 in wrapping int arithmetic. Example: hashes
        // 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810. It uses the same fields as equals, so
        // equal objects hash alike.
        return ((this.name.hashCode() * 31 + this.displayName.hashCode()) * 31 + this.image.hashCode()) * 31 + this.commands.hashCode();
    }

    @Override
    public String toString() {
        // The list prints through its own toString, e.g. CommandEntity(name=a, displayName=A,
        // image=i, commands=[x, y]).
        return "CommandEntity(name=" + this.name + ", displayName=" + this.displayName + ", image=" + this.image + ", commands=" + this.commands + ")";
    }

    /**
     * Writes the elements in index order. These indices must match the addElement order, or
     * decoding stores values in the wrong fields. The list goes through $childSerializers[3], the
     * same serializer deserialize reads it with.
     */
    public static final void writeSelf$Data_release(CommandEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = $childSerializers;
        output.encodeStringElement(serialDesc, 0, self.name);
        output.encodeStringElement(serialDesc, 1, self.displayName);
        output.encodeStringElement(serialDesc, 2, self.image);
        output.encodeSerializableElement(serialDesc, 3, serializers[3], self.commands);
    }

    /**
     * Shared by deserialize and childSerializers, so all paths use the same list serializer
     * instance as writeSelf$Data_release.
     */
    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return CommandEntity.CommandEntitySerializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Stateless singleton; the static block creates INSTANCE and then builds the descriptor around
     * it.
     */
    public static final class CommandEntitySerializer implements GeneratedSerializer {
        public static final CommandEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, since CommandEntity takes no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public CommandEntity deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            // Locals start null and the mask at 0, so any element missing from the input leaves
            // its bit clear for the constructor check.
            KSerializer[] serializers = CommandEntity.getChildSerializers();
            String name = null;
            String displayName = null;
            String image = null;
            List commands = null;
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.decodeSequentially()) {
                name = dec.decodeStringElement(desc, 0);
                displayName = dec.decodeStringElement(desc, 1);
                image = dec.decodeStringElement(desc, 2);
                // The current value of commands, still null here, is passed as the previous value.
                commands = (List) dec.decodeSerializableElement(desc, 3, serializers[3], commands);
                bitMask0 = 15;
            } else {
                boolean reading = true;

                while(reading) {
                    // The decoder reports each element by its descriptor index; -1 means no
                    // elements remain.
                    int index = dec.decodeElementIndex(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            name = dec.decodeStringElement(desc, 0);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            displayName = dec.decodeStringElement(desc, 1);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            image = dec.decodeStringElement(desc, 2);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            // A repeated key sets the same bit again and passes the list read so
                            // far as the previous value. The string cases simply overwrite.
                            commands = (List) dec.decodeSerializableElement(desc, 3, serializers[3], commands);
                            bitMask0 |= 8;
                            break;
                        default:
                            // Any index outside 0 to 3 aborts decoding before endStructure or the
                            // constructor runs.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing field is reported only
            // after all input for this object has been read.
            dec.endStructure(desc);
            // The null marker only selects this overload; validation rests on bitMask0.
            return new CommandEntity(bitMask0, name, displayName, image, commands, null);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = CommandEntity.getChildSerializers();
            // Same order as the descriptor: three string serializers, then the list serializer
            // taken from $childSerializers.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[3]};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another class fails the cast
            // with ClassCastException.
            serialize(encoder, (CommandEntity) value);
        }

        public void serialize(Encoder encoder, CommandEntity value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            // The element writes happen between beginStructure and endStructure on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            CommandEntity.writeSelf$Data_release(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private CommandEntitySerializer() {
        }

        static {
            CommandEntitySerializer instance = new CommandEntitySerializer();
            INSTANCE = instance;
            // The element count 4 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.CommandEntity", instance, 4);
            serialDesc.addElement("name", false);
            // Element 1 gets the serial name display_name while the field is displayName. Each
            // false marks the element as required, matching the all-bits check in the constructor.
            serialDesc.addElement("display_name", false);
            serialDesc.addElement("image", false);
            serialDesc.addElement("commands", false);
            descriptor = serialDesc;
        }
    }
}
