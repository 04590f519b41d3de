// Stand-in name: R8's short name for androidx.viewbinding.ViewBindings; hands on to util.ViewUtils.
package S2;

import android.view.View;

import util.ViewUtils;

public final class r_2 {
    public static View n(View rootView, int id) {
        return ViewUtils.findChildViewById(rootView, id);
    }
}
