package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.sydarix.pfu.tvessentials.widget.StatefulMotionLayout;
import com.sydarix.pfu.tvessentials.widget.button.ActionProgressButton;
import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto;
import com.sydarix.qub.common.media.dto.VideoParentDto;
import com.sydarix.qub.toolbox.sponsors.SponsorsLayout;
import com.sydarix.tvaplus.R;

import callback.CallbackListener;
import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardstate.CardItemUiState;
import app.videoparent.VideoParentViewModel;
import binding.ImageBindingAdapters;
import binding.TextBindingAdapters;
import binding.ViewBindingAdapters;
import ui.binding.VisibilityBindings;
import ui.binding2.TextState;
import ui.binding2.TextViewBindings;

import java.util.List;

public final class VideoDetailBindingImpl extends TvContentBinding implements CallbackListener {

    // Binding indices of the views that are only looked up by id
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;
    public long mDirtyFlags;

    static {
        viewIdIndices.put(R.id.guideImageBot, 20);
        viewIdIndices.put(R.id.guideSeasonsTop, 21);
        viewIdIndices.put(R.id.guideExpandedContent, 22);
        viewIdIndices.put(R.id.imageHorizontalTint, 23);
        viewIdIndices.put(R.id.imageVerticalTint, 24);
        viewIdIndices.put(R.id.carouselBackground, 25);
        viewIdIndices.put(R.id.carouselContent, 26);
        viewIdIndices.put(R.id.generalInformationSection, 27);
        viewIdIndices.put(R.id.showResumeButton, 28);
        viewIdIndices.put(R.id.episodeData, 29);
    }

