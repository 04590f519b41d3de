// Stand-in for Play's ReviewInfo implementation: the review flow to start and whether it is a no-op.
package review;

import android.app.PendingIntent;

public final class ReviewFlowInfo extends ReviewInfo {
    public PendingIntent pendingIntent;
    public boolean isNoOp;
}
