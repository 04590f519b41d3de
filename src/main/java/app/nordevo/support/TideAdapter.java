/*
 * Feeds a RecyclerView in one of two modes set by the constructor: a list of saved tide stations,
 * each with a delete button, or a calendar of days, each showing a date label and a nested list of
 * that day's tide times. The mode decides how the untyped data and model fields are cast in every
 * callback, so they always match the constructor used. Station rows remove themselves through
 * RemoveStationClickListener, which edits the app data and has the view model save it; each bound
 * day row gets a new TideTimesAdapter.
 */
package app.nordevo.support;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvitia.nordevo.R;
import com.alvitia.nordevo.model.TideStation;
import com.alvitia.nordevo.services.AppData;

import bindings.ItemBinding;
import formatting.TimesFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import tidedata.TideTimesHolder;
import util.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: saved stations, 1: days of a tide calendar
    public final int viewType;
    /**
     * AppData in station mode, TideTimesHolder in calendar mode.
     */
    public final Object data;
    /**
     * TideViewModel in station mode, TimesFormatter in calendar mode.
     */
    public final Object model;

    public TideAdapter(AppData appData, TideViewModel tideViewModel) {
        super();
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(tideViewModel, "model");
        this.data = appData;
        this.model = tideViewModel;
    }

    public TideAdapter(TideTimesHolder tideTimesHolder, TimesFormatter tideDisplay) {
        super();
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(tideTimesHolder, "tideCalendar");
        this.data = tideTimesHolder;
        this.model = tideDisplay;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((AppData) this.data).getTideStations().size();
            default:
                // One row fewer than there are date keys: a map with 31 keys yields 30 rows at
                // positions 0 to 29, so the key last in iteration order gets no row.
                return ((TideTimesHolder) this.data).tideTimes.size() - 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                StationViewHolder stationViewHolder = (StationViewHolder) holder;
                // Position indexes the live station list, so that list must not change without a
                // notify call to the adapter.
                TideStation station = ((AppData) this.data).getTideStations().get(position);
                ((TextView) stationViewHolder.binding.second).setText(station.getName());
                // A new listener is made on each bind so a reused row's button always carries its
                // current position.
                RemoveStationClickListener clickListener = new RemoveStationClickListener(this, position);
                ((MaterialButton) stationViewHolder.binding.first).setOnClickListener(clickListener);
                break;
            default:
                FrameLayoutViewHolder frameLayoutViewHolder = (FrameLayoutViewHolder) holder;
                TideTimesHolder tideTimesHolder = (TideTimesHolder) this.data;
                // The keys are listed in the map's iteration order on every bind, so position n
                // shows the n-th key in that order.
                String key = (String) CollectionsKt.toList(tideTimesHolder.tideTimes.keySet()).get(position);

                ArrayList tideTimes = (ArrayList) tideTimesHolder.tideTimes.get(key);
                // Only keys with exactly three dash-separated parts are treated as year-month-day
                // dates; any other key sets no date label.
                List keyParts = StringsKt.split(key, new String[]{"-"}, false, 0);
                Locale locale = Locale.US;
                if (keyParts.size() == 3) {
                    String displayPattern = "EE, dd MMM";
                    String pattern = "yyyy-MM-dd";
                    // Locale.US keeps parsing and the weekday and month names independent of the
                    // device locale; the display pattern gives a short weekday, a two-digit day
                    // and a short month name.
                    DateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
                    Date parsedDate;
                    try {
                        parsedDate = simpleDateFormat.parse(key);
                    } catch (ParseException parseException) {
                        // A three-part key that still does not match the pattern, such as one with
                        // letters in a part, throws here and stops the bind.
                        throw rethrow(parseException);
                    }
                    if (parsedDate == null) {
                        parsedDate = new Date();
                    }
                    DateFormat displayFormat = new SimpleDateFormat(displayPattern, locale);
                    CharSequence formattedDate = displayFormat.format(parsedDate);
                    ((TextView) frameLayoutViewHolder.binding.first).setText(formattedDate);
                }
                RecyclerView recyclerView = (RecyclerView) frameLayoutViewHolder.binding.second;
                // A new vertical layout manager is set on every bind, replacing the one from the
                // row's earlier use.
                recyclerView.setLayoutManager(new LinearLayoutManager(((FrameLayout) frameLayoutViewHolder.binding.root).getContext(), LinearLayoutManager.VERTICAL, false));
                // A key that maps to null sets no inner adapter.
                if (tideTimes != null) {
                    TideTimesAdapter tideTimesAdapter = new TideTimesAdapter(tideTimes, (TimesFormatter) this.model);
                    ((RecyclerView) frameLayoutViewHolder.binding.second).setAdapter(tideTimesAdapter);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // The adapter's own mode, not itemViewType, picks the layout, so all rows of one adapter
        // are of one type.
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Log.d(TideAdapter.class.getName(), "create view holder");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                View inflate = from.inflate(R.layout.simple_station_item, viewGroup, false);
                // missingId follows the lookup in progress, so the exception below names the first
                // child view that was not found.
                int missingId = R.id.delete_button;
                MaterialButton materialButton = (MaterialButton) ViewUtils.findChildViewById(inflate, missingId);
                if (materialButton != null) {
                    missingId = R.id.station_name;
                    TextView textView = (TextView) ViewUtils.findChildViewById(inflate, missingId);
                    if (textView != null) {
                        ItemBinding binding = new ItemBinding((LinearLayout) inflate, materialButton, textView, 26);
                        return new StationViewHolder(binding);
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                View inflate = from.inflate(R.layout.simple_date_item, viewGroup, false);
                int missingId = R.id.day_tide_date;
                TextView textView = (TextView) ViewUtils.findChildViewById(inflate, missingId);
                if (textView != null) {
                    missingId = R.id.tide_times;
                    RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, missingId);
                    if (recyclerView != null) {
                        ItemBinding binding = new ItemBinding((FrameLayout) inflate, textView, recyclerView, 27);
                        return new FrameLayoutViewHolder(binding);
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // rethrow(e) to end the branch.
        throw (T) thrown;
    }
}
