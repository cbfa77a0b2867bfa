package belnevik.nobetciank.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import belnevik.nobetciank.MainActivity;

/**
 * Common base of the screens that MainActivity hosts in its fragment container.
 */
public class BaseFragment extends Fragment {

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public void showToastLong(int resId) {
        Toast.makeText(getMainActivity(), resId, Toast.LENGTH_LONG).show();
    }
}
