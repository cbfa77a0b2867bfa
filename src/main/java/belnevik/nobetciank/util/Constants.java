/*
 * Shared string constants: the tag Logger writes under, the address EczaneClient requests, and a
 * bundle key.
 */
package belnevik.nobetciank.util;

public class Constants {
    public static final String LOG_TAG = "ANK_NOBETCI_ECZANE";
    public static final String URL_BASE_ANKARA = "http://www.aeo.org.tr/NobetModulu/Nobet?AspxAutoDetectCookieSupport=1";
    public static final String BUNDLE_PHARMACIES = "PHARMACY";
}
