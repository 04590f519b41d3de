/*
 * Shows TideTime entries in a RecyclerView, one row each with name, time and height.
 * onCreateViewHolder inflates the row layout and checks that all three text views exist before
 * binding them. onBindViewHolder fills the views and reformats text by the formatter's units: any
 * setting but metric gets a 12-hour clock, and heights are converted between feet and metres when
 * their unit differs from the chosen one. The items list is held by reference, not copied.
 */
package app.nordevo.support;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvitia.nordevo.R;

import bindings.AdapterTideTimesBinding;
import formatting.TimesFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tidedata.TideTime;
import androidx.recyclerview.widget.RecyclerView;
import util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TideTimesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final TimesFormatter formatter;

    public TideTimesAdapter(ArrayList items, TimesFormatter timesFormatter) {
        super();
        Intrinsics.checkNotNullParameter(timesFormatter, "timesFormatter");
        this.items = items;
        this.formatter = timesFormatter;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TideTimesViewHolder tideTimesViewHolder = (TideTimesViewHolder) viewHolder;
        Log.d(TideTimesAdapter.class.getName(), "adding tide times");
        Object itemObj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(itemObj, "get(...)");
        TideTime tideTime = (TideTime) itemObj;
        ((TextView) tideTimesViewHolder.binding.tideName).setText(tideTime.name);
        CharSequence time = tideTime.time;
        TimesFormatter timesFormatter = this.formatter;
        // Intrinsics.areEqual accepts null, so null, imperial or any other value except metric
        // takes the 12-hour path.
        if (!Intrinsics.areEqual(timesFormatter.units, "metric")) {
            // show the 24-hour time on a 12-hour clock with am/pm
            try {
                // Splits on every colon and keeps empty pieces. A time with no colon becomes a
                // single-element list.
                Pattern colon = Pattern.compile(":");
                Intrinsics.checkNotNullExpressionValue(colon, "compile(...)");
                StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = colon.matcher(time);
                List list;
                if (!matcher.find()) {
                    list = Collections.singletonList(time.toString());
                } else {
                    ArrayList parts = new ArrayList(10);
                    int start = 0;
                    do {
                        parts.add(time.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    parts.add(time.subSequence(start, time.length()).toString());
                    list = parts;
                }
                String[] timeParts = (String[]) ((Collection) list).toArray(new String[0]);
                // A non-numeric hour throws NumberFormatException, which the catch below swallows,
                // leaving the time text as given.
                int hour = Integer.parseInt(timeParts[0]);
                // Hour 12 becomes pm and stays 12. Hours above 12 drop by 12, so 15:40 becomes
                // 03:40 pm. Hours below 12, including 0, stay as they are and are am, so 00:15
                // becomes 00:15 am.
                String amPm = hour > 12 ? "pm" : "am";
                if (hour == 12) {
                    amPm = "pm";
                }
                if (hour > 12) {
                    hour -= 12;
                }
                // Hours under 10 get a leading zero. The minute piece is copied as is, and any
                // further pieces, such as seconds, are dropped.
                time = (hour >= 10 ? Integer.toString(hour) : "0".concat(Integer.toString(hour))) + ":" + timeParts[1] + " " + amPm;
            } catch (NumberFormatException e) {
            }
        }
        ((TextView) tideTimesViewHolder.binding.time).setText(time);
        CharSequence height = tideTime.height;
        timesFormatter.getClass();
        // Two decimals using the default locale's symbols, so the separator may be a comma.
        DecimalFormat df = new DecimalFormat("0.00");
        // Splits the height on single spaces into value and unit, as in "1.20 m".
        Pattern space = Pattern.compile(" ");
        Intrinsics.checkNotNullExpressionValue(space, "compile(...)");
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = space.matcher(height);
        List list;
        if (!matcher.find()) {
            list = Collections.singletonList(height.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            list = parts;
            int start = 0;
            do {
                parts.add(height.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(height.subSequence(start, height.length()).toString());
        }
        String[] heightParts = (String[]) ((Collection) list).toArray(new String[0]);
        // convert the height when its unit differs from the chosen units
        if (heightParts.length != 1) {
            if (Intrinsics.areEqual(heightParts[1], "ft") && Intrinsics.areEqual(timesFormatter.units, "imperial")) {
                // no-op
            } else if (Intrinsics.areEqual(heightParts[1], "ft") && Intrinsics.areEqual(timesFormatter.units, "metric")) {
                // Example: 4 ft gives 4 × 0.3048000097536 = 1.2192…, shown as "1.22 m".
                height = df.format(Double.parseDouble(heightParts[0]) * 0.3048000097536d).concat(" m");
            } else if (Intrinsics.areEqual(heightParts[1], "m") && Intrinsics.areEqual(timesFormatter.units, "metric")) {
                // no-op
            } else if (Intrinsics.areEqual(heightParts[1], "m") && Intrinsics.areEqual(timesFormatter.units, "imperial")) {
                // Example: 1.5 m gives 1.5 × 3.28084 = 4.92126, shown as "4.92 ft".
                height = df.format(Double.parseDouble(heightParts[0]) * 3.28084d).concat(" ft");
            }
        }
        ((TextView) tideTimesViewHolder.binding.height).setText(height);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Log.d(TideTimesAdapter.class.getName(), "create view holder");
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_tide_times, viewGroup, false);
        // missingId tracks the ID being looked up, so the exception names the first missing view, checked
        // in the order height, tide name, time.
        int missingId = R.id.height;
        TextView height = (TextView) ViewUtils.findChildViewById(view, R.id.height);
        if (height != null) {
            missingId = R.id.tide_name;
            TextView tideName = (TextView) ViewUtils.findChildViewById(view, R.id.tide_name);
            if (tideName != null) {
                missingId = R.id.time;
                TextView time = (TextView) ViewUtils.findChildViewById(view, R.id.time);
                if (time != null) {
                    return new TideTimesViewHolder(new AdapterTideTimesBinding((LinearLayout) view, height, tideName, time));
                }
            }
        }
        // getResourceName gives the full package-qualified name of whichever id was looked up
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
