/*
 * Runs one of several actions against a NordeVo fragment, chosen by mode: modes 0 and 2 set the
 * view model's loading flag to true, modes 1 and 3 set it to false, and any other mode refreshes
 * the fragment. As a Runnable it can be posted and run later. The flag is written with setValue,
 * which LiveData only allows on the main thread, so the runnable must run there.
 */
package app.nordevo.support;

import androidx.lifecycle.MutableLiveData;

import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NordeVoRunnable implements Runnable {
    /**
     * 0 and 2 mean loading started, 1 and 3 mean loading ended, and anything else triggers a
     * refresh.
     */
    public final int mode;
    public final NordeVoFragment fragment;

    public NordeVoRunnable(NordeVoFragment nordeVoFragment, int mode) {
        this.mode = mode;
        this.fragment = nordeVoFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1: {
                NordeVoFragment nordeVoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");
                // getLoadingLiveData returns the same lazily created holder each time, so every
                // mode writes to the one flag that observers watch.
                MutableLiveData liveData = nordeVoFragment.getViewModel().getLoadingLiveData();
                Boolean value = Boolean.FALSE;
                liveData.setValue(value);
                break;
            }
            case 0: {
                NordeVoFragment nordeVoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");
                MutableLiveData liveData = nordeVoFragment.getViewModel().getLoadingLiveData();
                Boolean value = Boolean.TRUE;
                liveData.setValue(value);
                break;
            }
            case 2: {
                NordeVoFragment nordeVoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");
                MutableLiveData liveData = nordeVoFragment.getViewModel().getLoadingLiveData();
                Boolean value = Boolean.TRUE;
                liveData.setValue(value);
                break;
            }
            case 3: {
                NordeVoFragment nordeVoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");
                MutableLiveData liveData = nordeVoFragment.getViewModel().getLoadingLiveData();
                Boolean value = Boolean.FALSE;
                liveData.setValue(value);
                break;
            }
            default: {
                NordeVoFragment nordeVoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");
                // Covers every value outside 0 to 3, negative ones included.
                nordeVoFragment.refreshNordeVo();
                break;
            }
        }
    }
}
