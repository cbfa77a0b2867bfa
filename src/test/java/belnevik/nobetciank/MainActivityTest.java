/*
 * Runs MainActivity under Robolectric against a local ListingServer that serves the ENTRIES lines
 * as the listing page. EczaneClient.client is aimed at that server as its HTTP proxy, so the app's
 * request for the listing URL lands there. A fresh server is started before each test and stopped
 * after it. openList advances the main looper past the splash, then polls with waitFor until the
 * list fragment is attached. rows reads the text of each row through the adapter. Ad behaviour is
 * checked by counting the messages logged under the tag "Ads".
 */
package belnevik.nobetciank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import listing.ListingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import belnevik.nobetciank.fragment.PharmacyListFragment;
import belnevik.nobetciank.fragment.SplashFragment;
import belnevik.nobetciank.model.Pharmacy;
import belnevik.nobetciank.service.EczaneClient;
import belnevik.nobetciank.util.Constants;
import belnevik.nobetciank.view.PharmacyRecyclerViewAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The fetch tests assert that the rows equal these strings exactly. The second entry holds <,
     * > and &, which ListingServer escapes, so the trip through HTML and parsing must give back
     * the original text. Only that entry contains "bahar" in any case.
     */
    static final List<String> ENTRIES = List.of(
            "Ada Eczanesi Kızılay Çankaya Tel: 0312 000 00 01",
            "BAHAR Eczanesi <Kocatepe> & Çankaya Tel: 0312 000 00 02",
            "Cemre Eczanesi Demetevler Yenimahalle Tel: 0312 000 00 03");

    private ListingServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // The server rereads this file at every request, so its content must be in place before
        // the first fetch.
        Path entries = Files.createTempFile("entries", ".txt");
        Files.write(entries, ENTRIES);
        server = new ListingServer(entries);
        // EczaneClient.client is static and shared by every test, so it is pointed at each new
        // server's port here. A test may override it after this runs.
        EczaneClient.client.setProxy(server.getHost(), server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts MainActivity as the launcher does and waits through the splash and the fetch. */
    static MainActivity openList() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main looper is paused under Robolectric, so 1.5 s of its clock are advanced here to
        // get past the splash. The fetch itself finishes off the main thread, hence the polling
        // that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PharmacyListFragment.TAG) != null);
        return activity;
    }

    /**
     * Polls for up to 30 s of real time. Each pass runs whatever the fetch has queued on the main
     * looper, then sleeps 20 ms. The test fails with "timed out" if the condition never becomes
     * true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Each row's text, as the list's adapter creates and binds it. */
    static List<String> rows(MainActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.my_recycler_view);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own holder, created with view type 0 and bound directly. The
            // result therefore covers every adapter item, not just the rows the RecyclerView has
            // laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.textViewPharmacyAllText)).getText().toString());
        }
        return rows;
    }

    private static int adLogs(String message) {
        // Counts only log messages under "Ads" that match exactly, so "InterstitialAd loadAd" and
        // "InterstitialAd shown" are tallied separately.
        return (int) ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void startShowsSplashAndRequestsAnInterstitial() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SplashFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.water_bottle_view).getVisibility());
        // The interstitial is requested once during setup, before the splash has finished.
        assertEquals(1, adLogs("InterstitialAd loadAd"));
    }

    @Test
    public void fetchTurnsEachListingIntoARowAndReplacesTheSplash() throws Exception {
        activity = openList();

        assertTrue(ShadowLog.getLogsForTag(Constants.LOG_TAG).stream().anyMatch(log -> log.msg.equals(Constants.URL_BASE_ANKARA)));
        assertEquals(ENTRIES, rows(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SplashFragment.TAG));
        // No back stack entry means the list replaced the splash without being added to the back
        // stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void unreachablePageShowsTheErrorAndCloses() throws Exception {
        int closedPort;
        // Binding port 0 yields a free port. The socket is closed right away, so connections to
        // that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This overrides the proxy set in startServer, so the fetch fails to connect.
        EczaneClient.client.setProxy(server.getHost(), closedPort);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        waitFor(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.an_error_occured), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listScreenShowsCityTodayAndOneRowPerPharmacy() throws Exception {
        activity = openList();

        assertEquals(activity.getString(R.string.city), ((TextView) activity.findViewById(R.id.TextViewHeader)).getText().toString());
        // The expected text is today's date in the default locale and time zone, the same form the
        // screen shows.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), ((TextView) activity.findViewById(R.id.TextViewDate)).getText().toString());
        assertEquals(ENTRIES.size(), rows(activity).size());
    }

    @Test
    public void searchKeepsMatchingRowsWhateverTheCase() throws Exception {
        activity = openList();
        EditText search = activity.findViewById(R.id.editTextSearch);

        // Each setText filters the rows at once. "bAhAr" keeps only "BAHAR Eczanesi", so the match
        // ignores case.
        search.setText("bAhAr");
        assertEquals(List.of(ENTRIES.get(1)), rows(activity));
        search.setText("Ankara Kalesi");
        assertEquals(List.of(), rows(activity));
        search.setText("");
        assertEquals(ENTRIES, rows(activity));
    }

    @Test
    public void interstitialShowsFiveSecondsAfterTheListAndIsRequestedAgain() throws Exception {
        activity = openList();
        assertEquals(0, adLogs("InterstitialAd shown"));

        // Five seconds after the list appears the interstitial is shown, and still no second load
        // has been requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, adLogs("InterstitialAd shown"));
        assertEquals(1, adLogs("InterstitialAd loadAd"));

        // Three seconds after that a second loadAd is logged, and the app's listener reports that
        // the ad loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, adLogs("InterstitialAd loadAd"));
        assertTrue(ShadowLog.getLogsForTag(Constants.LOG_TAG).stream().anyMatch(log -> log.msg.equals("InterstitialAd Adlistener - onAdLoaded")));
    }

    @Test
    public void adapterAddsAndDeletesRowsAtAnIndex() throws Exception {
        activity = openList();
        RecyclerView recycler = activity.findViewById(R.id.my_recycler_view);
        PharmacyRecyclerViewAdapter adapter = (PharmacyRecyclerViewAdapter) recycler.getAdapter();
        Pharmacy added = new Pharmacy();
        added.setAllText("Defne Eczanesi");

        // Inserting at index 1 shifts the old rows 1 and 2 down by one position.
        adapter.addItem(added, 1);
        assertEquals(List.of(ENTRIES.get(0), "Defne Eczanesi", ENTRIES.get(1), ENTRIES.get(2)), rows(activity));
        adapter.deleteItem(0);
        assertEquals(List.of("Defne Eczanesi", ENTRIES.get(1), ENTRIES.get(2)), rows(activity));
    }
}
