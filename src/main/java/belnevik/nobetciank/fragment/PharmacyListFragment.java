/*
 * Shows a searchable list of pharmacies. onCreateView binds the views, reads the pharmacy list
 * from the arguments and sets up the filter. onViewCreated then starts the activity's delayed
 * interstitial and fills two lists: an original copy that is left unchanged, and the list the
 * adapter displays. Typing filters the displayed list in place against the original and refreshes
 * the adapter. The banner AdView is paused, resumed and destroyed together with the fragment.
 */
package belnevik.nobetciank.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import belnevik.nobetciank.R;
import belnevik.nobetciank.model.Pharmacy;
import belnevik.nobetciank.util.CommonMethods;
import belnevik.nobetciank.util.Constants;
import belnevik.nobetciank.util.Logger;
import belnevik.nobetciank.view.PharmacyRecyclerViewAdapter;

/**
 * Lists the pharmacies passed under the Constants.BUNDLE_PHARMACIES argument, with a text filter
 * and a banner ad.
 */
public class PharmacyListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag used when SplashFragment puts this fragment in the activity's container.
     */
    public static final String TAG = PharmacyListFragment.class.getSimpleName();

    @BindView(R.id.my_recycler_view)
    RecyclerView my_recycler_view;

    @BindView(R.id.TextViewHeader)
    TextView TextViewHeader;

    @BindView(R.id.TextViewDate)
    TextView TextViewDate;

    @BindView(R.id.adView)
    AdView mAdView;

    @BindView(R.id.editTextSearch)
    EditText editTextSearch;


    /**
     * Filled in getAllArguments, and read once in onViewCreated.
     */
    private ArrayList<Pharmacy> pharmacies;

    private PharmacyRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;


    /**
     * The adapter keeps a reference to this list, so filtering must change its contents rather
     * than assign a new list.
     */
    private ArrayList<Pharmacy> pharmacyListToAdapter = new ArrayList<>();
    /**
     * Source for every filter pass; it is not changed after arrangePharmacyList fills it.
     */
    private ArrayList<Pharmacy> pharmacyListOriginal = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pharmacy_list, container, false);
        ButterKnife.bind(this, rootView);

        // The arguments are read here, but the adapter is only built in onViewCreated, after the
        // views are bound.
        getAllArguments();
        initViews();

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMainActivity().openAdIfLoaded();
        arrangePharmacyList(pharmacies);
    }

    private void getAllArguments() {
        if (null != getArguments().getSerializable(Constants.BUNDLE_PHARMACIES)) {
            pharmacies = (ArrayList<Pharmacy>) getArguments().getSerializable(Constants.BUNDLE_PHARMACIES);
        }
    }


    private void initViews() {
        // The date shows the time at which the view was created, not the date of the data.
        TextViewDate.setText(CommonMethods.getTimeFormatString(System.currentTimeMillis()));
        TextViewHeader.setText(getString(R.string.city));

        // The list's size on screen does not change when the number of items changes, so the
        // RecyclerView can skip measuring again.
        my_recycler_view.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getMainActivity());
        my_recycler_view.setLayoutManager(mLayoutManager);

        editTextSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // The match is a case-insensitive substring test on getAllText. For example, the
                // query "ECZ" keeps a pharmacy whose text contains "eczane". Clearing the box
                // restores the full original list.
                if (query.length() > 0) {
                    pharmacyListToAdapter.clear();
                    for (int i = 0; i < pharmacyListOriginal.size(); i++) {
                        if (pharmacyListOriginal.get(i).getAllText().toLowerCase().contains(query.toString().toLowerCase()))
                            pharmacyListToAdapter.add(pharmacyListOriginal.get(i));
                        else if (pharmacyListOriginal.get(i).getAllText().toLowerCase().contains(query.toString().toLowerCase()))
                            pharmacyListToAdapter.add(pharmacyListOriginal.get(i));

                    }
                } else {
                    pharmacyListToAdapter.clear();
                    pharmacyListToAdapter.addAll(pharmacyListOriginal);
                }

                // Guards against text changes that arrive before arrangePharmacyList has created
                // the adapter.
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();

                // Jumps back to the top so the first matches are visible.
                my_recycler_view.smoothScrollToPosition(0);

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }


    private void loadBannerAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            // A failed banner request is only logged; the list still works.
            Logger.e("Ad not loaded");
        }
    }


    @Override
    public void onClick(View view) {
    }


    /**
     * The fields are replaced with new lists before the adapter is created, so the adapter and the
     * text watcher, which reads the fields on each change, both use these same lists.
     */
    private void arrangePharmacyList(ArrayList<Pharmacy> pharmacies) {
        loadBannerAd();

        pharmacyListToAdapter = new ArrayList<>();
        pharmacyListOriginal = new ArrayList<>();

        pharmacyListToAdapter.addAll(pharmacies);
        pharmacyListOriginal.addAll(pharmacies);

        mAdapter = new PharmacyRecyclerViewAdapter(getMainActivity(), pharmacyListToAdapter);
        // Item clicks are accepted but do nothing.
        mAdapter.setOnItemClickListener(new PharmacyRecyclerViewAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
        my_recycler_view.setAdapter(mAdapter);


    }


    @Override
    public void onPause() {
        // The null check covers a view that was never bound or has already been unbound.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources together with the fragment.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
