/*
 * Receives the outcome of one related-feed request and hands it to RelatedFeedManager. loadFeedUrl
 * builds a pair per request, one instance as success listener and one as error listener, with
 * callbackType telling them apart. A success turns an XML text body into items through
 * FeedParseHandler, or reads the playlist array of a JSON body, and then calls applyFeedItems;
 * failures become error reports. The queue created for the request is stopped in the paths that
 * handle a parsed or failed result.
 */
package related;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;

import app.util2.MiscUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class RelatedFeedCallback implements Response.Listener, Response.ErrorListener {
    // 0 and 1 serve XML feed requests, 2 and 3 serve JSON feed requests
    public final int callbackType;
    public final RelatedFeedManager feedManager;
    public final RequestQueue queue;

    public RelatedFeedCallback(RelatedFeedManager relatedFeedManager, RequestQueue requestQueue, int callbackType) {
        this.callbackType = callbackType;
        this.feedManager = relatedFeedManager;
        this.queue = requestQueue;
    }

    @Override
    public final void onResponse(Object obj) {
        // Type 0 takes the XML case; any other type reaching this method, in practice 2, is read
        // as a JSONObject.
        int type = this.callbackType;
        RelatedFeedManager relatedFeedManager = this.feedManager;
        RequestQueue requestQueue = this.queue;
        switch (type) {
            case 0:
                String response = (String) obj;
                relatedFeedManager.getClass();
                try {
                    // A null or empty body is reported as an empty playlist instead of being
                    // parsed.
                    if (response != null && !response.isEmpty()) {
                        XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                        // External general and parameter entities are turned off, so entities
                        // declared outside the document are not fetched or expanded.
                        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        FeedParseHandler feedParseHandler = new FeedParseHandler();
                        xmlReader.setContentHandler(feedParseHandler);
                        InputSource inputSource = new InputSource(new StringReader(response));
                        inputSource.setEncoding("UTF-8");
                        xmlReader.parse(inputSource);
                        // May be null when the body contains no elements, because the handler
                        // creates the list on its first start tag.
                        ArrayList items = feedParseHandler.items;
                        PlaylistItemConverter converter = MiscUtils.createDefaultConfig();
                        try {
                            // The XML path has no JSON body, so feedData becomes an object whose
                            // feed_data key holds the items converted back to JSON; analytics
                            // payloads embed it later.
                            relatedFeedManager.feedData = new JSONObject().put("feed_data", converter.toJsonArray(items));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A JSON failure above loses only feedData; the parsed items still reach
                        // the manager.
                        relatedFeedManager.applyFeedItems(items);
                    } else {
                        relatedFeedManager.reportEmptyPlaylist();
                    }
                    break;
                } catch (ParserConfigurationException | SAXException | IOException e) {
                    relatedFeedManager.errorReporter.reportError(302601, "Error code: 302601 Related Feed XML Parsing Error");
                    break;
                } finally {
                    // Runs whether parsing succeeded or failed, so the request's queue is shut
                    // down in either case.
                    requestQueue.stop();
                }
            default:
                JSONObject jsonObject = (JSONObject) obj;
                if (jsonObject != null) {
                    // The whole response is kept as feedData, and its playlist array is required;
                    // a missing key or a bad entry lands in the catch below.
                    relatedFeedManager.feedData = jsonObject;
                    PlaylistItemConverter converter = MiscUtils.createDefaultConfig();
                    try {
                        relatedFeedManager.applyFeedItems(converter.fromJsonArray(relatedFeedManager.feedData.getJSONArray("playlist")));
                        break;
                    } catch (JSONException e) {
                        relatedFeedManager.errorReporter.reportError(302611, "Error code: 302611 Related Feed JSON Parsing Error");
                        break;
                    } finally {
                        requestQueue.stop();
                    }
                }
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int type = this.callbackType;
        RequestQueue requestQueue = this.queue;
        RelatedFeedManager relatedFeedManager = this.feedManager;
        switch (type) {
            // Types 1 and 3 are the error listeners and run identical steps in both branches.
            case 1:
                relatedFeedManager.getClass();
                // A RuntimeException cause whose message contains Bad URL counts as a malformed
                // URL; any other failure goes to the status-code checks in handleNetworkError.
                if ((error.getCause() instanceof RuntimeException) && error.getMessage() != null && error.getMessage().contains("Bad URL")) {
                    relatedFeedManager.reportMalformedUrl();
                } else {
                    relatedFeedManager.handleNetworkError(error);
                }
                requestQueue.stop();
                break;
            default:
                relatedFeedManager.getClass();
                if ((error.getCause() instanceof RuntimeException) && error.getMessage() != null && error.getMessage().contains("Bad URL")) {
                    relatedFeedManager.reportMalformedUrl();
                } else {
                    relatedFeedManager.handleNetworkError(error);
                }
                requestQueue.stop();
                break;
        }
    }
}
