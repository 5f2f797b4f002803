/*
 * Binds the account settings screen to a SettingsViewModel: six LiveData values from the model
 * drive the loading, content, URL, session, email and app version views, and an included divider
 * layout is bound alongside. The constructor maps the inflated views into slots, hands them to the
 * base binding and calls invalidateAll, so the first pass binds everything. Each setter call or
 * observed change ORs a bit into dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock and writes only the views whose bits are set. The divider's own
 * bindings run after this binding's in every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ImageBindingAdapters;
import binding.ViewBindingAdapters;
import com.sydarix.pfu.tvessentials.widget.FocusableConstraintLayout;
import settings2.SettingsViewModel;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class AccountSettingsBinding extends SettingsBaseBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdsToIndex;

  public final AppCompatTextView appVersionText;

  /**
   * Starts with all bits set. The constructor's invalidateAll then replaces this with only the
   * invalidate-all bit 0x100, before any pass runs.
   */
  public long dirtyFlags = -1L;

  static {
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
    // The root, slot 0, holds one include of view_divider_or, and that include's binding lands in
    // slot 11. The constructor casts slot 11 to BaseBinding for the divider.
    includedLayouts.setIncludes(0, new String[] {"view_divider_or"}, new int[] {11}, new int[] {com.sydarix.tvaplus.R.layout.view_divider_or});
    // Slots 12 to 23 hold views looked up by id, and slots 0 to 11 are the views the constructor
    // casts. The 24 passed to mapBindings must stay above the highest slot.
    viewIdsToIndex = new SparseIntArray();
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.guideContentStart, 12);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.guideTop, 13);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.guideBot, 14);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.guideStart, 15);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.guideContentEnd, 16);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.changeAccount, 17);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.removeAccount, 18);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.barrierMenuAuthSpecific, 19);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.contactSupport, 20);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.termsOfUse, 21);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.privacyPolicy, 22);
    viewIdsToIndex.put(com.sydarix.tvaplus.R.id.barrierMenuButtonsEnd, 23);
  }

  public AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns 24 slots filled from view tags, the include
    // table and viewIdsToIndex.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdsToIndex));
  }
  private AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 12 to 16, 19 and 23 are mapped but not passed on. The base receives the remaining
    // views, with slot 11 as the included divider binding.
    super(bindingComponent, root
        , (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (BaseBinding) bindings[11]
        , (Group) bindings[1], (AppCompatTextView) bindings[22], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[18], (
            FocusableConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]
        );
    // Clears the tags that mapBindings read to place these views in their slots.
    this.contentText.setTag(null);
    this.urlText.setTag(null);
    this.urlDescription.setTag(null);
    androidx.databinding.ViewDataBinding dividerBinding = this.dividerOr;
    if (dividerBinding != null) {
      // Records this binding as the divider's containing binding, so a rebind that the divider
      // requests is routed through this one.
      dividerBinding.mContainingBinding = this;
    }
    this.contentGroup.setTag(null);
    // The app version view is held only by this subclass, so it is cast from slot 5 here rather
    // than handed to the base.
    this.appVersionText = (AppCompatTextView) bindings[5];
    this.appVersionText.setTag(null);
    this.urlImage.setTag(null);
    this.urlSecondaryText.setTag(null);
    this.settingsRoot.setTag(null);
    this.loadingText.setTag(null);
    this.sessionText.setTag(null);
    this.emailText.setTag(null);
    // Stores this binding on the root view under the dataBinding id, where the data binding
    // library looks it up from a view.
    root.setTag(com.sydarix.tvaplus.R.id.dataBinding, this);
    // Every mask in executeBindings includes 0x100, so this first pass rebinds all views.
    invalidateAll();
  }

  /**
   * Reads each value in a first block and writes the views in a second block. Both blocks use the
   * same masks, so a view is written only when its value was just read. Otherwise the null and
   * false defaults would blank it.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock. A change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsViewModel vmodel = this.viewModel;
    Boolean loadingValue = null;
    boolean notLoading = false;
    Integer contentValue = null;
    String urlValue = null;
    boolean urlNotNull = false;
    String sessionValue = null;
    String emailValue = null;
    boolean emailNotEmpty = false;
    String appVersion = null;

    // 0x1bf covers bits 0 to 5 plus 0x80 and 0x100. Each sub-mask below is one LiveData bit added
    // to 0x180, so a new view model or invalidateAll re-reads all six values, while an observed
    // change re-reads only its own. Example: content changing sets 0x2, which matches only 0x182.
    if ((dirtyFlags & 0x1bfL) != 0) {
      if ((dirtyFlags & 0x181L) != 0) {
        androidx.lifecycle.LiveData loadingLiveData = null;
        if (vmodel != null) {
          loadingLiveData = vmodel.getLoadingLiveData();
        }
        // Moves observation slot 0 to the current loading LiveData, or clears it when that is
        // null. Later changes to it come back through onFieldChange as local field 0.
        updateLiveDataRegistration(0, loadingLiveData);
        if (loadingLiveData != null) {
          loadingValue = (Boolean) loadingLiveData.getValue();
        }
        // A null loading value counts as not loading, so the content group shows while loading is
        // false or unset.
        notLoading = !(loadingValue == null ? false : loadingValue.booleanValue());
      }
      if ((dirtyFlags & 0x182L) != 0) {
        androidx.lifecycle.LiveData contentLiveData = null;
        if (vmodel != null) {
          contentLiveData = vmodel.getContentLiveData();
        }
        updateLiveDataRegistration(1, contentLiveData);
        if (contentLiveData != null) {
          contentValue = (Integer) contentLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        androidx.lifecycle.LiveData urlLiveData = null;
        if (vmodel != null) {
          urlLiveData = vmodel.getUrlLiveData();
        }
        updateLiveDataRegistration(2, urlLiveData);
        if (urlLiveData != null) {
          urlValue = (String) urlLiveData.getValue();
        }
        // Only null hides the URL views; an empty string still counts as present.
        urlNotNull = urlValue != null;
      }
      if ((dirtyFlags & 0x188L) != 0) {
        androidx.lifecycle.LiveData sessionLiveData = null;
        if (vmodel != null) {
          // Slot 3 observes the model's getFlagLiveData, and its String value feeds sessionText.
          sessionLiveData = vmodel.getFlagLiveData();
        }
        updateLiveDataRegistration(3, sessionLiveData);
        if (sessionLiveData != null) {
          sessionValue = (String) sessionLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
        androidx.lifecycle.LiveData emailLiveData = null;
        if (vmodel != null) {
          // Slot 4 observes the model's getSessionLiveData, and its String value feeds emailText
          // and that view's visibility.
          emailLiveData = vmodel.getSessionLiveData();
        }
        updateLiveDataRegistration(4, emailLiveData);
        if (emailLiveData != null) {
          emailValue = (String) emailLiveData.getValue();
        }
        // Only an empty string hides the email text. null gives true and shows it, "" gives false,
        // and any other string gives true.
        emailNotEmpty = !(emailValue != null ? emailValue.isEmpty() : false);
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        androidx.lifecycle.LiveData versionLiveData = null;
        if (vmodel != null) {
          versionLiveData = vmodel.getVersionLiveData();
        }
        updateLiveDataRegistration(5, versionLiveData);
        String versionValue = versionLiveData != null ? (String) versionLiveData.getValue() : null;
        // Formats the version, which may be null, into the placeholder string resource, using the
        // version view's own resources.
        appVersion = this.appVersionText.getResources().getString(com.sydarix.tvaplus.R.string.placeholder_app_version, versionValue);
      }
    }
    if ((dirtyFlags & 0x182L) != 0) {
      ViewBindingAdapters.setTextResource(this.contentText, contentValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindingAdapter.setText(this.urlText, urlValue);
      ViewBindingAdapters.setVisibleIfTrue(this.urlText, urlNotNull);
      ViewBindingAdapters.setVisibleIfTrue(this.urlDescription, urlNotNull);
      // The same flag shows or hides the URL text, description, image, secondary text and the
      // divider's root together.
      ViewBindingAdapters.setVisibleIfTrue(this.dividerOr.getRoot(), urlNotNull);
      ImageBindingAdapters.setImageSource(this.urlImage, urlValue);
      ViewBindingAdapters.setVisibleIfTrue(this.urlImage, urlNotNull);
      ViewBindingAdapters.setVisibleIfTrue(this.urlSecondaryText, urlNotNull);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      VisibilityBindings.setVisible(this.contentGroup, notLoading);
      // The loading text gets the raw Boolean, which may be null. The content group gets its
      // negation, with null treated as false.
      VisibilityBindings.setVisible(this.loadingText, loadingValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      TextViewBindingAdapter.setText(this.appVersionText, appVersion);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      TextViewBindingAdapter.setText(this.sessionText, sessionValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      TextViewBindingAdapter.setText(this.emailText, emailValue);
      VisibilityBindings.setVisible(this.emailText, emailNotEmpty);
    }
    // The divider runs its own pending bindings after this pass, whether or not any bit here was
    // set.
    executeBindingsOn(this.dividerOr);
  }
  /**
   * Reports pending work when any bit is set here or when the included divider has pending
   * bindings of its own.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (dividerOr.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  /**
   * Overwrites rather than ORs, so all pending bits collapse into 0x100, which every mask
   * includes.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 256;
    }
    // The divider is invalidated as well, because executeBindings only forwards to it.
    // requestRebind then schedules a pass instead of running one now.
    dividerOr.invalidateAll();
    requestRebind();
  }
  /**
   * Maps an observed change back to a bit. localFieldId is the slot given to
   * updateLiveDataRegistration, and only fieldId 0 is accepted; anything else returns false and
   * marks nothing. Example: slot 2 changing ORs 0x4, so the next pass matches only mask 0x184 and
   * rewrites the URL views.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        androidx.lifecycle.LiveData object0LiveData = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          this.dirtyFlags |= 0x1L;
        }
        return true;
      case 1 :
        androidx.lifecycle.MediatorLiveData object1LiveData = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          this.dirtyFlags |= 0x2L;
        }
        return true;
      case 2 :
        androidx.lifecycle.MutableLiveData object2LiveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          this.dirtyFlags |= 0x4L;
        }
        return true;
      case 3 :
        androidx.lifecycle.MediatorLiveData object3LiveData = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          this.dirtyFlags |= 0x8L;
        }
        return true;
      case 4 :
        androidx.lifecycle.MediatorLiveData object4LiveData = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          this.dirtyFlags |= 0x10L;
        }
        return true;
      case 5 :
        androidx.lifecycle.LiveData object5LiveData = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          this.dirtyFlags |= 0x20L;
        }
        return true;
      case 6 :
        BaseBinding object6BindingLayout = (BaseBinding) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          this.dirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  /**
   * Passes the same owner to the divider, so its LiveData observations follow the same lifecycle
   * as this binding's.
   */
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.dividerOr.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * The value is stored as the view model whatever the variable id. Bit 0x80 is in all six
   * LiveData masks, so the next pass re-reads and re-registers every value from the new model. A
   * null model clears all six registrations and leaves the values null.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    this.viewModel = (SettingsViewModel) variable;
    synchronized(this) {
      this.dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingLiveData
      flag 1 (0x2L): viewModel.contentLiveData
      flag 2 (0x4L): viewModel.urlLiveData
      flag 3 (0x8L): viewModel.sessionLiveData
      flag 4 (0x10L): viewModel.emailLiveData
      flag 5 (0x20L): viewModel.versionLiveData
      flag 6 (0x40L): dividerOr
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): invalidate all
    flag mapping end*/
}
