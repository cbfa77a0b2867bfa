package belnevik.nobetciank;

import android.widget.TextView;

import java.nio.file.Paths;

import listing.ListingServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belnevik.nobetciank.service.EczaneClient;

/**
 * The app's start (README): launches MainActivity under Robolectric against the stand-in listing
 * server fed from stubs/listing/sample.txt, waits through the splash and the fetch, and prints what
 * the list screen shows. Surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ListingServer server = new ListingServer(Paths.get("stubs/listing/sample.txt"));
        EczaneClient.client.setProxy(server.getHost(), server.getPort());
        MainActivity activity = MainActivityTest.openList();
        System.out.println(((TextView) activity.findViewById(R.id.TextViewHeader)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.TextViewDate)).getText());
        for (String row : MainActivityTest.rows(activity)) {
            System.out.println(row);
        }
        server.stop();
    }
}
