/*
 * Thin entry point that passes an AnkaraPharmacyHandler to EczaneClient, so the fetched page is
 * parsed into Pharmacy objects.
 */
package belnevik.nobetciank.service.model;

import belnevik.nobetciank.service.EczaneClient;
import belnevik.nobetciank.service.responsehandler.AnkaraPharmacyHandler;

public class PharmacyService {

    public static void getAnkara(AnkaraPharmacyHandler responseHandler){
        EczaneClient.getAnkara(responseHandler);
    }
}
