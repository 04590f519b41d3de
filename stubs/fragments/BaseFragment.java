// Stand-in name for AndroidX's androidx.fragment.app.Fragment, with the fields the screens read by their old names.
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public Bundle arguments;
    public LayoutInflater layoutInflater;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.arguments = args;
    }

    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        return getLayoutInflater();
    }
}
