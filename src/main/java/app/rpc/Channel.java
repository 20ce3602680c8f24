/*
 * Abstract call factory. authority names the target, and newCall builds a ClientCall for one
 * method descriptor with the given call options.
 */
package app.rpc;

import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;

public abstract class Channel {
  public abstract String authority();

  // Subclasses should override newCall.
  public abstract <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
      MethodDescriptor<RequestT, ResponseT> methodDescriptor,
      CallOptions callOptions);

}
