package unnamed;

/**
 * Where the errors an ErrorPolicy judges come from.
 */
public interface ErrorSource {
}
