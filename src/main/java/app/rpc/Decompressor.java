package app.rpc;

import java.io.IOException;
import java.io.InputStream;

public interface Decompressor {

  /**
   * Should match the name of the compressor for the same format, as GzipCodec uses "gzip" for
   * both.
   */
  String name();

  /**
   * Wraps an {@code InputStream} with a decompressing {@code InputStream}.
   */
  InputStream decompress(InputStream is) throws IOException;
}
