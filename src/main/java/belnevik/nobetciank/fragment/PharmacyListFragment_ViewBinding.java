/*
 * Binds PharmacyListFragment's five view fields by id from the inflated root, and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has the wrong type. The quoted field name ends up in that error message. unbind may be called
 * only once: it clears the stored target first, so a second call finds null and throws.
 */
package belnevik.nobetciank.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import belnevik.nobetciank.R;

public class PharmacyListFragment_ViewBinding implements Unbinder {
    private PharmacyListFragment target;

    public PharmacyListFragment_ViewBinding(PharmacyListFragment target, View source) {
        this.target = target;

        target.TextViewHeader = Utils.findRequiredViewAsType(source, R.id.TextViewHeader, "field 'TextViewHeader'", TextView.class);
        target.my_recycler_view = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'my_recycler_view'", RecyclerView.class);
        target.TextViewDate = Utils.findRequiredViewAsType(source, R.id.TextViewDate, "field 'TextViewDate'", TextView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        PharmacyListFragment target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its references to the destroyed view tree.
        target.TextViewHeader = null;
        target.my_recycler_view = null;
        target.TextViewDate = null;
        target.mAdView = null;
        target.editTextSearch = null;
    }
}
