package app.rpc;

import io.grpc.ConnectivityState;
import io.grpc.Status;

import com.google.common.base.Preconditions;

/**
 * A wrapper class for the gRPC connectivity state and the relevant status of the connectivity.
 */
public final class ConnectivityStateInfo {

  public final ConnectivityState state;
  public final Status status;

  public ConnectivityStateInfo(ConnectivityState state, Status status) {
    // Both fields are non-null from here on, so equals and hashCode skip null checks.
    Preconditions.checkNotNull(state, "state is null");
    this.state = state;
    Preconditions.checkNotNull(status, "status is null");
    this.status = status;
  }

  /**
   * Creates a {@link ConnectivityStateInfo} for the given state and a {@link
   * Status#OK} status.
   */
  public static ConnectivityStateInfo forState(ConnectivityState state) {
    // TRANSIENT_FAILURE is rejected because this method always pairs the state with Status.OK.
    Preconditions.checkArgument(
        state != ConnectivityState.TRANSIENT_FAILURE,
        "state is TRANSIENT_ERROR. Use forError() instead");
    return new ConnectivityStateInfo(state, Status.OK);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ConnectivityStateInfo)) {
      return false;
    }

    ConnectivityStateInfo that = (ConnectivityStateInfo) o;
    return state.equals(that.state) && status.equals(that.status);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields that equals compares, so equal objects hash alike.
    return state.hashCode() ^ status.hashCode();
  }

  @Override
  public String toString() {
    // An OK status is left out of the text, so "READY" is printed instead of "READY(...)".
    if (status.isOk()) {
      return state.toString();
    }
    return state + "(" + status + ")";
  }
}
