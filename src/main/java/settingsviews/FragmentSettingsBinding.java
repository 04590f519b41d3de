/*
 * Holds the settings screen's root and four controls, each set once by the constructor.
 */
package settingsviews;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The view binding of the settings screen.
 */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    public final Button addButton;
    public final Button manageLocationsButton;
    /**
     * This field and the next one are typed as plain View even though the constructor takes a
     * RadioGroup and a MaterialButton, so code needing their own methods has to cast.
     */
    public final View displaySettingGroup;
    public final View saveLocationsButton;

    public FragmentSettingsBinding(ConstraintLayout root, Button addButton, Button manageLocationsButton, RadioGroup displaySettingGroup, MaterialButton saveLocationsButton) {
        this.root = root;
        this.addButton = addButton;
        this.manageLocationsButton = manageLocationsButton;
        this.displaySettingGroup = displaySettingGroup;
        this.saveLocationsButton = saveLocationsButton;
    }
}
