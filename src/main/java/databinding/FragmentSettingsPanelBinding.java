/*
 * Binds the settings sheet, a NestedScrollView holding one profile block and ten settings rows,
 * each an included layout with its own binding. bind finds each included root by id, wraps it at
 * once with LayoutSettingsProfileBinding.bind or ItemSettingsBinding.bind, and moves on, so the
 * result is a tree of bindings rather than raw views. Unlike the other bindings here it has no
 * inflate method: a caller must already hold a tree built from fragment_settings_panel and pass
 * its root to bind.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_settings_panel, the settings sheet. The profile block is also profile and the
 * university row course.
 */
public final class FragmentSettingsPanelBinding {

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final LayoutSettingsProfileBinding vProfile;

  @NonNull
  public final ItemSettingsBinding vUniversity;

  @NonNull
  public final ItemSettingsBinding vNotes;

  @NonNull
  public final ItemSettingsBinding vCustomerSupport;

  @NonNull
  public final ItemSettingsBinding vDiscord;

  @NonNull
  public final ItemSettingsBinding vFacebook;

  @NonNull
  public final ItemSettingsBinding vInstagram;

  @NonNull
  public final ItemSettingsBinding vYouTube;

  @NonNull
  public final ItemSettingsBinding vWebsite;

  @NonNull
  public final ItemSettingsBinding vShare;

  @NonNull
  public final ItemSettingsBinding vSignOut;

  /**
   * Not a constructor parameter; the constructor fills it from vProfile, so it can never point at
   * a different binding.
   */
  @NonNull
  public final LayoutSettingsProfileBinding profile;

  /**
   * Filled from vUniversity in the constructor, never passed in separately.
   */
  @NonNull
  public final ItemSettingsBinding course;

  /**
   * Takes the root, the profile binding and ten row bindings; the two alias fields are derived
   * from these, not supplied.
   */
  public FragmentSettingsPanelBinding(@NonNull NestedScrollView root,
      @NonNull LayoutSettingsProfileBinding vProfile, @NonNull ItemSettingsBinding vUniversity,
      @NonNull ItemSettingsBinding vNotes, @NonNull ItemSettingsBinding vCustomerSupport,
      @NonNull ItemSettingsBinding vDiscord, @NonNull ItemSettingsBinding vFacebook,
      @NonNull ItemSettingsBinding vInstagram, @NonNull ItemSettingsBinding vYouTube,
      @NonNull ItemSettingsBinding vWebsite, @NonNull ItemSettingsBinding vShare,
      @NonNull ItemSettingsBinding vSignOut) {
    this.root = root;
    this.vProfile = vProfile;
    this.vUniversity = vUniversity;
    this.vNotes = vNotes;
    this.vCustomerSupport = vCustomerSupport;
    this.vDiscord = vDiscord;
    this.vFacebook = vFacebook;
    this.vInstagram = vInstagram;
    this.vYouTube = vYouTube;
    this.vWebsite = vWebsite;
    this.vShare = vShare;
    this.vSignOut = vSignOut;
    this.profile = vProfile;
    this.course = vUniversity;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each included layout is checked for presence here before its own bind runs, so a missing
    // include is reported by this method with the include's id; problems inside an include are
    // left to that binding's bind.
    missingId: {
      id = R.id.vProfile;
      View vProfileView = ViewBindings.findChildViewById(rootView, id);
      if (vProfileView == null) {
        break missingId;
      }
      // The profile binding is built before vUniversity is looked up, so the nested bind on
      // vProfile runs even if a later row turns out to be missing.
      LayoutSettingsProfileBinding vProfile = LayoutSettingsProfileBinding.bind(vProfileView);

      id = R.id.vUniversity;
      View vUniversityView = ViewBindings.findChildViewById(rootView, id);
      if (vUniversityView == null) {
        break missingId;
      }
      ItemSettingsBinding vUniversity = ItemSettingsBinding.bind(vUniversityView);

      id = R.id.vNotes;
      View vNotesView = ViewBindings.findChildViewById(rootView, id);
      if (vNotesView == null) {
        break missingId;
      }
      ItemSettingsBinding vNotes = ItemSettingsBinding.bind(vNotesView);

      id = R.id.vCustomerSupport;
      View vCustomerSupportView = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerSupportView == null) {
        break missingId;
      }
      ItemSettingsBinding vCustomerSupport = ItemSettingsBinding.bind(vCustomerSupportView);

      id = R.id.vDiscord;
      View vDiscordView = ViewBindings.findChildViewById(rootView, id);
      if (vDiscordView == null) {
        break missingId;
      }
      ItemSettingsBinding vDiscord = ItemSettingsBinding.bind(vDiscordView);

      id = R.id.vFacebook;
      View vFacebookView = ViewBindings.findChildViewById(rootView, id);
      if (vFacebookView == null) {
        break missingId;
      }
      ItemSettingsBinding vFacebook = ItemSettingsBinding.bind(vFacebookView);

      id = R.id.vInstagram;
      View vInstagramView = ViewBindings.findChildViewById(rootView, id);
      if (vInstagramView == null) {
        break missingId;
      }
      ItemSettingsBinding vInstagram = ItemSettingsBinding.bind(vInstagramView);

      id = R.id.vYouTube;
      View vYouTubeView = ViewBindings.findChildViewById(rootView, id);
      if (vYouTubeView == null) {
        break missingId;
      }
      ItemSettingsBinding vYouTube = ItemSettingsBinding.bind(vYouTubeView);

      id = R.id.vWebsite;
      View vWebsiteView = ViewBindings.findChildViewById(rootView, id);
      if (vWebsiteView == null) {
        break missingId;
      }
      ItemSettingsBinding vWebsite = ItemSettingsBinding.bind(vWebsiteView);

      id = R.id.vShare;
      View vShareView = ViewBindings.findChildViewById(rootView, id);
      if (vShareView == null) {
        break missingId;
      }
      ItemSettingsBinding vShare = ItemSettingsBinding.bind(vShareView);

      id = R.id.vSignOut;
      View vSignOutView = ViewBindings.findChildViewById(rootView, id);
      if (vSignOutView == null) {
        break missingId;
      }
      ItemSettingsBinding vSignOut = ItemSettingsBinding.bind(vSignOutView);

      // Cast of the root to NestedScrollView; any other root type throws ClassCastException.
      return new FragmentSettingsPanelBinding((NestedScrollView) rootView, vProfile, vUniversity, vNotes,
          vCustomerSupport, vDiscord, vFacebook, vInstagram, vYouTube, vWebsite, vShare, vSignOut);
    }
    // Shared error path: id is the last id assigned, for example R.id.vShare when every row
    // through vWebsite was found and vShare was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
