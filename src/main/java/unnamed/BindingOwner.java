package unnamed;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * Holder of a view binding: createBinding runs the optional block on the live binding and returns
 * it. DefaultImpls holds the no-block call forms (Kotlin default-argument style: bit 1 of mask
 * set means the block is left out).
 */
public interface BindingOwner {

    ViewBinding createBinding(Function1 block);

    final class DefaultImpls {

        private DefaultImpls() {
        }

        @SuppressWarnings("unchecked")
        public static <T extends ViewBinding> T getBinding(BindingOwner owner, Function1 block, int mask, Object marker) {
            if ((mask & 1) != 0) {
                block = null;
            }
            return (T) owner.createBinding(block);
        }

        public static <T extends ViewBinding> T createBindingWithDefaults(BindingOwner owner, Function1 block, int mask, Object marker) {
            return getBinding(owner, block, mask, marker);
        }
    }
}
