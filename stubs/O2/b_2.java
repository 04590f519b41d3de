// Stand-in for Play's ReviewInfo implementation: the review flow to start (l) and whether it is a no-op (m).
package O2;

import android.app.PendingIntent;

public final class b_2 extends a_2 {
    public PendingIntent l;
    public boolean m;
}
