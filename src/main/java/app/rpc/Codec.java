/*
 * Pairs compression and decompression under one name. The identity codec passes streams through
 * unchanged, and the gzip codec wraps them in java.util.zip GZIP streams.
 */
package app.rpc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A data compressor that performs simple lossless compression operations on
 * binary data.
 */
public interface Codec extends Compressor, Decompressor {
  final class IdentityCodec implements Codec {
    /**
     * Shared instance. The class holds no state, so one copy can serve every caller.
     */
    public static final Codec IDENTITY = new IdentityCodec();

    @Override public InputStream decompress(InputStream is) {
      return is;
    }

    @Override public OutputStream compress(OutputStream os) {
      return os;
    }

    @Override public String name() {
      return "identity";
    }
  }

  final class GzipCodec implements Codec {
    /**
     * The GZIPInputStream constructor reads the gzip header right away, so this can throw
     * IOException before any data is requested.
     */
    @Override public InputStream decompress(InputStream is) throws IOException {
      return new GZIPInputStream(is);
    }

    @Override public OutputStream compress(OutputStream os) throws IOException {
      return new GZIPOutputStream(os);
    }

    @Override public String name() {
      return "gzip";
    }
  }
}
