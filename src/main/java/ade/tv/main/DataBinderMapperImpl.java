/*
 * Resolves a layout resource id and an inflated root view into the matching ViewDataBinding for
 * this module's fifty data-bound layouts. A static SparseIntArray turns each layout id into a
 * small case number, and getDataBinder switches on that number. Each case checks the root view's
 * tag against the one tag expected for its layout. It then either hands the view to a binding
 * class's two-argument constructor or gathers the views itself with ViewDataBinding.mapBindings
 * and wires up a new binding. Unknown layout ids give null, collectDependencies names three
 * further mappers, and the array overload only checks a tag before returning null.
 */
package ade.tv.main;

import ade.tv.main.widget.QubMainMenuView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AccountSettingsBinding;
import app.binding2.ActivationStepsBindingImpl;
import app.binding2.AuthButtonsBinding;
import databinding.BannerItemBinding;
import databinding.BaseVideoViewModel;
import app.binding2.BrowseGridBinding;
import app.binding2.CardBaseBinding;
import app.binding2.CardBinding;
import app.binding2.CardItemBinding;
import app.binding2.CarouselBinding2;
import app.binding2.CarouselBindingImpl;
import app.binding2.CarouselOverlayBinding;
import app.binding2.CarouselOverlayBinding2;
import app.binding2.CarouselRvBinding;
import app.binding2.ChannelDetailsBinding;
import app.binding2.ChannelsSectionBinding;
import app.binding2.DetailItemBinding;
import app.binding2.DetailsBinding;
import databinding.DialogSpecialPageBinding;
import databinding.DividerOrBinding;
import app.binding2.EpgBinding;
import app.binding2.EpgItemBindingImpl;
import app.binding2.HeaderItemBinding;
import app.binding2.HeroBinding;
import app.binding2.ItemHeaderBinding2;
import app.binding2.ItemUserSessionBinding;
import app.binding2.LiveListBinding;
import app.binding2.LoadingListBinding;
import app.binding2.MainMenuBinding;
import app.binding2.MotionListBinding;
import app.binding2.MoviesBinding;
import app.binding2.PagesRvBinding;
import app.binding2.PlayerBinding;
import app.binding2.PosterCardBinding;
import app.binding2.RefCardRowBinding;
import app.binding2.ReferralCardBinding;
import app.binding2.SearchBinding;
import app.binding2.SeasonBindingImpl;
import app.binding2.SeasonsBinding;
import databinding.SeeAllBinding;
import app.binding2.SelectionItemBindingImpl;
import app.binding2.SharedItemBinding;
import app.binding2.SharedItemBindingImpl;
import app.binding2.ShowsBinding;
import app.binding2.SportsListBinding;
import app.binding2.TextBinding;
import app.binding2.TextBinding2;
import app.binding2.TileBinding;
import app.binding2.TitleQrBinding;
import app.binding2.TitleSubtitleBindingImpl;
import app.binding2.ToggleRowBinding;
import app.binding2.VideoDetailBindingImpl;
import app.binding2.VodRowBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sydarix.pfu.tvessentials.widget.OffsetView;
import com.sydarix.pfu.tvessentials.widget.menu.MenuItemView;
import com.sydarix.pfu.tvessentials.widget.rv.HeroRv;
import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: both lookups read only the static table, so one instance can serve
 * every inflation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal ids used by the switch below
    public static final SparseIntArray layoutIds = new SparseIntArray(50);

    static {
        // Values run 1 through 50 with no gaps or repeats, and 0 is never stored. getDataBinder
        // reads 0 as "not handled here" because SparseIntArray.get returns 0 for a key that was
        // never put. For example, R.layout.fragment_home yields 17, while a layout id from another
        // module yields 0 and falls through to null.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.carousel_hero, 2);
        layoutIds.put(R.layout.carousel_standard_2x3, 3);
        layoutIds.put(R.layout.carousel_type_1, 4);
        layoutIds.put(R.layout.carousel_type_2, 5);
        layoutIds.put(R.layout.carousel_type_3, 6);
        layoutIds.put(R.layout.dialog_epg, 7);
        layoutIds.put(R.layout.dialog_exclusive_content_with_action, 8);
        layoutIds.put(R.layout.dialog_exclusive_content_without_action, 9);
        layoutIds.put(R.layout.dialog_side_player_settings, 10);
        layoutIds.put(R.layout.dialog_side_show_seasons, 11);
        layoutIds.put(R.layout.dialog_side_video_parent, 12);
        layoutIds.put(R.layout.dialog_special_page, 13);
        layoutIds.put(R.layout.fragment_channel_details, 14);
        layoutIds.put(R.layout.fragment_dialog_modal, 15);
        layoutIds.put(R.layout.fragment_epg, 16);
        layoutIds.put(R.layout.fragment_home, 17);
        layoutIds.put(R.layout.fragment_library, 18);
        layoutIds.put(R.layout.fragment_lives, 19);
        layoutIds.put(R.layout.fragment_main, 20);
        layoutIds.put(R.layout.fragment_movies, 21);
        layoutIds.put(R.layout.fragment_page_ott, 22);
        layoutIds.put(R.layout.fragment_search, 23);
        layoutIds.put(R.layout.fragment_see_all, 24);
        layoutIds.put(R.layout.fragment_settings, 25);
        layoutIds.put(R.layout.fragment_shows, 26);
        layoutIds.put(R.layout.fragment_sign_in, 27);
        layoutIds.put(R.layout.fragment_sign_up, 28);
        layoutIds.put(R.layout.fragment_special_page, 29);
        layoutIds.put(R.layout.fragment_splash, 30);
        layoutIds.put(R.layout.fragment_sports, 31);
        layoutIds.put(R.layout.fragment_video_parent, 32);
        layoutIds.put(R.layout.fragment_vod, 33);
        layoutIds.put(R.layout.fragment_welcome, 34);
        layoutIds.put(R.layout.fragment_welcome_back, 35);
        layoutIds.put(R.layout.item_auth_code_char, 36);
        layoutIds.put(R.layout.item_banner, 37);
        layoutIds.put(R.layout.item_hero, 38);
        layoutIds.put(R.layout.item_player_settings, 39);
        layoutIds.put(R.layout.item_season, 40);
        layoutIds.put(R.layout.item_shared, 41);
        layoutIds.put(R.layout.item_shared_2x3, 42);
        layoutIds.put(R.layout.item_special_page_slug, 43);
        layoutIds.put(R.layout.item_standard_2x3, 44);
        layoutIds.put(R.layout.item_type_1, 45);
        layoutIds.put(R.layout.item_type_2, 46);
        layoutIds.put(R.layout.item_type_3, 47);
        layoutIds.put(R.layout.item_type_3_grid, 48);
        layoutIds.put(R.layout.item_user_session, 49);
        // Every value put here needs a case with the same number in the switch below, and the
        // reverse. A value with no case would pass the > 0 check and the tag check, then match no
        // case and return null.
        layoutIds.put(R.layout.view_divider_or, 50);
    }

    /**
     * Lists the other mappers whose layouts can appear in this app; a null from getDataBinder here
     * leaves such layouts to them. A fresh list and fresh mapper instances are built on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below, so the list never has to grow.
        final List<DataBinderMapper> result = new ArrayList<>(3);
        // Mapper from the data binding library's base adapters module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The next two entries are the mappers of two library modules, each covering the bound
        // layouts declared in its own module rather than in this one.
        result.add(new com.sydarix.pfu.essentials.essentials.DataBinderMapperImpl());
        result.add(new com.sydarix.pfu.tvessentials.DataBinderMapperImpl());
        return result;
    }

    /**
     * Entry point for a single-root layout. It returns null only when layoutId is missing from
     * layoutIds. For a known layout every path either returns a new binding or throws, so a caller
     * never gets null for one of this module's layouts.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key reads as 0, so a layout from another module skips the whole block below
        // without its tag being looked at.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout the root's plain tag is the only check that the view really came
            // from the expected layout, so a known layout whose root carries no tag is rejected
            // before any case runs.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag fails with RuntimeException, which keeps it apart from the
                // wrong-tag IllegalArgumentException thrown inside the cases.
                throw new RuntimeException("view must have a tag");
            }
            // Each case follows one shape: it accepts only the tag "layout/<name>_0" for its
            // layout and otherwise throws IllegalArgumentException quoting the tag it received.
            // For instance, a fragment_home root tagged "layout/fragment_home_0" reaches the
            // binding code in case 17, while the same root tagged "layout/fragment_home_1" throws.
            switch(localizedLayoutId) {
                case 1: {
                    // equals is called on the string literal, so a tag that is not a String is
                    // simply a mismatch rather than a ClassCastException.
                    if ("layout/activity_main_0".equals(tag)) {
                        // View lookup and all setup are left to the binding's two-argument
                        // constructor; this case only validates the tag.
                        return new BaseVideoViewModel(bindingComponent, view);
                    }
                    // The message quotes the received tag, so a root from a different layout
                    // passed with activity_main's id, say one tagged "layout/fragment_main_0", is
                    // named in the failure.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/carousel_hero_0".equals(tag)) {
                        // Gathers 3 slots from the view tree. HeroBinding.viewIdsToIndex assigns
                        // slot numbers to views found by id, and views with binding tags fill the
                        // rest. The array's length is exactly the count passed, so every index
                        // read below must stay under 3.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, HeroBinding.viewIdsToIndex);
                        // Each cast assumes the layout still puts that view type in that slot. If
                        // the layout changes, the cast throws ClassCastException here at bind
                        // time.
                        HeroRv rv = (HeroRv) bindings[2];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        TextView title = (TextView) bindings[1];
                        // The constructor takes row, container and title in that order, which is
                        // slot order 2, 0, 1 rather than 0, 1, 2.
                        HeroBinding binding = new HeroBinding(bindingComponent, view, rv, container, title);
                        // -1L sets all 64 dirty bits, so the first pass treats every expression as
                        // changed.
                        binding.dirtyFlags = -1L;
                        // mapBindings has already used these views' tags to place them; clearing
                        // them leaves no leftover marker in getTag().
                        binding.heroContainer.setTag(null);
                        binding.heroTitle.setTag(null);
                        // Stored under the R.id.dataBinding key, which is separate from the plain
                        // tag, so the binding can later be fetched back from the root view.
                        view.setTag(R.id.dataBinding, binding);
                        // Requests the first rebind now that the view fields and dirty bits are
                        // set and the binding is reachable from its root.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for carousel_hero is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/carousel_standard_2x3_0".equals(tag)) {
                        // Same steps as case 2, but the slot numbers come from
                        // CarouselBindingImpl.sViewsWithIds and slot 2 must be a TvHorizontalRv
                        // instead of a HeroRv.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, CarouselBindingImpl.sViewsWithIds);
                        TvHorizontalRv rv = (TvHorizontalRv) bindings[2];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        TextView title = (TextView) bindings[1];
                        CarouselBindingImpl binding = new CarouselBindingImpl(bindingComponent, view, rv, container, title);
                        // Dirty-flag and view field names differ between binding classes
                        // (dirtyFlags in some, mDirtyFlags in others), so each case must use the
                        // ones its own class declares.
                        binding.mDirtyFlags = -1L;
                        binding.carouselLayout.setTag(null);
                        binding.carouselTitle.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for carousel_standard_2x3 is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/carousel_type_1_0".equals(tag)) {
                        // Same three-slot shape with CarouselRvBinding's id table. Cases 2, 3 and
                        // 4 differ only in the id table, the row type and which binding class
                        // wraps them.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, CarouselRvBinding.VIEW_IDS);
                        TvHorizontalRv rv = (TvHorizontalRv) bindings[2];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        TextView title = (TextView) bindings[1];
                        CarouselRvBinding binding = new CarouselRvBinding(bindingComponent, view, rv, container, title);
                        binding.dirtyFlags = -1L;
                        binding.carouselLayout.setTag(null);
                        binding.carouselTitle.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for carousel_type_1 is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/carousel_type_2_0".equals(tag)) {
                        // Five slots: slot 2 holds the raw root view of an included overlay layout
                        // rather than a binding, slot 3 a header layout and slot 4 the row.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, CarouselOverlayBinding2.VIEW_IDS);
                        TvHorizontalRv rv = (TvHorizontalRv) bindings[4];
                        Object overlayView = bindings[2];
                        // The overlay binding is built by CarouselOverlayBinding.bind on that raw
                        // view. When mapBindings found no view for slot 2, the slot stays null and
                        // a null overlay is passed to the constructor instead of failing.
                        CarouselOverlayBinding overlay = overlayView != null ? CarouselOverlayBinding.bind((View) overlayView) : null;
                        LinearLayout headerLayout = (LinearLayout) bindings[3];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        TextView title = (TextView) bindings[1];
                        // Arguments run row, overlay, header, container, title, which is slot
                        // order 4, 2, 3, 0, 1.
                        CarouselOverlayBinding2 binding = new CarouselOverlayBinding2(bindingComponent, view, rv, overlay, headerLayout, container, title);
                        binding.dirtyFlags = -1L;
                        binding.parentLayout.setTag(null);
                        binding.title.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for carousel_type_2 is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/carousel_type_3_0".equals(tag)) {
                        // Like case 5 without the header: four slots, with the overlay view in
                        // slot 2 and the row in slot 3.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, CarouselBinding2.VIEW_IDS);
                        TvHorizontalRv rv = (TvHorizontalRv) bindings[3];
                        Object overlayView = bindings[2];
                        // Same null handling as case 5: a missing overlay view yields a null
                        // overlay binding rather than an exception.
                        CarouselOverlayBinding overlay = overlayView != null ? CarouselOverlayBinding.bind((View) overlayView) : null;
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        TextView title = (TextView) bindings[1];
                        CarouselBinding2 binding = new CarouselBinding2(bindingComponent, view, rv, overlay, container, title);
                        binding.dirtyFlags = -1L;
                        binding.carouselRoot.setTag(null);
                        binding.carouselTitle.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for carousel_type_3 is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dialog_epg_0".equals(tag)) {
                        return new EpgBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_epg is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/dialog_exclusive_content_with_action_0".equals(tag)) {
                        return new HeaderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exclusive_content_with_action is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/dialog_exclusive_content_without_action_0".equals(tag)) {
                        return new ItemHeaderBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exclusive_content_without_action is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/dialog_side_player_settings_0".equals(tag)) {
                        // Seven slots from MotionListBinding.sViewsWithIds. The constructor takes
                        // the motion root from slot 0 and two title/list pairs, slots 1–2 for
                        // audio and 3–4 for subtitles.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, MotionListBinding.sViewsWithIds);
                        RecyclerView audioList = (RecyclerView) bindings[2];
                        AppCompatTextView audioTitle = (AppCompatTextView) bindings[1];
                        LinearLayout settingsLayout = (LinearLayout) bindings[6];
                        MotionLayout motionLayout = (MotionLayout) bindings[0];
                        View backdrop = (View) bindings[5];
                        RecyclerView subtitleList = (RecyclerView) bindings[4];
                        AppCompatTextView subtitleTitle = (AppCompatTextView) bindings[3];
                        // Each list is passed before its title, the reverse of their slot order.
                        MotionListBinding binding = new MotionListBinding(bindingComponent, view, audioList, audioTitle, motionLayout, subtitleList, subtitleTitle);
                        binding.mDirtyFlags = -1L;
                        binding.recyclerViewTop.setTag(null);
                        binding.titleView.setTag(null);
                        binding.motionRoot.setTag(null);
                        binding.recyclerViewBottom.setTag(null);
                        binding.footerView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_side_player_settings is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/dialog_side_show_seasons_0".equals(tag)) {
                        // Five slots via SeasonsBinding.idToIndex. The binding keeps only the
                        // motion root from slot 0 and the seasons list from slot 4, and only the
                        // root's tag is cleared.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, SeasonsBinding.idToIndex);
                        LinearLayout headerLayout = (LinearLayout) bindings[2];
                        MotionLayout motionLayout = (MotionLayout) bindings[0];
                        TvVerticalRv seasonsRv = (TvVerticalRv) bindings[4];
                        View backdrop = (View) bindings[1];
                        AppCompatTextView headerTitle = (AppCompatTextView) bindings[3];
                        SeasonsBinding binding = new SeasonsBinding(bindingComponent, view, motionLayout, seasonsRv);
                        binding.dirtyFlags = -1L;
                        binding.motionRoot.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_side_show_seasons is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/dialog_side_video_parent_0".equals(tag)) {
                        // Nine slots from DetailsBinding.sViewsWithIds. Six text views and the
                        // motion root go to the constructor, in the order cast, description,
                        // details, duration, genre, motion root, title.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, DetailsBinding.sViewsWithIds);
                        AppCompatTextView castText = (AppCompatTextView) bindings[6];
                        AppCompatTextView descriptionText = (AppCompatTextView) bindings[5];
                        LinearLayout actionsLayout = (LinearLayout) bindings[8];
                        AppCompatTextView detailsText = (AppCompatTextView) bindings[2];
                        AppCompatTextView durationText = (AppCompatTextView) bindings[4];
                        AppCompatTextView genreText = (AppCompatTextView) bindings[3];
                        MotionLayout motionLayout = (MotionLayout) bindings[0];
                        View backdrop = (View) bindings[7];
                        AppCompatTextView titleText = (AppCompatTextView) bindings[1];
                        DetailsBinding binding = new DetailsBinding(bindingComponent, view, castText, descriptionText, detailsText, durationText, genreText, motionLayout, titleText);
                        // Seven tags are cleared below, one for each view field the binding
                        // exposes.
                        binding.mDirtyFlags = -1L;
                        binding.castDescription.setTag(null);
                        binding.castLabel.setTag(null);
                        binding.description.setTag(null);
                        binding.directorDescription.setTag(null);
                        binding.directorLabel.setTag(null);
                        binding.motionRoot.setTag(null);
                        binding.title.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_side_video_parent is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/dialog_special_page_0".equals(tag)) {
                        return new DialogSpecialPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_special_page is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_channel_details_0".equals(tag)) {
                        return new ChannelDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_channel_details is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_dialog_modal_0".equals(tag)) {
                        return new TitleSubtitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_modal is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_epg_0".equals(tag)) {
                        return new EpgItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        // Three slots via BrowseGridBinding.VIEW_IDS: the root layout in slot 0,
                        // the progress bar in 1 and the vertical list in 2. The constructor takes
                        // them as list, root, progress bar.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, BrowseGridBinding.VIEW_IDS);
                        TvVerticalRv carouselsRv = (TvVerticalRv) bindings[2];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        ProgressBar progressBar = (ProgressBar) bindings[1];
                        BrowseGridBinding binding = new BrowseGridBinding(bindingComponent, view, carouselsRv, container, progressBar);
                        binding.dirtyFlags = -1L;
                        binding.listLayout.setTag(null);
                        binding.loadingBar.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_library_0".equals(tag)) {
                        return new ChannelsSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_lives_0".equals(tag)) {
                        return new LiveListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lives is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        // Eighteen slots, the largest count in this switch, from
                        // MainMenuBinding.sViewsWithIds. Slot 3 is the menu view and slots 4
                        // through 13 hold its ten item views.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 18, null, MainMenuBinding.sViewsWithIds);
                        Barrier menuBarrier = (Barrier) bindings[14];
                        FrameLayout contentFrame = (FrameLayout) bindings[1];
                        OffsetView offsetView = (OffsetView) bindings[17];
                        View dimView = (View) bindings[2];
                        View overlayTop = (View) bindings[15];
                        View overlayBottom = (View) bindings[16];
                        QubMainMenuView mainMenu = (QubMainMenuView) bindings[3];
                        MenuItemView menuItemHome = (MenuItemView) bindings[6];
                        MenuItemView menuItem12 = (MenuItemView) bindings[12];
                        MenuItemView menuItem7 = (MenuItemView) bindings[7];
                        MenuItemView menuItem10 = (MenuItemView) bindings[10];
                        MenuItemView menuItem5 = (MenuItemView) bindings[5];
                        MenuItemView menuItem13 = (MenuItemView) bindings[13];
                        MenuItemView menuItem9 = (MenuItemView) bindings[9];
                        MenuItemView menuItem4 = (MenuItemView) bindings[4];
                        MenuItemView menuItem11 = (MenuItemView) bindings[11];
                        MenuItemView menuItem8 = (MenuItemView) bindings[8];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        // The constructor receives four views: the dim view from slot 2, the menu
                        // from slot 3, the item from slot 6 and the root from slot 0.
                        MainMenuBinding binding = new MainMenuBinding(bindingComponent, view, dimView, mainMenu, menuItemHome, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.menuRoot.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/fragment_movies_0".equals(tag)) {
                        return new MoviesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_movies is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_page_ott_0".equals(tag)) {
                        return new LoadingListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_page_ott is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/fragment_see_all_0".equals(tag)) {
                        return new SeeAllBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_see_all is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new AccountSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/fragment_shows_0".equals(tag)) {
                        return new ShowsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shows is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/fragment_sign_in_0".equals(tag)) {
                        return new ActivationStepsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/fragment_sign_up_0".equals(tag)) {
                        return new TitleQrBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/fragment_special_page_0".equals(tag)) {
                        return new PagesRvBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_special_page is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        // Four slots via PlayerBinding.VIEW_IDS. The binding receives the progress
                        // bar from slot 1, the PlayerView from slot 2 and the root from slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, PlayerBinding.VIEW_IDS);
                        Guideline guideline = (Guideline) bindings[3];
                        ProgressBar loadingBar = (ProgressBar) bindings[1];
                        PlayerView playerView = (PlayerView) bindings[2];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        PlayerBinding binding = new PlayerBinding(bindingComponent, view, loadingBar, playerView, rootLayout);
                        binding.dirtyFlags = -1L;
                        binding.progressBar.setTag(null);
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/fragment_sports_0".equals(tag)) {
                        return new SportsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/fragment_video_parent_0".equals(tag)) {
                        return new VideoDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_parent is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/fragment_vod_0".equals(tag)) {
                        return new VodRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        return new ToggleRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/fragment_welcome_back_0".equals(tag)) {
                        return new AuthButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome_back is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/item_auth_code_char_0".equals(tag)) {
                        // With one slot and neither an include table nor an id table, the array
                        // holds only the root view, which is itself the text view. It is cast and
                        // passed straight in.
                        AppCompatTextView text = (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        TextBinding2 binding = new TextBinding2(bindingComponent, view, text);
                        binding.mDirtyFlags = -1L;
                        binding.titleText.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_auth_code_char is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/item_banner_0".equals(tag)) {
                        return new BannerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/item_hero_0".equals(tag)) {
                        return new PosterCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hero is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/item_player_settings_0".equals(tag)) {
                        return new SelectionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_player_settings is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/item_season_0".equals(tag)) {
                        // Same single-slot shape as case 36, wrapped here in SeasonBindingImpl.
                        AppCompatTextView text = (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        SeasonBindingImpl binding = new SeasonBindingImpl(bindingComponent, view, text);
                        binding.mDirtyFlags = -1L;
                        binding.seasonNumText.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_season is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/item_shared_0".equals(tag)) {
                        return new CardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shared is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/item_shared_2x3_0".equals(tag)) {
                        return new CardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shared_2x3 is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/item_special_page_slug_0".equals(tag)) {
                        // Same single-slot shape again, wrapped in TextBinding.
                        AppCompatTextView text = (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        TextBinding binding = new TextBinding(bindingComponent, view, text);
                        binding.dirtyFlags = -1L;
                        binding.titleText.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_special_page_slug is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/item_standard_2x3_0".equals(tag)) {
                        // Two slots with SharedItemBinding.sIncludes and no id table. Slot 0 is
                        // the container, and slot 1 is a binding that mapBindings created for an
                        // included layout, which is why it is cast to TileBinding rather than to a
                        // View.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, SharedItemBinding.sIncludes, null);
                        LinearLayout container = (LinearLayout) bindings[0];
                        TileBinding card = (TileBinding) bindings[1];
                        SharedItemBinding binding = new SharedItemBinding(bindingComponent, view, container, card);
                        binding.mDirtyFlags = -1L;
                        binding.sectionLayout.setTag(null);
                        // link the included binding back to its parent
                        ViewDataBinding included = binding.sharedItem;
                        // With mContainingBinding set, a rebind requested by the included binding
                        // is forwarded to this parent instead of being scheduled on its own. The
                        // null check covers the case where mapBindings found no included view.
                        if (included != null) {
                            included.mContainingBinding = binding;
                        }
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_standard_2x3 is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/item_type_1_0".equals(tag)) {
                        return new SharedItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_1 is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/item_type_2_0".equals(tag)) {
                        // Six slots with both an include table and an id table. Slot 3 is the
                        // included card binding and slots 4 and 5 hold the badge icon and its
                        // group.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, RefCardRowBinding.sIncludes, RefCardRowBinding.sViewsWithIds);
                        Group badgeGroup = (Group) bindings[5];
                        ImageView badgeIcon = (ImageView) bindings[4];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        CardBaseBinding tile = (CardBaseBinding) bindings[3];
                        AppCompatTextView subtitle = (AppCompatTextView) bindings[2];
                        AppCompatTextView title = (AppCompatTextView) bindings[1];
                        // Arguments end with title, then subtitle (slots 1 and 2). Cases 47 and 48
                        // pass subtitle before title, so a copied line must be reordered.
                        RefCardRowBinding binding = new RefCardRowBinding(bindingComponent, view, badgeGroup, badgeIcon, container, tile, title, subtitle);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        // link the included binding back to its parent
                        ViewDataBinding included = binding.includedItem;
                        // Same parent link as case 44, set before the remaining title and subtitle
                        // tags are cleared.
                        if (included != null) {
                            included.mContainingBinding = binding;
                        }
                        binding.titleText.setTag(null);
                        binding.subtitleText.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_type_2 is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/item_type_3_0".equals(tag)) {
                        // Seven slots: the shape of case 46 plus a description text in slot 3,
                        // which moves the included card to slot 4 and the badge views to slots 5
                        // and 6.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, ReferralCardBinding.sIncludes, ReferralCardBinding.sViewsWithIds);
                        AppCompatTextView description = (AppCompatTextView) bindings[3];
                        Group badgeGroup = (Group) bindings[6];
                        ImageView badgeIcon = (ImageView) bindings[5];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        CardBaseBinding tile = (CardBaseBinding) bindings[4];
                        AppCompatTextView subtitle = (AppCompatTextView) bindings[2];
                        AppCompatTextView title = (AppCompatTextView) bindings[1];
                        // Here the subtitle in slot 2 comes before the title in slot 1.
                        ReferralCardBinding binding = new ReferralCardBinding(bindingComponent, view, description, badgeGroup, badgeIcon, container, tile, subtitle, title);
                        binding.mDirtyFlags = -1L;
                        binding.titleView.setTag(null);
                        binding.rootLayout.setTag(null);
                        // link the included binding back to its parent
                        ViewDataBinding included = binding.includedCard;
                        // Same forwarding of rebind requests to this parent as in cases 44 and 46.
                        if (included != null) {
                            included.mContainingBinding = binding;
                        }
                        binding.subtitleView.setTag(null);
                        binding.footerView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_type_3 is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/item_type_3_grid_0".equals(tag)) {
                        // Five slots with an include table only: no badge slots, and the included
                        // card binding sits in slot 4.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, DetailItemBinding.includedLayouts, null);
                        AppCompatTextView description = (AppCompatTextView) bindings[3];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        CardBaseBinding tile = (CardBaseBinding) bindings[4];
                        AppCompatTextView subtitle = (AppCompatTextView) bindings[2];
                        AppCompatTextView title = (AppCompatTextView) bindings[1];
                        // As in case 47, subtitle precedes title in the argument list.
                        DetailItemBinding binding = new DetailItemBinding(bindingComponent, view, description, container, tile, subtitle, title);
                        binding.dirtyFlags = -1L;
                        binding.nameView.setTag(null);
                        binding.profileCardDetail.setTag(null);
                        // link the included binding back to its parent
                        ViewDataBinding included = binding.profileHeader;
                        // Same parent link as the other include cases, skipped when no included
                        // view was found.
                        if (included != null) {
                            included.mContainingBinding = binding;
                        }
                        binding.titleView.setTag(null);
                        binding.subtitleView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_type_3_grid is invalid. Received: " + tag);
                }
                case 49: {
                    if ("layout/item_user_session_0".equals(tag)) {
                        AppCompatTextView text = (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        // The welcome-back list reads this binding as ItemUserSessionBinding: the text
                        // root is both the session card it clicks and the name it shows.
                        ItemUserSessionBinding binding = new ItemUserSessionBinding(bindingComponent, view, text, text);
                        // Only one view exists here, so a single tag is cleared even though the
                        // constructor received that view twice.
                        binding.mDirtyFlags = -1L;
                        binding.sessionName.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_user_session is invalid. Received: " + tag);
                }
                case 50: {
                    if ("layout/view_divider_or_0".equals(tag)) {
                        // Last case: like the other two-argument cases, it only validates the tag.
                        return new DividerOrBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_divider_or is invalid. Received: " + tag);
                }
            }
        }
        // Known ids either return or throw in the switch, so this is reached only for ids missing
        // from layoutIds. The null tells the caller this mapper doesn't handle the layout.
        return null;
    }

    /**
     * Overload for a layout inflated as several root views. It returns null for every input, and
     * its only effect is the tag check on the first view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                              View[] views, int layoutId) {
        // An empty array is answered before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        if(layoutIds.get(layoutId) > 0) {
            // As in the single-view method, a known layout whose first root lacks a tag is
            // rejected. The other roots in the array are not inspected.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown ids and for known ids whose first root is tagged.
        return null;
    }
}
