/*
 * Holds compressors keyed by their name(). DEFAULT_INSTANCE starts with gzip and identity.
 */
package app.rpc;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A registry of {@link Compressor}s, keyed by name.
 */
public final class CompressorRegistry {
  public static final CompressorRegistry DEFAULT_INSTANCE =
      new CompressorRegistry(
          new Codec.GzipCodec(),
          Codec.IdentityCodec.IDENTITY);

  public final ConcurrentMap<String, Compressor> compressors =
      new ConcurrentHashMap<>();

  public CompressorRegistry(Compressor ... compressors) {
    for (Compressor c : compressors) {
      // A later compressor with the same name replaces an earlier one, because put overwrites the
      // key.
      this.compressors.put(c.name(), c);
    }
  }
}
