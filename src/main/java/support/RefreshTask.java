/*
 * Runs on the Timer's own thread, so each tick hands the clock refresh over to the UI thread.
 */
package support;

import android.app.Activity;

import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

import java.util.TimerTask;

import app.nordevo.support.NordeVoRunnable;

/**
 * The tide clock's timer tick: the clock refreshes on the UI thread, and not at all once the screen has no activity.
 */
public final class RefreshTask extends TimerTask {
    public final NordeVoFragment fragment;

    public RefreshTask(NordeVoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // getActivity is null once the fragment is detached; that tick is then dropped rather than
        // failing on a null activity.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new NordeVoRunnable(this.fragment, 4));
        }
    }
}
