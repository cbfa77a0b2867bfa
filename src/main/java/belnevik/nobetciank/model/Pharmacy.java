/*
 * Holds one pharmacy entry as a single block of text, filled per matched HTML element by
 * AnkaraPharmacyHandler.
 */
package belnevik.nobetciank.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Pharmacy implements Serializable {

    private String allText;

    public String getAllText() {
        return allText;
    }

    public void setAllText(String allText) {
        this.allText = allText;
    }

}
