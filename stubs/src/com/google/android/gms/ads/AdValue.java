// A plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), because the
// SDK is not served here. No network: every request is filled with a plain placeholder ad.
package com.google.android.gms.ads;

/** The value an ad earned, reported through OnPaidEventListener (the stand-in earns nothing). */
public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    @Override
    public String toString() {
        return "AdValue{" + valueMicros + " micros " + currencyCode + ", precision=" + precisionType + "}";
    }
}
