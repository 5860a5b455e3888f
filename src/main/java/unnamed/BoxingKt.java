/*
 * Static helpers that wrap primitive boolean and long values in boxed objects.
 */
package unnamed;

public abstract class BoxingKt {
    public static final Boolean boxBoolean(boolean z) {
        return Boolean.valueOf(z);
    }

    public static final Long boxLong(long j) {
        return new Long(j);
    }
}
