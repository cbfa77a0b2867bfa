/*
 * Shows a loading animation, waits 1500 ms, then asks PharmacyService for Ankara's pharmacies. On
 * success it puts the list in a bundle for a new PharmacyListFragment and replaces itself without
 * a back stack entry. On failure it shows a toast and sends a back press to the activity. The
 * delayed start is cancelled in onDestroy, so a splash that is gone before the delay ends never
 * starts the request.
 */
package belnevik.nobetciank.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import belnevik.nobetciank.R;
import belnevik.nobetciank.model.Pharmacy;
import belnevik.nobetciank.service.model.PharmacyService;
import belnevik.nobetciank.service.responsehandler.AnkaraPharmacyHandler;
import belnevik.nobetciank.util.Constants;

public class SplashFragment extends BaseFragment {

    public static final String TAG = SplashFragment.class.getSimpleName();


    /**
     * The handler and runnable are kept in fields so onDestroy can remove exactly the runnable
     * that was posted.
     */
    private Handler handler;
    private Runnable runnableSplash;

    @BindView(R.id.water_bottle_view)
    LoadingView water_bottle_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        water_bottle_view.setVisibility(View.VISIBLE);

        handler = new Handler();
        runnableSplash = new Runnable() {
            @Override
            public void run() {
                getPharmacyAnkara();
            }
        };
        handler.postDelayed(runnableSplash, 1500);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only stops a start that has not run yet; a request already made is not cancelled
        // here.
        handler.removeCallbacks(runnableSplash);
    }

    private void getPharmacyAnkara() {
        water_bottle_view.setVisibility(View.VISIBLE);
        PharmacyService.getAnkara(new AnkaraPharmacyHandler() {
            @Override
            public void onOperationSuccess(ArrayList<Pharmacy> pharmacies) {
                water_bottle_view.setVisibility(View.GONE);

                PharmacyListFragment pharmacyListFragment = new PharmacyListFragment();
                Bundle args = new Bundle();
                // PharmacyListFragment.getAllArguments reads the list back under this same key.
                args.putSerializable(Constants.BUNDLE_PHARMACIES, pharmacies);
                pharmacyListFragment.setArguments(args);
                // No back stack entry is added, so pressing back on the list does not return to
                // the splash.
                getMainActivity().replaceFragmentWithoutBackStack(pharmacyListFragment, PharmacyListFragment.TAG);
            }

            @Override
            public void onOperationFailure(Throwable e) {
                failureOperations();

            }
        });
    }


    /**
     * The splash never has anything on the back stack, so the back press closes the activity. The
     * isFinishing check skips this if the activity is already closing.
     */
    private void failureOperations() {
        showToastLong(R.string.an_error_occured);
        try {
            if (!getMainActivity().isFinishing()) {
                getMainActivity().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
