/*
 * Lets Glide read a ByteBuffer again from its start. rewindAndGet resets the position to zero on
 * each call, and the nested factory builds one rewinder per buffer for the ByteBuffer data class.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Nothing to do
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // Delegates to createFetcher, which wraps the given buffer.
            return createFetcher(data);
        }

        public DataRewinder<ByteBuffer> createFetcher(ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }
    }
}
