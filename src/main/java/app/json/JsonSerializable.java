/*
 * A serializable object that can also render itself as a JSON object.
 */
package app.json;

import java.io.Serializable;

import org.json.JSONObject;

public interface JsonSerializable extends Serializable {
    JSONObject toJson();
}
