/*
 * Wraps the fragment_universities views, each reachable under its own name and several also under
 * a second name for the same object. bind looks up ten children by layout ids that differ from the
 * field names, then passes them with the NestedScrollView top view to the constructor. The
 * constructor fills all nineteen fields, eight of them with a view already stored under another
 * name. Every field is final and set only there, so paired names always hold the same object, and
 * a change made through one is seen through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_universities (the university picker). The listeners of app.onboarding.hilt read
 * some views under other names: textInput is the search field, contentView the popular title shown
 * once loaded, primaryList and secondaryList the popular and full lists, search the search-back
 * button that marks search mode, emptyState the clear button shown for a non-blank query.
 */
public class UniversitiesBinding {

  @NonNull
  public final NestedScrollView root;

  /**
   * The same object as root, under a second name.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView searchBackButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView popularTitle;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final RecyclerView popularRecycler;

  @NonNull
  public final RecyclerView universitiesRecycler;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText textInput;

  /**
   * Declared as View though it holds popularTitle, a TextView, so text calls through this name
   * need a cast.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final CircularProgressIndicator vLoadingIndicator;

  /**
   * search and emptyState are plain Views holding searchBackButton and clearSearchButton; only
   * View methods, such as visibility, work through them without a cast.
   */
  @NonNull
  public final View search;

  @NonNull
  public final View emptyState;

  /**
   * Takes only the eleven distinct views; the other eight fields are filled from these, so no
   * second lookup is needed.
   */
  public UniversitiesBinding(@NonNull NestedScrollView root, @NonNull ImageView backButton,
      @NonNull ImageView clearSearchButton, @NonNull LinearLayout searchContainer,
      @NonNull ImageView searchBackButton, @NonNull EditText searchInput,
      @NonNull TextView popularTitle, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull RecyclerView popularRecycler, @NonNull RecyclerView universitiesRecycler,
      @NonNull ImageView searchIcon) {
    this.root = root;
    this.nestedScrollView = root;
    this.backButton = backButton;
    this.clearSearchButton = clearSearchButton;
    this.searchContainer = searchContainer;
    this.searchBackButton = searchBackButton;
    this.searchInput = searchInput;
    this.popularTitle = popularTitle;
    this.loadingIndicator = loadingIndicator;
    this.popularRecycler = popularRecycler;
    this.universitiesRecycler = universitiesRecycler;
    this.searchIcon = searchIcon;
    this.textInput = searchInput;
    this.contentView = popularTitle;
    this.primaryList = popularRecycler;
    this.secondaryList = universitiesRecycler;
    this.vLoadingIndicator = loadingIndicator;
    this.search = searchBackButton;
    this.emptyState = clearSearchButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static UniversitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view only on request, so bind is given the
   * NestedScrollView itself rather than the parent.
   */
  @NonNull
  public static UniversitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_universities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversitiesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup the message names it.
    int id;
    missingId: {
      // Field names do not match ids here. A missing back button is reported as id/bttBack and a
      // missing search field as id/etSearch, not under the field's name.
      id = R.id.bttBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bttClearSearch;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      // The id bttSearch holds a LinearLayout, stored as searchContainer; a different view type
      // under that id throws ClassCastException at this assignment.
      id = R.id.bttSearch;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.bttSearchBack;
      ImageView searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ttPopular;
      TextView popularTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTitle == null) {
        break missingId;
      }

      id = R.id.vLoadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.vRecyclerPopular;
      RecyclerView popularRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popularRecycler == null) {
        break missingId;
      }

      id = R.id.vRecyclerUniversities;
      RecyclerView universitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (universitiesRecycler == null) {
        break missingId;
      }

      id = R.id.vSearchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must be a NestedScrollView for this
      // cast.
      return new UniversitiesBinding((NestedScrollView) rootView, backButton, clearSearchButton,
          searchContainer, searchBackButton, searchInput, popularTitle, loadingIndicator,
          popularRecycler, universitiesRecycler, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
