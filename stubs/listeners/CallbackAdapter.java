// Stand-in for Play's pending-request bookkeeping: a finished request leaves the connector's pending list.
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.ServiceConnector;

public final class CallbackAdapter implements OnCompleteListener {
    public final ServiceConnector connector;
    public final int kind;
    public final TaskCompletionSource source;

    public CallbackAdapter(ServiceConnector connector, int kind, TaskCompletionSource source) {
        this.connector = connector;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