    public VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty slots: indices 0-19 are views found through their layout tags, and 20-29 are the
        // id-only views listed in viewIdIndices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIdIndices));
    }

    /**
     * Each array index must match the slot mapBindings gave that view. Index 0 is the FrameLayout
     * root, and 28 is an id-only view that is still passed to the superclass.
     */
    private VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TvVerticalRv) bindings[26], (TvHorizontalRv) bindings[5], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[17], (FlexboxLayout) bindings[8], (AppCompatImageView) bindings[3], (View) bindings[4], (StatefulMotionLayout) bindings[2], (ActionProgressButton) bindings[13], (AppCompatImageView) bindings[10], (ProgressBar) bindings[1], (AppCompatTextView) bindings[11], (ConstraintLayout) bindings[6], (ComposeView) bindings[28], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[7], (SponsorsLayout) bindings[16], (AppCompatTextView) bindings[15]);
        // All bits set until invalidateAll below narrows the mask to 0x20000.
        mDirtyFlags = -1;

        // Clears the tags mapBindings used to locate these views, so the views no longer carry
        // them.
        this.horizontalList.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.captionView.setTag(null);
        this.tagsLayout.setTag(null);
        this.badgeView.setTag(null);
        this.dividerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.motionLayout.setTag(null);
        this.actionButton.setTag(null);
        this.logoView.setTag(null);
        this.progressBar.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout.setTag(null);
        this.infoView.setTag(null);
        this.ratingView.setTag(null);
        this.sponsorsLayout.setTag(null);
        this.footerView.setTag(null);

        // Lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are the source ids sim_onClick dispatches on. The actionButton gets 1
        // and the footerView gets 2.
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Maps a local field id to the LiveData registered under the same id in executeBindings. Case
     * n sets dirty bit 1 << n, e.g. id 10 sets 0x400. Unknown ids return false and leave the flags
     * alone.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasParentalRating((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHasReleaseYear((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitleLiveData((MediatorLiveData) object, fieldId);
            case 3:
                return onChangeViewModelRatingValue((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelHasChannelLogo((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelTitleLiveData((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelHasCastList((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelSubtitleText((LiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelVideoParentLiveData((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModelHasSelection((LiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelHasTitleText((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelHasDescription((LiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelSelectedContent((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, marks the field dirty. Other field ids return
     * false and request nothing. The same rule holds for every onChange method below.
     */
    private boolean onChangeViewModelHasParentalRating(LiveData<Boolean> viewModelHasParentalRating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasReleaseYear(LiveData<Boolean> viewModelHasReleaseYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleLiveData(MediatorLiveData viewModelSubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRatingValue(LiveData<Integer> viewModelRatingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasChannelLogo(LiveData<Boolean> viewModelHasChannelLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(MutableLiveData viewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleLiveData(LiveData<String> viewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasCastList(LiveData<Boolean> viewModelHasCastList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleText(LiveData<String> viewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVideoParentLiveData(MutableLiveData viewModelVideoParentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasSelection(LiveData<Boolean> viewModelHasSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasTitleText(LiveData<Boolean> viewModelHasTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasDescription(LiveData<Boolean> viewModelHasDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedContent(MutableLiveData viewModelSelectedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bit layout: bits 0-14 (0x1-0x4000) are the fifteen LiveData fields, 0x10000 is a new
     * viewModel and 0x20000 is invalidateAll. Every block tests its own bit together with 0x30000,
     * so a new viewModel or a full invalidation refreshes everything.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A change that arrives while binding runs
        // sets its bit again and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean viewModelHasParentalRating = null;
        Boolean viewModelHasReleaseYear = null;
        String viewModelSubtitleLiveData = null;
        Integer viewModelRatingValue = null;
        Boolean viewModelHasChannelLogo = null;
        TextState viewModelLoadingState = null;
        Boolean viewModelIsLoading = null;
        String viewModelTitleLiveData = null;
        Boolean viewModelHasCastList = null;
        String viewModelSubtitleText = null;
        VideoParentDto viewModelVideoParentLiveData = null;
        Boolean viewModelHasSelection = null;
        Boolean viewModelHasTitleText = null;
        Boolean viewModelHasDescription = null;
        CardItemUiState viewModelSelectedContent = null;
        LiveData<Boolean> viewModelIsLoadingGetValue = null;
        LiveData<VideoParentDto> viewModelVideoParentLiveDataGetValue = null;
        LiveData<CardItemUiState> viewModelSelectedContentGetValue = null;
        LiveData<String> viewModelSubtitleTextGetValue = null;
        LiveData<String> viewModelTitleLiveDataGetValue = null;
        LiveData<Boolean> viewModelHasReleaseYearGetValue = null;
        LiveData<Boolean> viewModelHasTitleTextGetValue = null;
        LiveData<Boolean> viewModelHasDescriptionGetValue = null;
        LiveData<String> viewModelSubtitleLiveDataGetValue = null;
        LiveData<Boolean> viewModelHasCastListGetValue = null;
        LiveData<Boolean> viewModelHasParentalRatingGetValue = null;
        LiveData<Integer> viewModelRatingValueGetValue = null;
        LiveData viewModelLoadingStateGetValue = null;
        LiveData<Boolean> viewModelHasSelectionGetValue = null;
        LiveData<Boolean> viewModelHasChannelLogoGetValue1 = null;

        String viewModelVideoParentLiveDataReleaseYear = null;
        List<String> viewModelVideoParentLiveDataGenres = null;
        String viewModelVideoParentLiveDataTitle = null;
        String viewModelVideoParentLiveDataChannelLogoUrl = null;
        boolean viewModelVideoParentLiveDataGetValueNotNull = false;
        boolean viewModelVideoParentLiveDataGetValueSponsorsNotNull = false;
        List<ExternalLinkPresentationDto> viewModelVideoParentLiveDataSponsors = null;

        // 0x37FFF covers all fifteen field bits plus 0x30000. With none of them set, the reading
        // phase is skipped entirely.
        if ((dirtyFlags & 0x37FFFL) != 0L) {
            if ((dirtyFlags & 0x30001L) != 0L) {
                // With a null viewModel the getter is skipped, so null is registered below and the
                // views receive null values.
                if (viewModel != null) {
                    viewModelHasParentalRatingGetValue = viewModel.getHasParentalRating();
                }

                // Re-registers the observer under local field id 0, replacing any LiveData held
                // there before. It must stay in step with case 0 in t2 and bit 0x1.
                updateLiveDataRegistration(0, viewModelHasParentalRatingGetValue);
                if (viewModelHasParentalRatingGetValue != null) {
                    viewModelHasParentalRating = viewModelHasParentalRatingGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                if (viewModel != null) {
                    viewModelHasReleaseYearGetValue = viewModel.getHasReleaseYear();
                }

                updateLiveDataRegistration(1, viewModelHasReleaseYearGetValue);
                if (viewModelHasReleaseYearGetValue != null) {
                    viewModelHasReleaseYear = viewModelHasReleaseYearGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                if (viewModel != null) {
                    viewModelSubtitleLiveDataGetValue = viewModel.getSubtitle();
                }

                updateLiveDataRegistration(2, viewModelSubtitleLiveDataGetValue);
                if (viewModelSubtitleLiveDataGetValue != null) {
                    viewModelSubtitleLiveData = viewModelSubtitleLiveDataGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                if (viewModel != null) {
                    viewModelRatingValueGetValue = viewModel.getRatingValue();
                }

                updateLiveDataRegistration(3, viewModelRatingValueGetValue);
                if (viewModelRatingValueGetValue != null) {
                    viewModelRatingValue = viewModelRatingValueGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                if (viewModel != null) {
                    viewModelHasChannelLogoGetValue1 = viewModel.getHasChannelLogo();
                }

                updateLiveDataRegistration(4, viewModelHasChannelLogoGetValue1);
                if (viewModelHasChannelLogoGetValue1 != null) {
                    viewModelHasChannelLogo = viewModelHasChannelLogoGetValue1.getValue();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                if (viewModel != null) {
                    viewModelLoadingStateGetValue = viewModel.getLoadingState();
                }

                updateLiveDataRegistration(5, viewModelLoadingStateGetValue);
                if (viewModelLoadingStateGetValue != null) {
                    viewModelLoadingState = (TextState) viewModelLoadingStateGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                if (viewModel != null) {
                    viewModelIsLoadingGetValue = viewModel.loadingLive();
                }

                updateLiveDataRegistration(6, viewModelIsLoadingGetValue);
                if (viewModelIsLoadingGetValue != null) {
                    viewModelIsLoading = viewModelIsLoadingGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                if (viewModel != null) {
                    viewModelTitleLiveDataGetValue = viewModel.getTitleLiveData();
                }

                updateLiveDataRegistration(7, viewModelTitleLiveDataGetValue);
                if (viewModelTitleLiveDataGetValue != null) {
                    viewModelTitleLiveData = viewModelTitleLiveDataGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                if (viewModel != null) {
                    viewModelHasCastListGetValue = viewModel.getHasCastList();
                }

                updateLiveDataRegistration(8, viewModelHasCastListGetValue);
                if (viewModelHasCastListGetValue != null) {
                    viewModelHasCastList = viewModelHasCastListGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                if (viewModel != null) {
                    viewModelSubtitleTextGetValue = viewModel.getSubtitleText();
                }

                updateLiveDataRegistration(9, viewModelSubtitleTextGetValue);
                if (viewModelSubtitleTextGetValue != null) {
                    viewModelSubtitleText = viewModelSubtitleTextGetValue.getValue();
                }
            }
            // The video parent feeds several views at once: icon, genres, badge, motion layout,
            // label, root layout, rating and sponsors.
            if ((dirtyFlags & 0x30400L) != 0L) {
                if (viewModel != null) {
                    viewModelVideoParentLiveDataGetValue = viewModel.getVideoParentLiveData();
                }

                updateLiveDataRegistration(10, viewModelVideoParentLiveDataGetValue);
                if (viewModelVideoParentLiveDataGetValue != null) {
                    viewModelVideoParentLiveData = viewModelVideoParentLiveDataGetValue.getValue();
                }

                // A null parent leaves this false, which hides the badge, motion layout and root
                // layout. The text and image values then stay null.
                if (viewModelVideoParentLiveData != null) {
                    viewModelVideoParentLiveDataGetValueNotNull = true;
                }
                if (viewModelVideoParentLiveData != null) {
                    viewModelVideoParentLiveDataReleaseYear = viewModelVideoParentLiveData.getReleaseYear();
                    viewModelVideoParentLiveDataGenres = viewModelVideoParentLiveData.getGenres();
                    viewModelVideoParentLiveDataTitle = viewModelVideoParentLiveData.getTitle();
                    viewModelVideoParentLiveDataChannelLogoUrl = viewModelVideoParentLiveData.getChannelLogoUrl();

                    viewModelVideoParentLiveDataSponsors = viewModelVideoParentLiveData.getSponsors();
                }
                // Sponsors show only when the list has at least one entry. A null list and an
                // empty list both keep the layout hidden.
                if (viewModelVideoParentLiveDataSponsors != null) {
                    viewModelVideoParentLiveDataGetValueSponsorsNotNull = viewModelVideoParentLiveDataSponsors.size() > 0;
                }
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                if (viewModel != null) {
                    viewModelHasSelectionGetValue = viewModel.getHasSelection();
                }

                updateLiveDataRegistration(11, viewModelHasSelectionGetValue);
                if (viewModelHasSelectionGetValue != null) {
                    viewModelHasSelection = viewModelHasSelectionGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                if (viewModel != null) {
                    viewModelHasTitleTextGetValue = viewModel.getHasTitleText();
                }

                updateLiveDataRegistration(12, viewModelHasTitleTextGetValue);
                if (viewModelHasTitleTextGetValue != null) {
                    viewModelHasTitleText = viewModelHasTitleTextGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                if (viewModel != null) {
                    viewModelHasDescriptionGetValue = viewModel.getHasDescription();
                }

                updateLiveDataRegistration(13, viewModelHasDescriptionGetValue);
                if (viewModelHasDescriptionGetValue != null) {
                    viewModelHasDescription = viewModelHasDescriptionGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                if (viewModel != null) {
                    viewModelSelectedContentGetValue = viewModel.getSelectedContent();
                }

                updateLiveDataRegistration(14, viewModelSelectedContentGetValue);
                if (viewModelSelectedContentGetValue != null) {
                    viewModelSelectedContent = viewModelSelectedContentGetValue.getValue();
                }
            }
        }
        // Apply phase: each view is written only when its source bit or one of 0x30000 is set. The
        // values are those read above, which may be null.
        if ((dirtyFlags & 0x30100L) != 0L) {
            VisibilityBindings.setVisible(this.horizontalList, viewModelHasCastList);
        }
        // Release year goes to labelView and title goes to ratingView. The visibility of labelView
        // is driven separately by the HasReleaseYear bit 0x30002.
        if ((dirtyFlags & 0x30400L) != 0L) {
            ImageBindingAdapters.setImageUrl(this.iconView, viewModelVideoParentLiveDataChannelLogoUrl);
            ViewBindingAdapters.setGenreTags(this.tagsLayout, viewModelVideoParentLiveDataGenres);
            VisibilityBindings.setVisible(this.badgeView, viewModelVideoParentLiveDataGetValueNotNull);
            VisibilityBindings.setVisible(this.motionLayout, viewModelVideoParentLiveDataGetValueNotNull);
            TextViewBindingAdapter.setText(this.labelView, viewModelVideoParentLiveDataReleaseYear);
            VisibilityBindings.setVisible(this.rootLayout, viewModelVideoParentLiveDataGetValueNotNull);
            TextViewBindingAdapter.setText(this.ratingView, viewModelVideoParentLiveDataTitle);
            VisibilityBindings.setVisible(this.sponsorsLayout, viewModelVideoParentLiveDataGetValueSponsorsNotNull);
        }
        // iconView receives its image from the video parent (0x400) but its visibility from
        // HasChannelLogo (0x10). Either change rebinds only its own part.
        if ((dirtyFlags & 0x30010L) != 0L) {
            VisibilityBindings.setVisible(this.iconView, viewModelHasChannelLogo);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            VisibilityBindings.setVisible(this.titleView, viewModelHasTitleText);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            TextBindingAdapters.setSourceTextState(this.subtitleView, viewModelSelectedContent);
            ViewBindingAdapters.setDescriptionState(this.descriptionView, viewModelSelectedContent);
            ViewBindingAdapters.setLabelState(this.captionView, viewModelSelectedContent);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            ImageBindingAdapters.setImageUrl(this.badgeView, viewModelTitleLiveData);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            VisibilityBindings.setVisible(this.dividerView, viewModelHasSelection);
        }
        // Listeners depend on no field, so only invalidateAll (0x20000) installs them. sim_onClick
        // reads viewModel at click time, so a later viewModel change needs no rebinding here.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.actionButton.setOnClickListener(mCallback1);
            this.footerView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            TextViewBindings.bindState(this.actionButton, viewModelLoadingState);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            ImageBindingAdapters.setImageResource(this.logoView, viewModelRatingValue);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            VisibilityBindings.setVisible(this.logoView, viewModelHasParentalRating);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            VisibilityBindings.setVisible(this.progressBar, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            VisibilityBindings.setVisible(this.labelView, viewModelHasReleaseYear);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            TextViewBindingAdapter.setText(this.infoView, viewModelSubtitleLiveData);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            VisibilityBindings.setVisible(this.infoView, viewModelHasDescription);
        }
    }

    /**
     * True while any bit is set, including the 0x20000 left by invalidateAll before the first
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Setting only 0x20000 is enough, because every block also matches 0x30000. Any pending field
     * bits are overwritten, but they are all covered by this full pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * sourceId 1 comes from actionButton and 2 from footerView. Any other id, or a null viewModel,
     * makes the click do nothing.
     */
    @Override
    public final void sim_onClick(int sourceId) {
        VideoParentViewModel viewModel = this.viewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.toggleLibrary();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.clearNavigation();
            }
        }
    }

    /**
     * The cast throws if the object is not a VideoParentViewModel. Bit 0x10000 forces every
     * LiveData to be fetched again and re-registered from the new model. It always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variableObject) {
        viewModel = (VideoParentViewModel) variableObject;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

}
