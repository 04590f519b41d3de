/*
 * Receives the finished review-info request and, on success, stores its result in the view model's
 * reviewInfo; on failure reviewInfo keeps whatever it held and a debug line records the exception.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.nordevo.support.TideViewModel;

import review.ReviewInfo;

/**
 * Kind 5: the answer to a review request. A granted one keeps the review info, so the review flow can start later.
 */
public final class CompletionListener implements OnCompleteListener {
    public final TideViewModel model;
    public final int kind;

    public CompletionListener(TideViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since it throws on a failed task.
            this.model.reviewInfo = (ReviewInfo) task.getResult();
        } else {
            Log.d(TideViewModel.class.getName(), "Review request failed: " + task.getException());
        }
    }
}
