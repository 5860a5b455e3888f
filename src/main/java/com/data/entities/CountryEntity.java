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
 * Serializable country entry. The descriptor order flag, langCode, countryLang, countryName fixes
 * indices 0 to 3 on both the write and read paths.
 */
@n21
public final class CountryEntity {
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
     * countryName is missing, the mask is 1 | 2 | 4 = 7, 7 & 0xf is not 15, so fr0.a receives the
     * seen and required masks.
     */
    public CountryEntity(int seenFields, String flag, String langCode, String countryLang, String countryName, o21 marker) {
        // All four fields are required
        if (15 != (seenFields & 0xf)) {
            fr0.a(seenFields, 15, CountryEntitySerializer.INSTANCE.a());
        }
        this.flag = flag;
        this.langCode = langCode;
        this.countryLang = countryLang;
        this.countryName = countryName;
    }

    /**
     * Direct constructor for entries built in code. Each argument goes through p60.f with its
     * parameter name before it is assigned.
     */
    public CountryEntity(String flag, String langCode, String countryLang, String countryName) {
        p60.f(flag, "flag");
        p60.f(langCode, "langCode");
        p60.f(countryLang, "countryLang");
        p60.f(countryName, "countryName");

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
        if (!p60.a(this.flag, entity.flag)) {
            return false;
        } else if (!p60.a(this.langCode, entity.langCode)) {
            return false;
        } else if (!p60.a(this.countryLang, entity.countryLang)) {
            return false;
        } else if (!p60.a(this.countryName, entity.countryName)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, with multiplier 31.
        return ((this.flag.hashCode() * 31 + this.langCode.hashCode()) * 31 + this.countryLang.hashCode()) * 31 + this.countryName.hashCode();
    }

    @Override
    public String toString() {
        return "CountryEntity(flag=" + this.flag + ", langCode=" + this.langCode + ", countryLang=" + this.countryLang + ", countryName=" + this.countryName + ")";
    }

    /**
     * Writes every field unconditionally in descriptor order. Reordering these calls without
     * reordering the descriptor would put values under the wrong keys.
     */
    public static final void writeSelf$Data_release(CountryEntity self, wi output, SerialDescriptor serialDesc) {
        output.s(serialDesc, 0, self.flag);
        output.s(serialDesc, 1, self.langCode);
        output.s(serialDesc, 2, self.countryLang);
        output.s(serialDesc, 3, self.countryName);
    }

    public static final class Companion {
        public final z90 serializer() {
            return CountryEntity.CountryEntitySerializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(ao $constructor_marker) {
            this();
        }
    }

    public static final class CountryEntitySerializer implements p00 {
        public static final CountryEntitySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public z90[] b() {
            return p00.a.a(this);
        }

        @Override
        public CountryEntity c(rn decoder) {
            p60.f(decoder, "decoder");
            SerialDescriptor desc = this.a();
            vi dec = decoder.c(desc);
            String flag = null;
            String langCode = null;
            String countryLang = null;
            String countryName = null;
            // Each element read sets one bit here, and the constructor checks the result against
            // 15.
            int bitMask0 = 0;
            // Sequential mode: every field arrives in declaration order
            if (dec.z()) {
                flag = dec.v(desc, 0);
                langCode = dec.v(desc, 1);
                countryLang = dec.v(desc, 2);
                countryName = dec.v(desc, 3);
                bitMask0 = 15;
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
                            flag = dec.v(desc, 0);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            langCode = dec.v(desc, 1);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            countryLang = dec.v(desc, 2);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            countryName = dec.v(desc, 3);
                            bitMask0 |= 8;
                            break;
                        default:
                            // An index beyond 3 stops decoding instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the entity is built, so the required-field check runs
            // after all of this object's input is read.
            dec.b(desc);
            return new CountryEntity(bitMask0, flag, langCode, countryLang, countryName, null);
        }

        @Override
        public z90[] d() {
            // All four elements use the same string serializer, listed in descriptor order.
            return new z90[]{m71.a, m71.a, m71.a, m71.a};
        }

        @Override
        public void e(ft encoder, Object value) {
            serialize(encoder, (CountryEntity) value);
        }

        public void serialize(ft encoder, CountryEntity value) {
            p60.f(encoder, "encoder");
            p60.f(value, "value");
            SerialDescriptor desc = this.a();
            wi output = encoder.c(desc);
            CountryEntity.writeSelf$Data_release(value, output, desc);
            output.b(desc);
        }

        @Override
        public SerialDescriptor a() {
            return descriptor;
        }

        private CountryEntitySerializer() {
        }

        static {
            CountryEntitySerializer instance = new CountryEntitySerializer();
            INSTANCE = instance;
            // The count 4 must match the addElement calls below and the 0xf mask in the
            // constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.data.entities.CountryEntity", instance, 4);
            // Keys keep the camelCase Java names. Each one is non-optional, so input must carry
            // all four.
            serialDesc.addElement("flag", false);
            serialDesc.addElement("langCode", false);
            serialDesc.addElement("countryLang", false);
            serialDesc.addElement("countryName", false);
            descriptor = serialDesc;
        }
    }
}
