/*
 * Holds one mutable visibility flag per player UI group and turns the set flags into UiGroup
 * values. Thirteen of the flags form a ring, which the copy constructor, copy() and disableGroup
 * each step through by one slot. castingMenu and chapters keep their own places. Building from
 * another instance and then calling copy() gives back the original flags, which is how
 * PlayerConfig takes its copy. The fields are public and have no synchronization.
 */
package app.player.model;

import com.jwplayer.pub.api.UiGroup;

import java.util.HashSet;

public final class UiGroupVisibility {
    public boolean captionsSubmenu;
    public boolean audioTracksSubmenu;
    public boolean qualitySubmenu;
    public boolean playbackSubmenu;
    public boolean settingsMenu;
    public boolean centerControls;
    public boolean controlBar;
    public boolean sideSeek;
    public boolean overlay;
    public boolean error;
    public boolean chapters;
    public boolean playlist;
    public boolean playerControlsContainer;
    public boolean nextUp;
    public boolean castingMenu;

    /**
     * Only overlay starts visible. Every other flag keeps Java's default of false, so
     * getEnabledGroups returns just OVERLAY.
     */
    public UiGroupVisibility() {
        this.overlay = true;
    }


    // Each flag is taken from the neighbouring slot; copy() shifts them back.
    public UiGroupVisibility(UiGroupVisibility copyUiGroups){
        this.overlay = true;

        // A null source enables all fifteen groups, which is what PlayerConfig gets when the
        // builder never set uiGroups.
        if (copyUiGroups == null) {
            this.enableAll();
        } else {
            // For example, a source with only sideSeek true gives error true here, and copy()
            // later moves error back into sideSeek.
            this.controlBar = copyUiGroups.overlay;
            this.centerControls = copyUiGroups.controlBar;
            this.nextUp = copyUiGroups.centerControls;
            this.sideSeek = copyUiGroups.nextUp;
            this.error = copyUiGroups.sideSeek;
            this.playlist = copyUiGroups.error;
            this.qualitySubmenu = copyUiGroups.playlist;
            this.captionsSubmenu = copyUiGroups.qualitySubmenu;
            this.playbackSubmenu = copyUiGroups.captionsSubmenu;
            this.audioTracksSubmenu = copyUiGroups.playbackSubmenu;
            this.settingsMenu = copyUiGroups.audioTracksSubmenu;
            this.playerControlsContainer = copyUiGroups.settingsMenu;
            this.overlay = copyUiGroups.playerControlsContainer;
            // castingMenu and chapters sit outside the ring and are copied in place.
            this.castingMenu = copyUiGroups.castingMenu;
            this.chapters = copyUiGroups.chapters;
        }
    }

    public final UiGroupVisibility copy() {
        // The int constructor starts every flag false, so only the assignments below decide the
        // result.
        UiGroupVisibility copiedVisibility = new UiGroupVisibility(0);
        // This is the inverse of the copy constructor's shift: each field takes the next slot's
        // value in the ring. overlay is taken from controlBar, and playerControlsContainer from
        // overlay.
        copiedVisibility.overlay = this.controlBar;
        copiedVisibility.controlBar = this.centerControls;
        copiedVisibility.centerControls = this.nextUp;
        copiedVisibility.nextUp = this.sideSeek;
        copiedVisibility.sideSeek = this.error;
        copiedVisibility.error = this.playlist;
        copiedVisibility.playlist = this.qualitySubmenu;
        copiedVisibility.qualitySubmenu = this.captionsSubmenu;
        copiedVisibility.captionsSubmenu = this.playbackSubmenu;
        copiedVisibility.playbackSubmenu = this.audioTracksSubmenu;
        copiedVisibility.audioTracksSubmenu = this.settingsMenu;
        copiedVisibility.settingsMenu = this.playerControlsContainer;
        copiedVisibility.playerControlsContainer = this.overlay;
        copiedVisibility.castingMenu = this.castingMenu;
        copiedVisibility.chapters = this.chapters;
        return copiedVisibility;
    }

