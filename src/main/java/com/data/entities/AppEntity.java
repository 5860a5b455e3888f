/*
 * Holds one app listing (identifiers, texts, rating, counts, bonus data and an optional screenshot
 * list) and is read and written by kotlinx.serialization through the nested Serializer. Decoding
 * gathers each element value together with a bitmask of the indices seen, then passes both to the
 * mask-checking constructor. That constructor throws if any of the fourteen required elements is
 * missing. Encoding writes indices 0 to 13 in order and writes index 14, screenshots, only when it
 * is non-null or the encoder asks for defaults. equals, hashCode and toString cover all fifteen
 * properties, and screenshots is the only non-final, nullable one.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;

@Serializable
public final class AppEntity {

    /**
     * Static entry point whose serializer() hands out the singleton Serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * One slot per element index. Only index 14 has an entry, a list-of-strings serializer; the
     * fixed-type elements get their serializers directly in childSerializers().
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            new ArrayListSerializer(StringSerializer.INSTANCE)
    };

    /**
     * Serialized under the key "_id", not "id", as set in the descriptor's static block.
     */
    public final String id;

    public final String image;

    public final String title;

    public final String storeAppId;

    /**
     * Compared with Double.compare in equals, so two NaN ratings are equal, and 0.0 and -0.0 are
     * not.
     */
    public final double rating;

    public final long totalRate;

    public final String description;

    public final String groupId;

    public final String url;

    public final String createdAt;

    public final String updatedAt;

    public final int offerwallBonus;

    public final String offerwallBonusUnit;

    public final String offerwallDescription;

    /**
     * Public and non-final, so it can be reassigned after construction. It is null when the input
     * had no screenshots element.
     */
    public List<String> screenshots;

    public static final class Companion {

        /**
         * The marker argument is ignored; it only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }

        private Companion() {
        }
    }

    /**
     * Stateless singleton. The descriptor is built in the static block, which passes INSTANCE to
     * it, so INSTANCE has to be declared and initialized before that block runs.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private Serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The returned order must match the descriptor indices 0 to 14. The list serializer at 14
         * is wrapped in getNullable so that a null value can be encoded and decoded.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = AppEntity.getChildSerializers();
            return new KSerializer[] {
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(childSerializers[14])
            };
        }

        @Override
        public AppEntity deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] childSerializers = AppEntity.getChildSerializers();
            List list;
            String id;
            String image;
            String title;
            String storeAppId;
            double rating;
            long totalRate;
            String description;
            String groupId;
            String url;
            String createdAt;
            String updatedAt;
            int offerwallBonus;
            String offerwallBonusUnit;
            String offerwallDescription;
            int mask;
            // decodeSequentially is true only for formats that promise to deliver all elements in
            // order, which skips the index loop.
            if (input.decodeSequentially()) {
                // Sequential decoding delivers every element in declaration order.
                id = input.decodeStringElement(desc, 0);
                image = input.decodeStringElement(desc, 1);
                title = input.decodeStringElement(desc, 2);
                storeAppId = input.decodeStringElement(desc, 3);
                rating = input.decodeDoubleElement(desc, 4);
                totalRate = input.decodeLongElement(desc, 5);
                description = input.decodeStringElement(desc, 6);
                groupId = input.decodeStringElement(desc, 7);
                url = input.decodeStringElement(desc, 8);
                createdAt = input.decodeStringElement(desc, 9);
                updatedAt = input.decodeStringElement(desc, 10);
                offerwallBonus = input.decodeIntElement(desc, 11);
                offerwallBonusUnit = input.decodeStringElement(desc, 12);
                offerwallDescription = input.decodeStringElement(desc, 13);
                list = (List) input.decodeNullableSerializableElement(desc, 14, childSerializers[14], null);
                // 32767 is 0x7FFF, bits 0 to 14 all set, which marks every element as seen,
                // screenshots included.
                mask = 32767;
            } else {
                // Unseen elements keep these null or zero placeholders, but the constructor
                // rejects any of 0 to 13 left unset. Only screenshots may stay null.
                list = null;
                id = null;
                image = null;
                title = null;
                storeAppId = null;
                rating = 0.0d;
                totalRate = 0L;
                description = null;
                groupId = null;
                url = null;
                createdAt = null;
                updatedAt = null;
                offerwallBonus = 0;
                offerwallBonusUnit = null;
                offerwallDescription = null;
                mask = 0;
                boolean reading = true;
                while (reading) {
                    // decodeElementIndex returns -1 once the structure has no more elements, which
                    // ends the loop.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(desc, 0);
                            // Each index sets bit 1 << index. For example, index 8 (url) sets
                            // 0x100 and index 13 sets 0x2000.
                            mask |= 1;
                            break;
                        case 1:
                            image = input.decodeStringElement(desc, 1);
                            mask |= 2;
                            break;
                        case 2:
                            title = input.decodeStringElement(desc, 2);
                            mask |= 4;
                            break;
                        case 3:
                            storeAppId = input.decodeStringElement(desc, 3);
                            mask |= 8;
                            break;
                        case 4:
                            rating = input.decodeDoubleElement(desc, 4);
                            mask |= 0x10;
                            break;
                        case 5:
                            totalRate = input.decodeLongElement(desc, 5);
                            mask |= 0x20;
                            break;
                        case 6:
                            description = input.decodeStringElement(desc, 6);
                            mask |= 0x40;
                            break;
                        case 7:
                            groupId = input.decodeStringElement(desc, 7);
                            mask |= 0x80;
                            break;
                        case 8:
                            url = input.decodeStringElement(desc, 8);
                            mask |= 0x100;
                            break;
                        case 9:
                            createdAt = input.decodeStringElement(desc, 9);
                            mask |= 0x200;
                            break;
                        case 10:
                            updatedAt = input.decodeStringElement(desc, 10);
                            mask |= 0x400;
                            break;
                        case 11:
                            offerwallBonus = input.decodeIntElement(desc, 11);
                            mask |= 0x800;
                            break;
                        case 12:
                            offerwallBonusUnit = input.decodeStringElement(desc, 12);
                            mask |= 0x1000;
                            break;
                        case 13:
                            offerwallDescription = input.decodeStringElement(desc, 13);
                            mask |= 0x2000;
                            break;
                        case 14:
                            // The list read so far is passed in as the previous value, so a
                            // repeated screenshots key is handed its earlier result.
                            list = (List) input.decodeNullableSerializableElement(desc, 14, childSerializers[14], list);
                            mask |= 0x4000;
                            break;
                        default:
                            // Any index outside 0 to 14 raises UnknownFieldException rather than
                            // being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so a decoder error at the end
            // surfaces before construction.
            input.endStructure(desc);
            // The constructor, not this loop, decides whether the collected mask is complete.
            return new AppEntity(mask, id, image, title, storeAppId, rating, totalRate, description, groupId, url, createdAt, updatedAt, offerwallBonus, offerwallBonusUnit, offerwallDescription, list, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not an AppEntity throws
            // ClassCastException here.
            serialize(encoder, (AppEntity) value);
        }

        public void serialize(Encoder encoder, AppEntity appEntity) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            AppEntity.write$Self$app_release(appEntity, output, desc);
            output.endStructure(desc);
        }

        static {
            // Fifteen elements are added in index order. The boolean marks an element optional,
            // and only "screenshots" is optional, which matches the 16383 check in the
            // constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.data.entities.AppEntity", INSTANCE, 15);
            pluginGeneratedSerialDescriptor.addElement("_id", false);
            pluginGeneratedSerialDescriptor.addElement("image", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("storeAppId", false);
            pluginGeneratedSerialDescriptor.addElement("rating", false);
            pluginGeneratedSerialDescriptor.addElement("totalRate", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("groupId", false);
            pluginGeneratedSerialDescriptor.addElement("url", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
            pluginGeneratedSerialDescriptor.addElement("offerwallBonus", false);
            pluginGeneratedSerialDescriptor.addElement("offerwallBonusUnit", false);
            pluginGeneratedSerialDescriptor.addElement("offerwallDescription", false);
            pluginGeneratedSerialDescriptor.addElement("screenshots", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public AppEntity(int seen, String id, String image, String title, String storeAppId, double rating, long totalRate, String description, String groupId, String url, String createdAt, String updatedAt, int offerwallBonus, String offerwallBonusUnit, String offerwallDescription, List list, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 0-13 mark the required properties, bit 14 the optional screenshots.
        if (16383 != (seen & 16383)) {
            // For example, if storeAppId (bit 3) is absent, the mask is 0x3FF7, and 0x3FF7 &
            // 0x3FFF does not equal 0x3FFF, so the missing-field exception is thrown with that
            // mask.
            PluginExceptionsKt.throwMissingFieldException(seen, 16383, Serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.image = image;
        this.title = title;
        this.storeAppId = storeAppId;
        this.rating = rating;
        this.totalRate = totalRate;
        this.description = description;
        this.groupId = groupId;
        this.url = url;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.offerwallBonus = offerwallBonus;
        this.offerwallBonusUnit = offerwallBonusUnit;
        this.offerwallDescription = offerwallDescription;
        // When bit 14 is clear, screenshots is set to null whatever list was passed.
        if ((seen & 0x4000) == 0) {
            this.screenshots = null;
        } else {
            this.screenshots = list;
        }
    }

    /**
     * Returns the shared static array itself, so callers must not modify its slots.
     */
    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    /**
     * Writes elements by descriptor index, in the same order the sequential decode reads them,
     * which keeps the two paths symmetric.
     */
    public static final void write$Self$app_release(AppEntity appEntity, CompositeEncoder output, SerialDescriptor descriptor) {
        // Read from the static field directly; it is the same array that getChildSerializers
        // returns.
        KSerializer[] kSerializerArr = $childSerializers;
        output.encodeStringElement(descriptor, 0, appEntity.id);
        output.encodeStringElement(descriptor, 1, appEntity.image);
        output.encodeStringElement(descriptor, 2, appEntity.title);
        output.encodeStringElement(descriptor, 3, appEntity.storeAppId);
        output.encodeDoubleElement(descriptor, 4, appEntity.rating);
        output.encodeLongElement(descriptor, 5, appEntity.totalRate);
        output.encodeStringElement(descriptor, 6, appEntity.description);
        output.encodeStringElement(descriptor, 7, appEntity.groupId);
        output.encodeStringElement(descriptor, 8, appEntity.url);
        output.encodeStringElement(descriptor, 9, appEntity.createdAt);
        output.encodeStringElement(descriptor, 10, appEntity.updatedAt);
        output.encodeIntElement(descriptor, 11, appEntity.offerwallBonus);
        output.encodeStringElement(descriptor, 12, appEntity.offerwallBonusUnit);
        output.encodeStringElement(descriptor, 13, appEntity.offerwallDescription);
        // The optional screenshots are written only when non-null or when defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 14) || appEntity.screenshots != null) {
            output.encodeNullableSerializableElement(descriptor, 14, kSerializerArr[14], appEntity.screenshots);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEntity)) {
            return false;
        }
        AppEntity appEntity = (AppEntity) obj;
        // Intrinsics.areEqual is null-safe, so these comparisons tolerate null strings.
        if (!Intrinsics.areEqual(this.id, appEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, appEntity.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, appEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeAppId, appEntity.storeAppId)) {
            return false;
        }
        if (Double.compare(this.rating, appEntity.rating) != 0) {
            return false;
        }
        if (this.totalRate != appEntity.totalRate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, appEntity.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, appEntity.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, appEntity.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, appEntity.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, appEntity.updatedAt)) {
            return false;
        }
        if (this.offerwallBonus != appEntity.offerwallBonus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerwallBonusUnit, appEntity.offerwallBonusUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerwallDescription, appEntity.offerwallDescription)) {
            return false;
        }
        // Two null screenshot lists compare equal; a null list and an empty list do not.
        return Intrinsics.areEqual(this.screenshots, appEntity.screenshots);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier polynomial over the fields in declaration order. It calls
        // hashCode on the thirteen string fields directly, so it relies on them being non-null, as
        // decodeStringElement returns; only screenshots is null-checked below.
        int result = ((((((((((((((((((((((((((this.id.hashCode() * 31) + this.image.hashCode()) * 31) + this.title.hashCode()) * 31) + this.storeAppId.hashCode()) * 31) + Double.hashCode(this.rating)) * 31) + Long.hashCode(this.totalRate)) * 31) + this.description.hashCode()) * 31) + this.groupId.hashCode()) * 31) + this.url.hashCode()) * 31) + this.createdAt.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + Integer.hashCode(this.offerwallBonus)) * 31) + this.offerwallBonusUnit.hashCode()) * 31) + this.offerwallDescription.hashCode()) * 31;
        List<String> list = this.screenshots;
        return result + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        String str = this.id;
        String str2 = this.image;
        String str3 = this.title;
        String str4 = this.storeAppId;
        double d = this.rating;
        long j = this.totalRate;
        String str5 = this.description;
        String str6 = this.groupId;
        String str7 = this.url;
        String str8 = this.createdAt;
        String str9 = this.updatedAt;
        int i = this.offerwallBonus;
        String str10 = this.offerwallBonusUnit;
        String str11 = this.offerwallDescription;
        List<String> list = this.screenshots;
        // Lists every property in declaration order, with id under the name "id", and shows a null
        // screenshots list as "null".
        return "AppEntity(id=" + str + ", image=" + str2 + ", title=" + str3 + ", storeAppId=" + str4 + ", rating=" + d + ", totalRate=" + j + ", description=" + str5 + ", groupId=" + str6 + ", url=" + str7 + ", createdAt=" + str8 + ", updatedAt=" + str9 + ", offerwallBonus=" + i + ", offerwallBonusUnit=" + str10 + ", offerwallDescription=" + str11 + ", screenshots=" + list + ")";
    }
}
