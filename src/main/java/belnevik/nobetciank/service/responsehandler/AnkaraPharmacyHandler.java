/*
 * Turns the HTTP response for the Ankara list into Pharmacy objects. onSuccess decodes the body as
 * UTF-8, parses it with Jsoup, and wraps the text of each element selected by the class string in
 * a Pharmacy. Subclasses get the outcome through onOperationSuccess, or through onOperationFailure
 * when the request itself fails.
 */
package belnevik.nobetciank.service.responsehandler;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import belnevik.nobetciank.model.Pharmacy;

public abstract class AnkaraPharmacyHandler extends AsyncHttpResponseHandler {

    public abstract void onOperationSuccess(ArrayList<Pharmacy> pharmacyList);

    public abstract void onOperationFailure(Throwable ex);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Stays null unless parsing reaches the list creation, so onOperationSuccess
        // implementations must accept null.
        ArrayList<Pharmacy> pharmacies = null;
        if (statusCode == 200)
            try {
                String html = new String(responseBody, StandardCharsets.UTF_8);

                Document doc = Jsoup.parse(html);
                if (doc != null) {
                    // Each selected element's full text, with nested tags flattened, becomes one
                    // Pharmacy.
                    Elements ankaraHtmlPharmacies = doc.getElementsByClass("list-group-item  col-md-4");
                    pharmacies = new ArrayList<>();
                    for (int lcv = 0; lcv < ankaraHtmlPharmacies.size(); lcv++) {
                        Pharmacy pharmacy = new Pharmacy();
                        pharmacy.setAllText(ankaraHtmlPharmacies.get(lcv).text());
                        pharmacies.add(pharmacy);
                    }
                }
                onOperationSuccess(pharmacies);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure inside the loop still reports the entries built so far, while one
                // before the list exists reports null.
                onOperationSuccess(pharmacies);
            }
        else {
            // Any other status that reaches onSuccess is reported as a null list, not as a
            // failure.
            onOperationSuccess(null);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only the Throwable is passed on, and the status code and body are dropped.
        onOperationFailure(error);
    }
}
