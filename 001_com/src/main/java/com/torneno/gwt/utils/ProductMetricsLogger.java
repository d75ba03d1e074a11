package com.torneno.gwt.utils;

import com.torneno.gwt.http.client.CsrfSecurityProvider;
import com.torneno.sail.UiMediaType;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;

/**
 * Provides functionality to log product usage metrics.
 */
public final class ProductMetricsLogger {

    private ProductMetricsLogger() {}

    /**
     * Logs the usage of a product metric to the system. The given string will be used as the key in the usage metric map
     * with the default product metric count of 1.
     * <p>
     * Example usage:
     *
     * <pre>
     * ProductMetricsLogger.logMetric("RECORDS.CHADOOP.LAUNCH");
     * </pre>
     *
     * @param metricName
     *            String representing key of the metric in the map -- does not represent the nominal metric name and does
     *            not need to be human readable
     */
    public static void logMetric(String metricName) {
        // The single-argument form always logs a count of 1.
        logMetric(metricName, 1);
    }

    /**
     * Logs the usage of a product metric to the system by adding the given count of the productname to the metricName as
     * a key.
     * <p>
     * Example usage:
     *
     * <pre>
     * ProductMetricsLogger.logMetric("RECORDS.CHADOOP.LAUNCH", 2);
     * </pre>
     *
     * @param metricName
     *            String representing key of the metric in the map -- does not represent the nominal metric name and does
     *            not need to be human readable
     * @param count
     *            the number of duplications of the metric key to add to the map
     */
    public static void logMetric(String metricName, double count) {
        String url = getProductMetricLoggingUri();
        final RequestBuilder builder = new RequestBuilder(RequestBuilder.POST, url);
        builder.setHeader("Content-Type", UiMediaType.ContentType.PLAIN_JSON.getValue());
        builder.setHeader("Accept", UiMediaType.ContentType.JSON_TV_UI.getValue());
        // The request carries the current CSRF token, when there is one.
        String csrfToken = CsrfSecurityProvider.csrfToken();
        if (csrfToken != null && !csrfToken.isEmpty()) {
            builder.setHeader("X-TALSATRA-CSRF-TOKEN", csrfToken);
        }

        JSONArray metricBundle = getSerializedMetric(metricName, count);
        builder.setRequestData(metricBundle.toString());
        // Both callbacks are empty, so responses and errors after sending, including non-success
        // statuses, are dropped and never reach the caller.
        builder.setCallback(new RequestCallback() {
            @Override
            public void onResponseReceived(Request request, Response response) {

            }

            @Override
            public void onError(Request request, Throwable exception) {

            }
        });
        // Only a RequestException thrown while sending is caught; it is printed and not rethrown,
        // so logging never throws this checked exception to the caller.
        try {
            builder.send();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a serializable object to POST.
     */
    private static JSONArray getSerializedMetric(String metricName, double count) {
        // Each entry pairs "metric" (the count) with "key" (the metric name); for example,
        // logMetric("A.B", 2) sends [{"metric":2,"key":"A.B"}].
        JSONObject metricBundle = new JSONObject();
        metricBundle.put("metric", new JSONNumber(count));
        metricBundle.put("key", new JSONString(metricName));
        // The single entry is wrapped in an array, so the body is always a one-element list.
        JSONArray jsonArray = new JSONArray();
        jsonArray.set(0, metricBundle);
        return jsonArray;
    }

    /**
     * Calls into the host page's JavaScript, so the page must already define this object chain or
     * the call fails at run time. The result is the plain service base URI with "productMetric"
     * appended.
     */
    private static native String getProductMetricLoggingUri()
    /*-{
        return $wnd.CD.primitives.PrimitiveUtils.getPlainServiceBaseUri() + "productMetric"
    }-*/;
}
