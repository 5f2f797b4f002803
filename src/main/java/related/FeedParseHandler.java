/*
 * Builds playlist items from an RSS-style feed as a SAX parser walks it. startElement opens a
 * builder at each item tag and reads source, content, thumbnail and track attributes into it,
 * characters gathers element text, and endElement copies that text into title, description, image
 * or guid and, when an item closes, appends a finished PlaylistItem to items. The builder, track
 * list and text buffer are shared across these callbacks, and items is only ever appended to, so
 * reusing a handler adds to earlier results.
 */
package related;

import com.google.firebase.messaging.y_2;

import captions.CaptionTrack;

import java.util.ArrayList;

import app.playlist.PlaylistItemBuilder;

import playlist.PlaylistItem;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class FeedParseHandler extends DefaultHandler {
    /**
     * Created on the first start tag of any kind, so it stays null when the input has no elements.
     */
    public ArrayList items = null;
    public boolean collecting = false;
    public PlaylistItemBuilder currentItem;
    /**
     * Caption tracks for the item being built; a new list is made at each item start tag.
     */
    public ArrayList tracks = null;
    public String text = "";

    @Override
    public final void characters(char[] chars, int start, int length) {
        // A start tag turns collecting on and clears text, and any end tag turns it off, so text
        // that follows a child's end tag is dropped.
        if (this.collecting) {
            this.text += new String(chars, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        // text is left as it is so the branches below can still read the closing element's
        // content.
        this.collecting = false;
        PlaylistItemBuilder playlistItemBuilder = this.currentItem;
        if (playlistItemBuilder != null) {
            if (localName.equalsIgnoreCase("title")) {
                playlistItemBuilder.title = this.text;
            } else if (localName.equalsIgnoreCase("description")) {
                playlistItemBuilder.description = this.text;
            } else if (localName.equalsIgnoreCase("image")) {
                playlistItemBuilder.image = this.text;
            } else if (localName.equalsIgnoreCase("guid")) {
                playlistItemBuilder.guid = this.text;
            } else if (localName.equalsIgnoreCase("item")) {
                // tracks is renewed at each item start, so an item gets only the track tags met
                // after its own start tag.
                if (this.tracks != null) {
                    playlistItemBuilder.tracks = this.tracks;
                }
                // This is the only place an item enters the list; an item tag that is never closed
                // yields nothing.
                this.items.add(new PlaylistItem(this.currentItem));
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        this.collecting = true;
        this.text = "";
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // item is matched on qName, while every other tag is matched on localName.
        if (qName.equalsIgnoreCase("item")) {
            this.currentItem = new PlaylistItemBuilder();
            this.tracks = new ArrayList();
        } else if (localName.equalsIgnoreCase("source")) {
            // source (file attribute) and content (url attribute) both set sourceUrl, so whichever
            // comes later in the item wins.
            this.currentItem.sourceUrl = attributes.getValue("file");
        } else if (localName.equalsIgnoreCase("track")) {
            // A caption track is built from the track tag's file attribute alone.
            y_2 trackBuilder = new y_2();
            trackBuilder.a = attributes.getValue("file");
            CaptionTrack captionTrack = new CaptionTrack(trackBuilder);
            ArrayList trackList = this.tracks;
            if (trackList != null) {
                trackList.add(captionTrack);
            }
        } else if (localName.equalsIgnoreCase("content")) {
            this.currentItem.sourceUrl = attributes.getValue("url");
        } else if (localName.equalsIgnoreCase("thumbnail")) {
            // thumbnail sets image now, but a later image element's text replaces it in
            // endElement.
            this.currentItem.image = attributes.getValue("url");
        }
    }
}
