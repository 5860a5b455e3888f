package unnamed;

/**
 * Decides whether a failure from its error source is worth another attempt.
 */
public abstract class ErrorPolicy {
    public final ErrorSource errorSource;

    public ErrorPolicy(ErrorSource errorSource) {
        this.errorSource = errorSource;
    }

    public abstract boolean shouldRetry(Throwable throwable);
}
