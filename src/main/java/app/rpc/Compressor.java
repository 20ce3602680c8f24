package app.rpc;

import java.io.IOException;
import java.io.OutputStream;

public interface Compressor {

  /**
   * CompressorRegistry keys on this name. A later compressor with the same name replaces the
   * earlier one.
   */
  String name();

  /**
   * Wraps an {@code OutputStream} with a compressing {@code OutputStream}.
   */
  OutputStream compress(OutputStream os) throws IOException;
}
