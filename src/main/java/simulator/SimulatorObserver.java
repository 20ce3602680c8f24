/*
 * Feeds a simulator screen's view binding from two androidx Observer streams, with kind choosing
 * the branch. Kind 0 takes a Course and fills the exam header with its icon, a name-and-date label
 * and colours, then shows the content and hides the spinner. Any other kind takes a Simulator and
 * shows the sum of its question counts. Both branches read the fragment's binding on each call and
 * skip view updates when it is null, so a value arriving once the view is gone changes nothing.
 * When the course or its colour pack supplies no colour, fixed colour resources are used instead.
 */
package simulator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.core.data.model.ColorPack;
import com.elvevo.core.data.model.Course;
import com.elvevo.core.data.model.Simulator;
import com.elvevo.exam.ui.simulator.SimulatorFragment;

import dates.DateUtils;

import databinding.FragmentSimulatorBinding;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class SimulatorObserver implements Observer {

    // 0 handles the course; any other value handles the simulator.
    public final int kind;
    /**
     * The binding, strings and context for every update are read through this fragment at call
     * time.
     */
    public final SimulatorFragment fragment;

    public SimulatorObserver(SimulatorFragment simulatorFragment, int kind) {
        this.kind = kind;
        this.fragment = simulatorFragment;
    }

    /**
     * value is a Course for kind 0 and a Simulator otherwise; either may be null.
     */
    @Override
    public final void onChanged(Object value) {
        // Remains null when the binding is gone, and that is what stops the question count from
        // being written.
        TextView textView = null;

        switch (this.kind) {
            case 0:
                SimulatorFragment simulatorFragment = this.fragment;
                Course course = (Course) value;
                FragmentSimulatorBinding binding = simulatorFragment.binding;
                if (binding != null) {
                    // A null course passes null to load as the model for the icon.
                    Glide.with(binding.vCourseIcon).load(course == null ? null : course.getWhiteIcon())
                            .into(binding.vCourseIcon);
                    // The course name argument is null when the course is null. The date is always
                    // today's, taken at the moment the value arrives.
                    binding.ttExamName.setText(simulatorFragment.getString(R.string.label_exam_name, course == null ? null : course.getName(), DateUtils.formatDate(new Date())));
                    // Colours are applied only on API 21 and later; on older versions the card and
                    // icon keep their current colours.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Integer darkColor = null;
                        Integer color;
                        int cardColor;
                        ColorPack colorPack;
                        // darkColor stays null unless the course exists, it has a colour pack, and
                        // the pack returns a colour; a null anywhere in that chain leads to the
                        // fallback below.
                        if(course != null && (colorPack = course.getColorPack()) != null) {
                            darkColor = colorPack.getDarkColor(simulatorFragment.requireContext());
                        }
                        if (darkColor == null) {
                            Context context = simulatorFragment.requireContext();
                            // For example, a course without a colour pack gets dark_strong_blue
                            // for the card here and strong_blue for the icon tint below.
                            cardColor = ContextCompat.getColor(context, R.color.dark_strong_blue);
                        } else {
                            cardColor = darkColor.intValue();
                        }
                        Integer regularColor = null;
                        if(course != null && (colorPack = course.getColorPack()) != null) {
                            regularColor = colorPack.getColor(simulatorFragment.requireContext());
                        }
                        if (regularColor == null) {
                            Context context = simulatorFragment.requireContext();
                            color = Integer.valueOf(ContextCompat.getColor(context, R.color.strong_blue));
                        } else {
                            color = regularColor;
                        }
                        // The dark shade colours the card and the regular shade tints the icon's
                        // background.
                        binding.vCard.setCardBackgroundColor(cardColor);
                        binding.vCourseIcon.setBackgroundTintList(ColorStateList.valueOf(color.intValue()));
                    }
                    FragmentSimulatorBinding contentBinding = simulatorFragment.binding;
                    LinearLayout linearLayout = contentBinding == null ? null : contentBinding.vContent;
                    // The content is shown and the spinner hidden once the course arrives.
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    FragmentSimulatorBinding loadingBinding = simulatorFragment.binding;
                    CircularProgressIndicator circularProgressIndicator = loadingBinding == null ? null : loadingBinding.vLoading;
                    if (circularProgressIndicator != null) {
                        // GONE rather than INVISIBLE, so the spinner stops taking up layout space.
                        circularProgressIndicator.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                SimulatorFragment fragment = this.fragment;
                Simulator simulator = (Simulator) value;
                // Throws NullPointerException if the observer was built with a null fragment.
                Objects.requireNonNull(fragment);
                // Starting at zero means a null simulator, a null question map or an empty map all
                // show 0 questions.
                Long total = 0L;
                HashMap<String, Long> questions;
                if(simulator != null && (questions = simulator.getQuestions()) != null) {
                    Collection<Long> values = questions.values();
                    if(values != null) {
                        // Adds every per-key count without looking at the keys; for example,
                        // {a=12, b=8} gives 20.
                        for (Long count : values) {
                            total = Long.valueOf(total + count.longValue());
                        }
                    }
                }
                FragmentSimulatorBinding questionsBinding = fragment.binding;
                if(questionsBinding != null) {
                    textView = questionsBinding.ttNumberOfQuestions;
                }
                if(textView != null) {
                    // total is passed as a Long argument into the label_number_of_questions format
                    // string.
                    textView.setText(fragment.getString(R.string.label_number_of_questions, total));
                }
                return;
        }
    }
}
