/*
 * Sends one asynchronous HTTP GET for the Ankara on-duty list, with no query parameters, through a
 * shared client, and hands the response to the caller's handler.
 */
package belnevik.nobetciank.service;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import belnevik.nobetciank.util.Constants;
import belnevik.nobetciank.util.Logger;

public class EczaneClient {

    /**
     * Shared by every call, so the timeout set below stays on it afterwards.
     */
    public static AsyncHttpClient client = new AsyncHttpClient();

    public static void getAnkara(AsyncHttpResponseHandler responseHandler){
        Logger.i(getAbsoluteUrlAnkara());
        client.setTimeout(15000);
        client.get(getAbsoluteUrlAnkara(), new RequestParams(),responseHandler);
    }

    private static String getAbsoluteUrlAnkara() {
        return Constants.URL_BASE_ANKARA;
    }
}
