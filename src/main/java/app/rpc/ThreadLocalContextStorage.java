/*
 * Keeps the current gRPC Context for each thread in a ThreadLocal. Attaching swaps in a new
 * context and returns the previous one, which the caller later hands to detach to restore it.
 */
package app.rpc;

import io.grpc.Context;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalContextStorage extends Context.Storage {

  public static final Logger LOG = Logger.getLogger(ThreadLocalContextStorage.class.getName());

  // Context attached on each thread; an empty slot stands for ROOT.
  public static final ThreadLocal<Context> CURRENT = new ThreadLocal<>();

  @Override
  public Context doAttach(Context toAttach) {
    Context current = current();
    CURRENT.set(toAttach);
    return current;
  }

  @Override
  public void detach(Context toDetach, Context toRestore) {
    // A mismatch is only logged with a stack trace, and the restore below still happens.
    if (current() != toDetach) {
      LOG.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
    }
    // ROOT is stored as null, so current() reads it back as ROOT through the empty-slot rule.
    if (toRestore != Context.ROOT) {
      CURRENT.set(toRestore);
    } else {
      CURRENT.set(null);
    }
  }

  @Override
  public Context current() {
    Context current = CURRENT.get();
    return current == null ? Context.ROOT : current;
  }
}
