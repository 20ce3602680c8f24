/*
 * Exposes a protobuf message as an InputStream without serializing it until bytes are needed.
 * State moves one way: the message is held, then its bytes sit in buffer, then both are null and
 * the stream is at end. drainTo, read() and read(byte[],int,int) each consume whichever state is
 * current, while available reports the size left in it. Draining or an exact-fit read writes the
 * message straight to the target and skips the intermediate byte array.
 */
package proto.stream;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.grpc.Drainable;
import io.grpc.KnownLength;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProtoMessageInputStream extends InputStream implements Drainable, KnownLength {
    public final Parser<?> parser;
    public MessageLite message;
    public ByteArrayInputStream buffer;
    public ProtoMessageInputStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        // For example, an unread 10-byte message reports 10, and after 4 bytes have been read from
        // the buffer it reports 6.
        if (message != null) {
            return message.getSerializedSize();
        } else if (buffer != null) {
            return buffer.available();
        } else {
            return 0;
        }
    }

    @Override
    public int drainTo(OutputStream outputStream) throws IOException {
        int written;
        if (message != null) {
            written = message.getSerializedSize();
            // The message is nulled after writing, so a second drain returns 0.
            message.writeTo(outputStream);
            message = null;
        } else if (buffer != null) {
            Preconditions.checkNotNull(buffer, "inputStream cannot be null!");
            Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
            byte[] chunk = new byte[8192];
            long total = 0L;
            int read;
            // Copies the remaining buffered bytes in 8192-byte chunks until the buffer reports end
            // of stream.
            while ((read = buffer.read(chunk)) != -1) {
                outputStream.write(chunk, 0, read);
                total += read;
            }
            written = (int) total;
            buffer = null;
        } else {
            written = 0;
        }

        return written;
    }

    @Override
    public int read() {
        if (message != null) {
            // The first single-byte read serializes the whole message, and later reads come from
            // the buffer.
            buffer = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }

        return buffer != null?buffer.read():-1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message serializes to no bytes, so the stream reports end at once and drops
            // both states.
            if (size == 0) {
                message = null;
                buffer = null;
                return -1;
            }

            if (length >= size) {
                // Serialize directly into the caller's array when it is large enough.
                CodedOutputStream stream = CodedOutputStream.newInstance(bytes, offset, size);
                message.writeTo(stream);
                // Throws if the message wrote fewer than size bytes into the reserved region.
                stream.checkNoSpaceLeft();
                message = null;
                buffer = null;
                // For example, size 10 with length 16 writes 10 bytes at offset and returns 10.
                return size;
            }

            // With size 10 and length 4, the buffer takes all 10 bytes, this call returns 4, and
            // later reads return the remaining 6.
            buffer = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }

        return buffer != null?buffer.read(bytes, offset, length):-1;
    }
}
