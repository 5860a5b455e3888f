/*
 * An ErrorPolicy whose shouldRetry returns false for every throwable, so no failure is retried.
 */
package unnamed;

public final class NonRetryingErrorPolicy extends ErrorPolicy {

    public NonRetryingErrorPolicy(ErrorSource errorSource) {
        super(errorSource);
    }

    @Override
    public boolean shouldRetry(Throwable throwable) {
        return false;
    }
}
