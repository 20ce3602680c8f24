/*
 * Hook that builds a ClientCall itself and may delegate to the next Channel in the chain.
 */
package app.rpc;

import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;

public interface ChannelInterceptor {
  <RequestT, ResponseT> ClientCall<RequestT, ResponseT> intercept(
      MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions, Channel next);
}
