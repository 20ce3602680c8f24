package simulator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

import app.auth.ExtensionUtils;

import databinding.FragmentSimulatorBinding;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import kotlin.text.Regex;

public final class SimulatorObserver implements Observer {

    // 0 handles the course; any other value handles the simulator.
    public final int kind;
    public final SimulatorFragment fragment;

    public SimulatorObserver(SimulatorFragment simulatorFragment, int kind) {
        this.kind = kind;
        this.fragment = simulatorFragment;
    }

    /**
     * obj is a Course for kind 0 and a Simulator otherwise; either may be null.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        TextView textView = null;

        switch (kind) {
            case 0:
                SimulatorFragment simulatorFragment = this.fragment;
                Course course = (Course) obj;
                FragmentSimulatorBinding binding = simulatorFragment.binding;
                // Without a binding there are no views, so the whole course update is skipped.
                if (binding != null) {
                    // A null course is not an early exit: the icon and name are passed as null.
                    Glide.with((ImageView) binding.vCourseIcon).load(course == null ? null : course.getWhiteIcon())
                            .into((ImageView) binding.vCourseIcon);
                    ((TextView) binding.ttExamName).setText(simulatorFragment.getString(R.string.label_exam_name, course == null ? null : course.getName(), DateUtils.formatDate(new Date())));
                    // setBackgroundTintList exists only from API 21, so colors are applied only
                    // there.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Integer darkColor = null;
                        Integer color;
                        int darkTheme;
                        ColorPack colorPack;
                        if(course != null && (colorPack = course.getColorPack()) != null) {
                            darkColor = colorPack.getDarkColor(simulatorFragment.requireContext());
                        }
                        // Uses the dark strong blue resource when there is no course, no color
                        // pack or no dark color.
                        if (darkColor == null) {
                            Context context = simulatorFragment.requireContext();
                            Regex holder = ExtensionUtils.DIACRITICS_REGEX;
                            darkTheme = ContextCompat.getColor(context, R.color.dark_strong_blue);
                        } else {
                            darkTheme = darkColor.intValue();
                        }
                        Integer regularColor = null;
                        if(course != null && (colorPack = course.getColorPack()) != null) {
                            regularColor = colorPack.getColor(simulatorFragment.requireContext());
                        }
                        // Same fallback for the regular color, using strong blue.
                        if (regularColor == null) {
                            Context context = simulatorFragment.requireContext();
                            Regex holder = ExtensionUtils.DIACRITICS_REGEX;
                            color = Integer.valueOf(ContextCompat.getColor(context, R.color.strong_blue));
                        } else {
                            color = regularColor;
                        }
                        ((CardView) binding.vCard).setCardBackgroundColor(darkTheme);
                        ((ImageView) binding.vCourseIcon).setBackgroundTintList(ColorStateList.valueOf(color.intValue()));
                    }
                    FragmentSimulatorBinding binding2 = simulatorFragment.binding;
                    LinearLayout linearLayout = binding2 == null ? null : (LinearLayout) binding2.vContent;
                    // 0 is View.VISIBLE and 8 is View.GONE: the content is shown and the spinner
                    // hidden once the course arrives.
                    if (linearLayout != null) {
                        linearLayout.setVisibility(0);
                    }
                    FragmentSimulatorBinding binding3 = simulatorFragment.binding;
                    CircularProgressIndicator circularProgressIndicator = binding3 == null ? null : (CircularProgressIndicator) binding3.vLoading;
                    if (circularProgressIndicator != null) {
                        circularProgressIndicator.setVisibility(8);
                    }
                }
                return;
            default:
                SimulatorFragment simulatorFragment2 = this.fragment;
                Simulator simulator = (Simulator) obj;
                int defaultIndex = SimulatorFragment.DEFAULT_INDEX;
                // Throws NullPointerException if built without a fragment.
                Objects.requireNonNull(simulatorFragment2);
                // Sum of all counts in the questions map. A null simulator, null map or empty map
                // gives 0; counts 10 and 15 give 25.
                Long total = 0L;
                HashMap<String, Long> questions;
                if(simulator != null && (questions = simulator.getQuestions()) != null) {
                    Collection<Long> values = questions.values();
                    if(values != null) {
                        for (Long count : values) {
                            // A null count in the map throws NullPointerException here.
                            total = Long.valueOf(total + ((Number) count).longValue());
                        }
                    }
                }
                FragmentSimulatorBinding binding4 = simulatorFragment2.binding;
                if(binding4 != null) {
                    textView = (TextView) binding4.ttNumberOfQuestions;
                }
                // textView is still null when the binding is gone, so the label is left unchanged.
                if(textView != null) {
                    textView.setText(simulatorFragment2.getString(R.string.label_number_of_questions, total));
                }
                return;
        }
    }
}
