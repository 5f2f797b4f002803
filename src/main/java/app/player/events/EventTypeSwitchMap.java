/*
 * Builds a static lookup from each EventType constant's ordinal to a fixed case number from 1 to
 * 66, so a switch can branch on a stable int instead of on ordinals that shift whenever the enum
 * is reordered. The class is abstract and holds only static state, so the table is filled once, by
 * the static initializer, on the first access to the field. Each assignment sits in its own try,
 * so a constant absent from the EventType loaded at run time is skipped rather than failing class
 * initialization. Constants that are not listed keep the array's default of 0.
 */
package app.player.events;

import com.jwplayer.pub.api.events.EventType;

public abstract class EventTypeSwitchMap {
    /**
     * Sized from EventType.values() at run time, so there is one slot per constant of the enum
     * actually loaded, and indexing with any ordinal stays in range. Slots hold 0 until written; 0
     * matches no label from 1 to 66, so such constants reach a switch's default branch.
     */
    public static final int[] $SwitchMap$com$jwplayer$pub$api$events$EventType = new int[EventType.values().length];

    static {
        // Referencing EventType.RELATED_PLAY throws NoSuchFieldError when the loaded enum has no
        // such constant; catching it here leaves that slot at 0 and lets the remaining assignments
        // run. Without the per-entry try, one missing constant would abort the whole static
        // initializer, and later uses of the class would fail.
        try {
            // Case numbers follow the order written here, not enum order: if RELATED_PLAY had
            // ordinal 40, slot 40 would hold 1. The numbers must stay distinct, because two
            // constants sharing a number would reach the same case.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.RELATED_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Every later block repeats this pattern, and each writes its own slot, so a failed lookup
        // for one constant never affects the others.
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.RELATED_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.RELATED_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CAPTIONS_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CAPTIONS_CHANGED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Metadata-related events take 6 and 7 here but 18 to 20 further down, so numbers are
            // not grouped by event family and a reader must look each one up rather than assume
            // ranges.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.META.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.METADATA_CUE_PARSED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BUFFER_CHANGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CONTROLS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CONTROLBAR_VISIBILITY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYLIST_COMPLETE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.COMPLETE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.DISPLAY_CLICK.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.FIRST_FRAME.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SEEKED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYBACK_RATE_CHANGED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.VIEWABLE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.IN_PLAYLIST_TIMED_METADATA.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.EVENT_MESSAGE_METADATA.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.EXTERNAL_METADATA.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SHARING_CLICK.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SHARING_CLOSE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SHARING_OPEN.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PIP_OPEN.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PIP_CLOSE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers count up with no gaps; inserting an entry in the middle would shift every
            // later number, and the labels of the switch that reads this table would have to shift
            // with them.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.READY.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SETUP_ERROR.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYLIST.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYLIST_ITEM.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAY.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PAUSE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BUFFER.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.IDLE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.WARNING.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.ERROR.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SEEK.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.TIME.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.FULLSCREEN.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CAST.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.LEVELS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.LEVELS_CHANGED.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.VISUAL_QUALITY.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AUDIO_TRACKS.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.MUTE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.VOLUME.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AUDIO_TRACK_CHANGED.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            // Ad events take 47 to 63 plus 66, with BEFORE_PLAY and BEFORE_COMPLETE placed between
            // them at 64 and 65.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_BREAK_START.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_BREAK_END.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_BREAK_IGNORED.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_CLICK.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_COMPANIONS.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_COMPLETE.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_ERROR.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_WARNING.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_IMPRESSION.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_META.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_PAUSE.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_PLAY.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_REQUEST.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_SCHEDULE.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_SKIPPED.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_STARTED.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_TIME.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BEFORE_PLAY.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BEFORE_COMPLETE.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            // 66 is the highest number written, so a switch reading this table needs at most 66
            // non-default labels; a constant later added to EventType but not listed here maps to
            // 0.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_VIEWABLE_IMPRESSION.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
    }
}
