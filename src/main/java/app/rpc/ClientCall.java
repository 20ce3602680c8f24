package app.rpc;

import io.grpc.Metadata;
import io.grpc.Status;

/**
 * A client-side representation of a single client call. An instance of this class represents
 * a single remote operation.
 *
 * @param <ReqT> type of the request message
 * @param <RespT> type of the response message
 */
public abstract class ClientCall<ReqT, RespT> {
  /**
   * responseListener receives this call's events, and partialHeaders go with the start of the
   * call.
   */
  public abstract void startPartial(ClientCallListener<RespT> responseListener,
      Metadata partialHeaders);

  public abstract void request(int numMessages);

  public abstract void halt();

  public abstract void cancel(String msg, Throwable cause);

  public abstract void sendMessage(ReqT message);

  /**
   * Receives one call's events. T is the response message type.
   */
  public abstract static class ClientCallListener<T> {
    public abstract void onReady();

    public abstract void onMessage(T message);

    /**
     * Headers come together with a Status.
     */
    public abstract void onHeaders(Status status, Metadata headers);

    public abstract void onClose(Metadata trailers);
  }
}
