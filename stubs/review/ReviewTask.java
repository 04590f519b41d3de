// Stand-in for Play's review request steps (kind 0 asks the service, kind 1 connects first). With no Play Store here
// the service never answers: the request fails as the review client's own failure branch does.
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object next;
    public final int kind;

    public ReviewTask(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 runs next straight away and binds no service, unlike Play, which connects to its
        // service first.
        if (kind == 1) {
            ((Runnable) next).run();
        } else {
            source.trySetException(new ApiException(new Status(-1)));
        }
    }
}
