/*
 * Wraps one named collection of AppEntity records, keyed "_id", "name" and "apps", for
 * kotlinx.serialization. The nested Serializer decodes the three elements either sequentially or
 * through an index loop, tracking each seen index in a three-bit mask. The constructor throws
 * unless all three are present. Encoding writes them in index order, and apps goes through a list
 * serializer that delegates each item to AppEntity.Serializer.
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
public final class AppsResponse {

    public static final Companion Companion = new Companion(null);
    /**
     * Only index 2 needs a serializer here, a list of AppEntity using AppEntity's singleton
     * serializer.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(AppEntity.Serializer.INSTANCE)};

    public final String id;

    public final String name;

    /**
     * Required and non-nullable, unlike AppEntity.screenshots. It is encoded with
     * encodeSerializableElement, without a nullable wrapper.
     */
    public final List<AppEntity> apps;

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }

        private Companion() {
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = AppsResponse.getChildSerializers();
            // Index 2 reuses the shared list serializer as it stands, without getNullable, so a
            // null apps value cannot be encoded through it.
            return new KSerializer[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE, childSerializers[2]};
        }

        @Override
        public AppsResponse deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] childSerializers = AppsResponse.getChildSerializers();
            // Initialized up front; only the index-loop branch can leave it unset, and the
            // constructor then rejects it.
            String id = null;
            List list;
            String name;
            int mask;
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(desc, 0);
                name = input.decodeStringElement(desc, 1);
                list = (List) input.decodeSerializableElement(desc, 2, childSerializers[2], null);
                // 7 sets bits 0, 1 and 2, one for each element.
                mask = 7;
            } else {
                name = null;
                list = null;
                mask = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        id = input.decodeStringElement(desc, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        name = input.decodeStringElement(desc, 1);
                        mask |= 2;
                    } else {
                        // Any index other than -1, 0, 1 or 2 throws UnknownFieldException.
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // The list decoded so far is passed as the previous value for a repeated
                        // "apps" key.
                        list = (List) input.decodeSerializableElement(desc, 2, childSerializers[2], list);
                        mask |= 4;
                    }
                }
            }
            input.endStructure(desc);
            return new AppsResponse(mask, id, name, list, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AppsResponse) value);
        }

        public void serialize(Encoder encoder, AppsResponse appsResponse) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            AppsResponse.write$Self$app_release(appsResponse, output, desc);
            output.endStructure(desc);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.data.entities.AppsResponse", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("_id", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("apps", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public AppsResponse(int seen, String id, String name, List list, SerializationConstructorMarker serializationConstructorMarker) {
        // All three properties are required.
        if (7 != (seen & 7)) {
            // For example, a mask of 5 (name missing) gives 5 & 7 = 5, which is not 7, so this
            // throws with the mask and the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.name = name;
        this.apps = list;
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void write$Self$app_release(AppsResponse appsResponse, CompositeEncoder output, SerialDescriptor descriptor) {
        KSerializer[] kSerializerArr = $childSerializers;
        output.encodeStringElement(descriptor, 0, appsResponse.id);
        output.encodeStringElement(descriptor, 1, appsResponse.name);
        // Each list item is written through AppEntity.Serializer, so AppEntity's own rules on
        // writing screenshots apply per item.
        output.encodeSerializableElement(descriptor, 2, kSerializerArr[2], appsResponse.apps);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppsResponse)) {
            return false;
        }
        AppsResponse appsResponse = (AppsResponse) obj;
        if (!Intrinsics.areEqual(this.id, appsResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, appsResponse.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.apps, appsResponse.apps);
    }

    @Override
    public int hashCode() {
        // The same 31-multiplier scheme over id, name and apps. It calls hashCode on each without
        // null checks, relying on the constructor's required-field check.
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.apps.hashCode();
    }

    @Override
    public String toString() {
        return "AppsResponse(id=" + this.id + ", name=" + this.name + ", apps=" + this.apps + ")";
    }
}
