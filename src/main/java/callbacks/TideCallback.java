/*
 * Turns a loaded month of tide times into what the tide clock screen shows. onResponse first ends
 * the loading state through NordeVoRunnable, so a failed load never leaves the screen waiting. It
 * then fills either the day's tide list and date label (kind 2) or the clock (any other kind).
 * tideInfo does the clock's work, giving the dial angle, the next tide's name and the time left.
 */
package callbacks;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvitia.nordevo.graphic.NordeVo;
import com.alvitia.nordevo.model.TideStation;
import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;
import bindings.FragmentTideClockBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.nordevo.support.NordeVoRunnable;
import app.nordevo.support.TideTimesAdapter;
import formatting.TimesFormatter;
import com.android.volley.Response;
import model.TideInfo;
import tidedata.TideTime;
import tidedata.TideTimesHolder;

/**
 * Takes a month of tide times for the tide clock screen (null when the load failed); both kinds end the loading
 * state. Kind 2: the tides of the day in value shown in the list, and the day in the date label. Kind 3: the clock
 * (value) shows where the tide stands now.
 */
public final class TideCallback implements Response.Listener {
    // Half of the 12 h 25 min between two high waters.
    public static final long HALF_TIDE_MILLIS = (12 * 60 + 25) * 60_000L / 2;

    public final NordeVoFragment fragment;
    public final int kind;
    public final Object value;

    public TideCallback(NordeVoFragment fragment, int kind, Object value) {
        this.fragment = fragment;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResponse(Object result) {
        TideTimesHolder holder = (TideTimesHolder) result;
        if (this.kind == 2) {
            // Ends loading before the null checks, so a failed load or a destroyed view still
            // clears it.
            new NordeVoRunnable(this.fragment, 1).run();
            FragmentTideClockBinding binding = this.fragment.binding;
            // binding is null once the fragment's view is gone; a late answer then changes
            // nothing.
            if (holder == null || binding == null) {
                return;
            }
            Date date = (Date) this.value;
            // The key uses the US locale so its digits follow the same yyyy-MM-dd form tideInfo
            // parses. A day with no entry gives null and is listed as empty, rather than leaving
            // the previous day's tides on screen.
            ArrayList dayTides = (ArrayList) holder.tideTimes.get(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
            String units = this.fragment.getViewModel().appData.getDisplaySetting();
            ((RecyclerView) binding.tideTimesView).setAdapter(new TideTimesAdapter(dayTides == null ? new ArrayList() : dayTides, new TimesFormatter(units)));
            ((TextView) binding.tfDate).setText(new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(date));
        } else {
            // Every kind other than 2 takes this path and ends loading with NordeVoRunnable kind
            // 3.
            new NordeVoRunnable(this.fragment, 3).run();
            if (holder == null) {
                return;
            }
            TideStation station = this.fragment.getViewModel().appData.getSelectedTideStation();
            // Tide times are read in the station's zone; with no station the device zone is used,
            // and an unknown zone ID gives GMT.
            TimeZone zone = station == null ? TimeZone.getDefault() : TimeZone.getTimeZone(station.getTz());
            ((NordeVo) this.value).setData(tideInfo(holder.tideTimes, System.currentTimeMillis(), zone));
        }
    }

    /**
     * Where the tide stands at now, between the last tide before it and the first after it (times read in the
     * station's zone). A falling tide (next one Low) runs from the top of the dial (-π/2) down the right side, a
     * rising one from the bottom (π/2) up the left. With no tide before now in the month, the last one is taken to be
     * half a tide before the next. Null when no tide follows now.
     */
    public static TideInfo tideInfo(Map days, long now, TimeZone zone) {
        // The pattern must match the day keys plus the tides' HH:mm times; a tide whose text does
        // not parse is skipped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(zone);
        long previous = Long.MIN_VALUE;
        // The scan relies on days coming in date order and each day's tides in time order. The
        // last tide at or before now is then the previous one, and the first after now ends the
        // search.
        for (Object entry : days.entrySet()) {
            Map.Entry day = (Map.Entry) entry;
            for (Object item : (List) day.getValue()) {
                TideTime tide = (TideTime) item;
                long time;
                try {
                    time = format.parse(day.getKey() + " " + tide.time).getTime();
                } catch (ParseException e) {
                    continue;
                }
                if (time <= now) {
                    previous = time;
                    continue;
                }
                if (previous == Long.MIN_VALUE) {
                    previous = time - HALF_TIDE_MILLIS;
                }
                // Example: previous tide 10:00, next Low at 16:00, now 13:00 gives fraction 0.5
                // and angle -π/2 + 0.5π = 0, halfway down the right side.
                double fraction = (now - previous) / (double) (time - previous);
                boolean falling = "Low".equals(tide.name);
                double angle = (falling ? -Math.PI / 2 : Math.PI / 2) + fraction * Math.PI;
                // Rounds up to whole minutes: exactly 3 h left gives 180 min, "3 h 00 min", while
                // 30 s left still shows "0 h 01 min".
                long minutes = (time - now + 59_999) / 60_000;
                return new TideInfo(angle, tide.name, String.format(Locale.US, "%d h %02d min", minutes / 60, minutes % 60));
            }
        }
        return null;
    }
}
