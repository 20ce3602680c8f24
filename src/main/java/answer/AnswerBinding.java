/*
 * Wraps the answer card layout in typed view references. inflate inflates the layout unattached,
 * adds it to the parent only when asked, then looks up the answer container and the checkbox by ID
 * and returns them with the CardView root. If either child is absent, it throws a
 * NullPointerException naming the missing ID.
 */
package answer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixsalio.android.guiaunamvg.R;

import androidx.viewbinding.ViewBindings;

public final class AnswerBinding {

   @NonNull
   public final CardView root;

   @NonNull
   public final LinearLayout answerContainer;

   @NonNull
   public final ImageView checkbox;

   public AnswerBinding(@NonNull CardView root, @NonNull LinearLayout answerContainer,
                        @NonNull ImageView checkbox) {
     this.root = root;
     this.answerContainer = answerContainer;
     this.checkbox = checkbox;
   }

   @NonNull 
   public static AnswerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attachToParent false makes the returned view the card root rather than the
     // parent; when attachToParent is true, parent must be non-null for addView.
     View rootView = inflater.inflate(R.layout.layout_answer, parent, false);
     if (attachToParent) {
       parent.addView(rootView);
     }
     int id;
     // Each lookup assigns id before checking it, so a break leaves id holding the first missing
     // child's ID for the error message.
     missingId: {
       id = R.id.vAnswerContainer;
       LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
       if (answerContainer == null) {
         break missingId;
       }

       id = R.id.vCheckbox;
       ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
       if (checkbox == null) {
         break missingId;
       }

       return new AnswerBinding((CardView) rootView, answerContainer, checkbox);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
