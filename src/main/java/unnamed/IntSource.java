package unnamed;

/**
 * Supplies an int value; release frees whatever the source holds.
 */
public interface IntSource {
    int getValue();

    void release();
}
