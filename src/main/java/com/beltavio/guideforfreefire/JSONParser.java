/*
 * Sends a GET or POST with URL-encoded form parameters and parses the response body as one JSON
 * object. The parameters are joined as name=value pairs separated by '&'. For GET they are
 * appended to the URL; for POST they are written as the request body. Any failure is logged and
 * returned as an empty JSONObject, so callers cannot tell a failure from an empty reply. Failures
 * include an unreachable host, an HTTP error status that makes getInputStream throw, and a body
 * that is not an object.
 */
package com.beltavio.guideforfreefire;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Fetches a url and parses its body as a JSON object
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            // params must not be null, and an empty list gives an empty query. For example,
            // ("a","1") and ("b","x y") become "a=1&b=x+y", because URLEncoder turns spaces into
            // '+'.
            for (NameValuePair param : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // Only "GET" puts the query into the URL, and only when it is non-empty, so no bare
            // '?' is added. With any method other than "GET" or "POST", the parameters are never
            // sent.
            if (method.equals("GET") && query.length() > 0) {
                url += "?" + query;
            }
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            if (method.equals("POST")) {
                con.setRequestMethod("POST");
                // setDoOutput must be called before getOutputStream. The body is written and
                // closed before getInputStream, which is the call that reads the response.
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = con.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so '\n' is re-added after each line. The JSON
                // parser treats it as whitespace.
                body.append(line).append('\n');
            }
            reader.close();
            // JSONObject's constructor throws JSONException for a body that is not a JSON object,
            // such as an array or an HTML page. That lands in the catch below.
            return new JSONObject(body.toString());
        } catch (Exception e) {
            // For GET, url already includes the query here, because it was reassigned above.
            Log.e("JSONParser", "Request to " + url + " failed: " + e);
            return new JSONObject();
        }
    }
}
