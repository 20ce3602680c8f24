package bindings;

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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;

/**
 * fragment_universities as UniversityFragment builds and holds it; the listeners read it as
 * app.binding.UniversitiesBinding.
 */
public final class ControlsBinding extends app.binding.UniversitiesBinding {

  public ControlsBinding(@NonNull NestedScrollView root, @NonNull ImageView backButton,
      @NonNull ImageView clearSearchButton, @NonNull LinearLayout searchContainer,
      @NonNull ImageView searchBackButton, @NonNull EditText searchInput,
      @NonNull TextView popularTitle, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull RecyclerView popularRecycler, @NonNull RecyclerView universitiesRecycler,
      @NonNull ImageView searchIcon) {
    super(root, backButton, clearSearchButton, searchContainer, searchBackButton, searchInput,
        popularTitle, loadingIndicator, popularRecycler, universitiesRecycler, searchIcon);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_universities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    app.binding.UniversitiesBinding source = app.binding.UniversitiesBinding.bind(rootView);
    return new ControlsBinding(source.root, source.backButton, source.clearSearchButton,
        source.searchContainer, source.searchBackButton, source.searchInput, source.popularTitle,
        source.loadingIndicator, source.popularRecycler, source.universitiesRecycler,
        source.searchIcon);
  }
}