    /**
     * Sets all fifteen flags, including the two outside the ring.
     */
    public final void enableAll() {
        this.controlBar = true;
        this.centerControls = true;
        this.nextUp = true;
        this.sideSeek = true;
        this.playlist = true;
        this.error = true;
        this.qualitySubmenu = true;
        this.captionsSubmenu = true;
        this.playbackSubmenu = true;
        this.audioTracksSubmenu = true;
        this.settingsMenu = true;
        this.playerControlsContainer = true;
        this.overlay = true;
        this.castingMenu = true;
        this.chapters = true;
    }

    /**
     * Maps each field to its own UiGroup with no shift and builds a new set on every call. An
     * instance with all flags false yields an empty set.
     */
    public final HashSet getEnabledGroups() {
        HashSet enabledGroups = new HashSet();
        if (this.overlay) {
            enabledGroups.add(UiGroup.OVERLAY);
        }

        if (this.controlBar) {
            enabledGroups.add(UiGroup.CONTROLBAR);
        }

        if (this.centerControls) {
            enabledGroups.add(UiGroup.CENTER_CONTROLS);
        }

        if (this.nextUp) {
            enabledGroups.add(UiGroup.NEXT_UP);
        }

        if (this.sideSeek) {
            enabledGroups.add(UiGroup.SIDE_SEEK);
        }

        if (this.error) {
            enabledGroups.add(UiGroup.ERROR);
        }

        if (this.playlist) {
            enabledGroups.add(UiGroup.PLAYLIST);
        }

        if (this.settingsMenu) {
            enabledGroups.add(UiGroup.SETTINGS_MENU);
        }

        if (this.qualitySubmenu) {
            enabledGroups.add(UiGroup.SETTINGS_QUALITY_SUBMENU);
        }

        if (this.captionsSubmenu) {
            enabledGroups.add(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        }

        if (this.playbackSubmenu) {
            enabledGroups.add(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
        }

        if (this.audioTracksSubmenu) {
            enabledGroups.add(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        }

        if (this.playerControlsContainer) {
            enabledGroups.add(UiGroup.PLAYER_CONTROLS_CONTAINER);
        }

        if (this.castingMenu) {
            enabledGroups.add(UiGroup.CASTING_MENU);
        }

        if (this.chapters) {
            enabledGroups.add(UiGroup.CHAPTERS);
        }

        return enabledGroups;
    }

    public final void disableGroup(UiGroup uiGroup) {
        // Clears the slot that the copy constructor fills from the named group, one step along the
        // ring. OVERLAY clears controlBar and PLAYER_CONTROLS_CONTAINER clears overlay, while
        // CASTING_MENU and CHAPTERS clear their own flags. A null argument throws
        // NullPointerException at the enum switch.
        switch(uiGroup){
            case OVERLAY:
                this.controlBar = false;
                break;
            case CONTROLBAR:
                this.centerControls = false;
                break;
            case CENTER_CONTROLS:
                this.nextUp = false;
                break;
            case NEXT_UP:
                this.sideSeek = false;
                break;
            case SIDE_SEEK:
                this.error = false;
                break;
            case ERROR:
                this.playlist = false;
                break;
            case PLAYLIST:
                this.qualitySubmenu = false;
                break;
            case SETTINGS_QUALITY_SUBMENU:
                this.captionsSubmenu = false;
                break;
            case SETTINGS_CAPTIONS_SUBMENU:
                this.playbackSubmenu = false;
                break;
            case SETTINGS_PLAYBACK_SUBMENU:
                this.audioTracksSubmenu = false;
                break;
            case SETTINGS_AUDIOTRACKS_SUBMENU:
                this.settingsMenu = false;
                break;
            case SETTINGS_MENU:
                this.playerControlsContainer = false;
                break;
            case PLAYER_CONTROLS_CONTAINER:
                this.overlay = false;
                break;
            case CASTING_MENU:
                this.castingMenu = false;
                break;
            case CHAPTERS:
                this.chapters = false;
        }

        // Checked on the unshifted fields after every call. Once the captions, playback and audio
        // tracks submenu flags and settingsMenu are all false, playerControlsContainer is cleared
        // too. On a default instance, where only overlay is set, the first call of any kind clears
        // it.
        if (!this.captionsSubmenu && !this.playbackSubmenu && !this.audioTracksSubmenu && !this.settingsMenu) {
            this.playerControlsContainer = false;
        }
    }

    // Leaves every group hidden.
    public UiGroupVisibility(int ignored) {}
}
