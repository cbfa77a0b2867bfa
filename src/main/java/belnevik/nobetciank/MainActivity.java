/*
 * Hosts every screen of the app in one fragment container and owns a single interstitial ad. It
 * starts on the splash fragment, and fragments then call addFragment or
 * replaceFragmentWithoutBackStack to change screens. Fragments also call openAdIfLoaded, which
 * shows the interstitial after a delay and then asks for the next one. Fonts come from the
 * Calligraphy wrapper set up in attachBaseContext, which runs before onCreate inflates the layout.
 */
package belnevik.nobetciank;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import belnevik.nobetciank.fragment.BaseFragment;
import belnevik.nobetciank.fragment.SplashFragment;
import belnevik.nobetciank.util.Logger;

public class MainActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // The splash is placed without a back stack entry, so nothing sits underneath it.
        replaceFragmentWithoutBackStack(new SplashFragment(), SplashFragment.TAG);

        initInterstitialAd();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before super, lets every later inflation in this activity go through
        // Calligraphy's context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Because super is not called, the fragment manager's state is not written. After the activity
     * is recreated, onCreate therefore starts over from a new splash.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }

    /**
     * Returns null while the container is empty. The cast requires every fragment put in the
     * container to extend BaseFragment.
     */
    private BaseFragment getActiveFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void addFragment(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment, tag);
        // The transaction has not been committed yet, so the lookup still finds the previous
        // fragment, not the one just added. That previous fragment is hidden, and a back press
        // pops the entry and shows it again.
        hideActiveFragmentWithoutCommit(transaction);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void replaceFragmentWithoutBackStack(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        // Allowing state loss lets this run from a network callback that arrives after the
        // activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    public void hideActiveFragmentWithoutCommit(FragmentTransaction transaction) {
        BaseFragment activeFragment = getActiveFragment();
        if (activeFragment != null) {
            transaction.hide(activeFragment);
        }
    }

    private void initInterstitialAd() {
        try {
            mInterstitialAd = new InterstitialAd(this);
            // Failures are only logged, so the app carries on without ads.
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        } catch (Exception e) {
            Logger.i("InterstitialAd not initialized");
        }
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            Logger.i("InterstitialAd not loaded");
        }

        // The listener only logs loads; no other ad event is handled here.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.i("InterstitialAd Adlistener - onAdLoaded");
            }
        });
    }


    public void openAdIfLoaded() {
        // The loaded check runs when the 5000 ms delay ends, not when this method is called. If
        // the ad is still loading at that moment, nothing is shown for this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                    // Three seconds after showing, a fresh ad is requested, so a later call can
                    // find one ready.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNewInterstitial();
                        }
                    }, 3000);
                } else {
                    Logger.i("InterstitialAd not loaded or null");
                }
            }
        }, 5000);
    }


}
