/*
 * An IntSource that returns the value given at construction on every call and has nothing to
 * release.
 */
package unnamed;

public final class FixedIntSource implements IntSource {
    public final int value;

    public FixedIntSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public void release() {
    }
}
