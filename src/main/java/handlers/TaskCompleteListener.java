/*
 * Logs one debug line whatever the task's outcome; success and failure are handled alike.
 */
package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 7: the end of the in-app review flow; the review itself is never reported back, so it is only logged.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;

    public TaskCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // No result or exception is read from task.
        Log.d("Review", "Review flow finished");
    }
}
