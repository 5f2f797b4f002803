/*
 * Maps the META event to an AdClickEvent after passing the payload's metadata object to
 * JsonMapper.parseMediaInfo. A missing metadata key makes getJSONObject throw JSONException, and
 * any other constant returns null.
 */
package app.ads.events;

import com.longtailvideo.jwplayer.core.events.MetaEvent;

import org.json.JSONException;
import org.json.JSONObject;

import ads.vast.JsonMapper;
import event.bridge.AdClickEvent;
import event.bridge.EventBase;

public final class MetadataEventFactory extends EventBase {
    public MetadataEventFactory() {
        super();
    }

    @Override
    public final EventBase parse(Enum event, JSONObject payload) throws JSONException {
        // An event that is not a MetaEvent fails this cast with ClassCastException.
        switch (((MetaEvent) event)) {
            case META: {
                JsonMapper.parseMediaInfo(payload.getJSONObject("metadata"));
                return new AdClickEvent(this.context);
            }
        }
        return null;
    }

}
