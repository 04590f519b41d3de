/*
 * Ignores dialog button presses, so pressing the button only dismisses the dialog.
 */
package app.nordevo.support;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
