/*
 * Holds the tide state shared by the screens that use it: saved stations and settings, restored
 * from shared preferences as JSON or built with a unit default taken from the device country.
 * Construction also deletes month cache files whose month has passed, opens the bundled station
 * database once per process, counts how often it is created and asks for an in-app review from the
 * fourth time on. addStation and the settings screens change appData; persistAndRefresh then
 * writes it back and publishes the selected station only when its name changes, resetting the
 * shown month to the current one.
 */
package app.nordevo.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.alvitia.nordevo.model.TideStation;
import com.alvitia.nordevo.model.roomdb.StationDatabase;
import com.alvitia.nordevo.services.AppData;

import callbacks.CompletionListener;
import errors.ReviewErrorCodes;
import holder.ValueHolder;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import listeners.CallbackAdapter;
import logging.Logger;
import review.ReviewClient;
import review.ReviewInfo;
import review.ReviewManager;
import review.ReviewTask;
import kotlin.jvm.internal.Intrinsics;
import service.ServiceConnector;
import stations.StationDatabaseCompanion;
import tidedata.LoadContext;
import tides.TideStore;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class TideViewModel extends AndroidViewModel {
    /**
     * Month is 1-based, Calendar.MONTH plus one, so January is 1; month and year go back to the
     * current ones whenever the published station changes.
     */
    public int currentMonth;
    public int currentYear;
    /**
     * Number of times this view model has been created across app runs, the current one included.
     */
    public int viewCount;

    public final Lazy locationLazy;
    /**
     * Lazily created holder of the published selected station, read and written in
     * persistAndRefresh.
     */
    public final Lazy selectedStationLazy;
    public final Lazy loadingLazy;

    public final Context context;

    /**
     * Replaced as a whole by the settings reset, so callers should read it through the view model
     * each time instead of keeping a reference.
     */
    public AppData appData;
    public final TideStore tideStore;
    public final StationDatabase database;
    public final ValueHolder reviewClientHolder;

    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    public TideViewModel(Application application) {
        super(application);
        ViewModelFactory viewModelFactory = ViewModelFactory.PRIMARY;
        this.locationLazy = LazyKt.lazy(viewModelFactory);
        viewModelFactory = ViewModelFactory.SECONDARY;
        this.selectedStationLazy = LazyKt.lazy(viewModelFactory);
        this.currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        this.currentYear = Calendar.getInstance().get(Calendar.YEAR);
        Intrinsics.checkNotNullParameter(application, "application");

        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        this.tideStore = new TideStore(this.context, 0, new LinkedHashMap<>());
        Context reviewContext = this.context.getApplicationContext();
        if (reviewContext == null) {
            reviewContext = this.context;
        }
        this.reviewClientHolder = new ValueHolder(new ReviewClient(reviewContext));
        // A missing key, as after the settings reset, leads to the default data built below.
        String string = this.context.getSharedPreferences("com.alvitia.nordevo", Context.MODE_PRIVATE).getString("appData", null);
        if (string != null) {
            Gson gson = new Gson();
            // Rebuilds AppData from the string that persistAndRefresh stores from
            // appData.toJson().
            Object obj = gson.fromJson(string, AppData.class);
            Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
            this.appData = (AppData) obj;
        } else {
            AppData.Companion.getClass();
            AppData appData = new AppData();
            String country = Locale.getDefault().getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            String upperCase = country.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            // Liberia, Myanmar and the United States default to imperial units
            boolean useMetric = true;
            // Switches on hashCode, then confirms with equals: 2438, 2464 and 2718 are the hash
            // codes of "LR", "MM" and "US"; for "US", 'U' is 85 and 'S' is 83, so 85 × 31 + 83 =
            // 2718. An unknown or empty country stays metric.
            switch (upperCase.hashCode()) {
                case 2438:
                    if (upperCase.equals("LR")) {
                        useMetric = false;
                    }
                    break;
                case 2464:
                    if (upperCase.equals("MM")) {
                        useMetric = false;
                    }
                    break;
                case 2718:
                    if (upperCase.equals("US")) {
                        useMetric = false;
                    }
                    break;
                default:
                    break;
            }
            appData.setDisplaySetting(useMetric ? "metric" : "imperial");
            this.appData = appData;
        }

        // Delete cached files named "year-month-..." whose month has already passed
        String[] fileList = this.context.fileList();
        Intrinsics.checkNotNullExpressionValue(fileList, "fileList(...)");
        for (String fileName : fileList) {
            Log.d(LoadContext.class.getName(), fileName);
            File file = new File(this.context.getFilesDir(), fileName);
            List nameParts = StringsKt.split(fileName, new String[]{"-"}, false, 0);
            // Names with fewer than two dash-separated parts are kept; if either of the first two
            // parts is not a whole number, parsing throws and the file is kept too, as for a name
            // like abc-def.
            if (nameParts.size() >= 2) {
                try {
                    int fileYear = Integer.parseInt((String) nameParts.get(0));
                    int fileMonth = Integer.parseInt((String) nameParts.get(1));
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    // A file from an earlier year is deleted whatever its month; within the
                    // current year only months before the current one are deleted, so this month's
                    // and later files stay. The current date is read again for each file.
                    if (fileYear < year) {
                        file.delete();
                    } else if (fileYear == year && fileMonth < month) {
                        file.delete();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        StationDatabaseCompanion lock = StationDatabase.Companion;
        Context databaseContext = this.context;
        ViewModelKt.getViewModelScope(this);
        Intrinsics.checkNotNullParameter(databaseContext, "context");
        StationDatabase instance = StationDatabase.INSTANCE;
        // Only the first view model created in a process builds the database; later ones reuse
        // StationDatabase.INSTANCE.
        if (instance == null) {
            synchronized (lock) {
                Context appContext = databaseContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                RoomDatabase.Builder<StationDatabase> builder = Room.databaseBuilder(appContext, StationDatabase.class, "stations_database.db");
                // The database file is first created by copying the bundled asset of the same
                // name; a version change with no migration path recreates the database instead of
                // failing.
                builder.createFromAsset("stations_database.db");
                builder.fallbackToDestructiveMigration();
                instance = builder.build();
                StationDatabase.INSTANCE = instance;
            }
        }
        this.database = instance;

        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.alvitia.nordevo", Context.MODE_PRIVATE);
        this.viewCount = sharedPreferences.getInt("viewCount", 0);
        SharedPreferences.Editor edit = this.context.getSharedPreferences("com.alvitia.nordevo", Context.MODE_PRIVATE).edit();
        // Example: a stored count of 3 becomes 4 here and passes the check below, so a review is
        // requested on the fourth creation and on every one after it.
        int newViewCount = this.viewCount + 1;
        this.viewCount = newViewCount;
        edit.putInt("viewCount", newViewCount);
        edit.apply();
        if (this.viewCount > 3) {
            requestReview();
        }

        viewModelFactory = ViewModelFactory.TERTIARY;
        this.loadingLazy = LazyKt.lazy(viewModelFactory);
    }

    /**
     * Adds a station unless one with the same name is already saved, in which case it returns
     * false and changes nothing. On success the new station, placed last, becomes selected: with
     * two stations saved it gets index 2. The data is then saved and the selection published.
     */
    public final boolean addStation(TideStation station) {
        Iterator<TideStation> it = this.appData.getTideStations().iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next().getName(), station.getName())) {
                return false;
            }
        }
        this.appData.getTideStations().add(station);
        this.appData.setSelectedStationIndex(this.appData.getTideStations().size() - 1);
        persistAndRefresh();
        return true;
    }

    /**
     * Returns the same lazily created flag on every call; NordeVoRunnable sets it to true or
     * false.
     */
    public final MutableLiveData getLoadingLiveData() {
        return (MutableLiveData) this.loadingLazy.getValue();
    }

    // Starts the in-app review flow; fails with an error status when the Play Store is missing
    public final void requestReview() {
        // With no service connection the result is a task that has already failed with status -1,
        // built without contacting anything; otherwise a completion source is queued on the
        // connector, a connect task is posted to its handler, and the returned task completes
        // later.
        ReviewClient client = (ReviewClient) this.reviewClientHolder.value;
        Logger logger = ReviewClient.LOGGER;
        logger.log("requestInAppReview (%s)", client.packageName);
        Task task;
        if (client.service == null) {
            Object[] args = new Object[0];
            // Priority 6 is Log.ERROR; the message is only built when that level is enabled for
            // the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        Logger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrorCodes.MESSAGES;
            Integer key = -1;
            // If the error table has no entry for -1, the message ends with an empty description.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(key) ? ""
                    : (String) messages.get(key)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.NAMES.get(key) + ")");
            Status status = new Status(-1, message, null);
            task = Tasks.forException(new ApiException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            ServiceConnector connector = client.service;
            ReviewTask requestTask = new ReviewTask(client, source, source, 0);
            synchronized (connector.lock) {
                // The source and its completion callback are added under the connector's lock, so
                // the pending set and the callback are set up as one step.
                connector.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new CallbackAdapter(connector, 6, source));
            }
            synchronized (connector.lock) {
                // getAndIncrement returns the count before adding one, so the debug line (priority
                // 3 is Log.DEBUG) only appears when an earlier request already raised the count.
                if (connector.connectionCount.getAndIncrement() > 0) {
                    Logger connectorLogger = connector.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", Logger.format(connectorLogger.tag, "Already connected to the service.", args));
                    }
                }
            }
            ReviewTask connectTask = new ReviewTask(connector, source, requestTask, 1);
            connector.getHandler().post(connectTask);
            task = source.getTask();
        }
        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");

        task.addOnCompleteListener(new CompletionListener(this, 5));
    }

    /**
     * Writes appData, then republishes the selection only when the selected name differs from the
     * published one. Example: changing units keeps the same station, so only the save happens;
     * selecting a station with another name resets currentMonth and currentYear to now and posts
     * the new station. Two stations with the same name count as unchanged.
     */
    public final void persistAndRefresh() {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("com.alvitia.nordevo", Context.MODE_PRIVATE).edit();
        edit.putString("appData", this.appData.toJson());
        // apply saves asynchronously, but later reads of these preferences in this process already
        // see the new value.
        edit.apply();
        TideStation selectedStation = this.appData.getSelectedTideStation();
        String name;
        String currentName = null;
        if (selectedStation != null) {
            name = selectedStation.getName();
        } else {
            name = null;
        }
        Object value = ((MutableLiveData) this.selectedStationLazy.getValue()).getValue();
        // A value not yet set reads as no station, so a first non-null selection counts as a change.
        TideStation currentStation = (TideStation) value;
        if (currentStation != null) {
            currentName = currentStation.getName();
        }
        if (!Intrinsics.areEqual(name, currentName)) {
            this.currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            this.currentYear = Calendar.getInstance().get(Calendar.YEAR);
            ((MutableLiveData) this.selectedStationLazy.getValue()).setValue(this.appData.getSelectedTideStation());
        }
    }
}
