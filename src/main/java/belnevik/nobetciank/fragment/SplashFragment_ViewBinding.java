/*
 * Binds SplashFragment's loading view by id from the inflated root, and clears it again on unbind.
 * Calling unbind a second time throws, because the stored target has already been cleared.
 */
package belnevik.nobetciank.fragment;

import android.view.View;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevik.nobetciank.R;

public class SplashFragment_ViewBinding implements Unbinder {
    private SplashFragment target;

    public SplashFragment_ViewBinding(SplashFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a LoadingView.
        target.water_bottle_view = Utils.findRequiredViewAsType(source, R.id.water_bottle_view, "field 'water_bottle_view'", LoadingView.class);
    }

    @Override
    public void unbind() {
        SplashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.water_bottle_view = null;
    }
}
