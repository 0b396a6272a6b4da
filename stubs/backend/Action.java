// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): one action of it.
package backend;

/**
 * One backend action, called with the request's form fields. What it returns becomes the "data"
 * of the answer: a JSONObject, a JSONArray (list callers), a String or a number; null answers "".
 */
public interface Action {
    Object handle(Request r) throws Failure;
}
