/*
 * Builds a URL value from a Builder. The constructor keeps the host, turns an unset port into the
 * scheme's default, percent-decodes each path segment, and stores the builder's rendered string.
 * equals, hashCode and toString all use that string, which contains the segments still encoded.
 * Builder.toString renders the scheme, the host (bracketed when it contains a colon), the port
 * only when it is not the default, and each segment behind a slash.
 */
package coroutine.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

 public final class ParsedUrl{
      public final String url;
      public final String host;
      public final int port;
      public final List<String> pathSegments;


      public ParsedUrl(Builder builder) {
         percentDecode("", 0, 0, false);
         percentDecode("", 0, 0, false);
         this.host = builder.host;
         int builderPort = builder.port;
         // A port of -1 means unset: https with -1 becomes 443, while an unknown scheme stays -1.
         this.port = builderPort == -1 ? defaultPort(builder.scheme) : builderPort;
         this.pathSegments = this.percentDecodeAll(builder.pathSegments, false);
         this.url = builder.toString();
      }


      @Override
      public boolean equals(Object other) {
         // Equality depends only on the rendered string, so two instances built from builders that
         // render the same string are equal.
         return other instanceof ParsedUrl && ((ParsedUrl)other).url.equals(this.url);
      }

      @Override
      public int hashCode() {
         return this.url.hashCode();
      }

      @Override
      public String toString() {
         return this.url;
      }
      public static final class Builder {
         public String scheme;
         public String host;
         public int port;
         public final List<String> pathSegments;


         public Builder() {
            this.port = -1;
            this.pathSegments = new ArrayList<>();
            this.pathSegments.add("");
         }

         @Override
         public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(this.scheme);
            result.append("://");
            // IPv6 hosts are wrapped in brackets
            if(this.host.indexOf(':') != -1) {
               result.append('[');
               result.append(this.host);
               result.append(']');
            } else {
               result.append(this.host);
            }

            int effectivePort = this.port;
            if(effectivePort == -1) {
               effectivePort = ParsedUrl.defaultPort(this.scheme);
            }

            // An http port of 80 is left out and 8080 renders as ":8080"; for an unknown scheme
            // with an unset port, -1 equals the default, so nothing is added.
            if(effectivePort != ParsedUrl.defaultPort(this.scheme)) {
               result.append(':');
               result.append(effectivePort);
            }

            List<String> segments = this.pathSegments;
            int size = segments.size();
            for (int index = 0; index < size; index++) {
               result.append('/');
               result.append(segments.get(index));
            }
            return result.toString();
         }
      }
      /**
       * Only "http" and "https" are known; a null scheme throws NullPointerException.
       */
      public static int defaultPort(String scheme) {
         if(scheme.equals("http")) {
            return 80;
         }
         if(scheme.equals("https")) {
            return 443;
         }

         return -1;
      }
      /**
       * When the range has no '%' (and no '+' while plusIsSpace is set), the substring is returned
       * without a buffer. Otherwise "%2F" becomes the byte 0x2F, the bytes are read back as UTF-8
       * (so "%C3%A9" becomes "é"), and a '%' with bad hex or too near the limit is kept as-is.
       */
      public static String percentDecode(String encoded, int encodedPos, int encodedLimit, boolean plusIsSpace) {
         int i = encodedPos;
         while(i < encodedLimit) {
            char c = encoded.charAt(i);
            if(c != '%' && (c != '+' || !plusIsSpace)) {
               i++;
               continue;
            }

            // Copy the plain prefix, then decode the rest
            okio.Buffer buffer = new okio.Buffer();
            buffer.writeUtf8(encoded, encodedPos, i);
            int codePoint;
            for(; i < encodedLimit; i += Character.charCount(codePoint)) {
               codePoint = encoded.codePointAt(i);
               int lowIndex;
               if(codePoint == 37 && (lowIndex = i + 2) < encodedLimit) {
                  int high = hexDigitToInt(encoded.charAt(i + 1));
                  int low = hexDigitToInt(encoded.charAt(lowIndex));
                  if(high != -1 && low != -1) {
                     buffer.writeByte((high << 4) + low);
                     // Points at the second hex digit; the loop step then moves one past it, since
                     // the code point is still '%'.
                     i = lowIndex;
                     continue;
                  }
               } else if(codePoint == 43 && plusIsSpace) {
                  buffer.writeByte(32);
                  continue;
               }

               buffer.writeUtf8CodePoint(codePoint);
            }

            return buffer.readUtf8();
         }

         return encoded.substring(encodedPos, encodedLimit);
      }

      /**
       * Null segments stay null, and the returned list cannot be modified.
       */
      public final List<String> percentDecodeAll(List<String> segments, boolean plusIsSpace) {
         ArrayList decoded = new ArrayList<>(segments.size());
         for (String segment : segments) {
            decoded.add(segment != null ? percentDecode(segment, 0, segment.length(), plusIsSpace) : null);
         }

         return Collections.unmodifiableList(decoded);
      }

      public static int hexDigitToInt(char digit) {
         // Maps '0'-'9', 'a'-'f' and 'A'-'F' to 0 through 15, and any other character to -1.
         return digit >= 48 && digit <= 57?digit - 48:(digit >= 97 && digit <= 102?digit - 97 + 10:(digit >= 65 && digit <= 70?digit - 65 + 10:-1));
      }

}
