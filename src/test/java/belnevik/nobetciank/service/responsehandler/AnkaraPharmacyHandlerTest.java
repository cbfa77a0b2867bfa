/*
 * Feeds fixed status codes and HTML bytes straight into AnkaraPharmacyHandler's onSuccess and
 * onFailure, with no network involved. An anonymous subclass records which outcome callback fired
 * and with what value. receive clears succeeded before each call, but pharmacies keeps its last
 * value.
 */
package belnevik.nobetciank.service.responsehandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belnevik.nobetciank.model.Pharmacy;

@RunWith(RobolectricTestRunner.class)
public class AnkaraPharmacyHandlerTest {

    private boolean succeeded;
    private ArrayList<Pharmacy> pharmacies;
    private Throwable failure;

    private final AnkaraPharmacyHandler handler = new AnkaraPharmacyHandler() {
        @Override
        public void onOperationSuccess(ArrayList<Pharmacy> pharmacyList) {
            succeeded = true;
            pharmacies = pharmacyList;
        }

        @Override
        public void onOperationFailure(Throwable ex) {
            failure = ex;
        }
    };

    private void receive(int status, String html) {
        succeeded = false;
        handler.onSuccess(status, null, html == null ? null : html.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void onlyElementsOfTheWholeClassBecomePharmacies() {
        // Only an element whose class is the exact two-space string "list-group-item  col-md-4"
        // becomes a pharmacy. Elements carrying just one of those classes are skipped. Nested
        // markup such as <b> is flattened into a single line of text.
        receive(200, "<div class=\"list-group-item\">Nöbetçi Eczaneler</div>"
                + "<div class=\"col-md-4\">Harita</div>"
                + "<div class=\"list-group-item  col-md-4\">Ada Eczanesi <b>Çankaya</b></div>");
        assertEquals(List.of("Ada Eczanesi Çankaya"),
                pharmacies.stream().map(Pharmacy::getAllText).collect(Collectors.toList()));

        // A 200 page with no matching element still succeeds, with an empty list rather than null.
        receive(200, "<p>Nöbetçi eczane yok</p>");
        assertTrue(succeeded);
        assertEquals(0, pharmacies.size());
    }

    @Test
    public void anythingButA200PageSucceedsWithNoListAndErrorsFail() {
        // A status other than 200 still reaches onOperationSuccess, but with a null list.
        receive(204, "");
        assertTrue(succeeded);
        assertNull(pharmacies);

        receive(200, null);
        assertTrue(succeeded);
        assertNull(pharmacies);

        IOException error = new IOException("timed out");
        // The failure callback receives the same exception object that was passed to onFailure.
        handler.onFailure(0, null, null, error);
        assertSame(error, failure);
    }
}
