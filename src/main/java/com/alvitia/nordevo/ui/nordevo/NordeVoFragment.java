/*
 * Shows a tide clock and a list of tide times for the selected station, with its data and the tide
 * store held in a lazily created TideViewModel. onCreateView inflates the layout, checks the
 * required views and builds the binding; onViewCreated wires the click handlers and the list
 * layout. onStart fills the station spinner and loads tides for the date in calendar; onResume
 * starts a refresh Timer that onPause cancels, and may launch a review flow. The binding is valid
 * only from onCreateView to onDestroyView, and every method that reads it asserts it is non-null.
 * Menu items open the map or calendar screen, or ask MainActivity for location permission.
 */
package com.alvitia.nordevo.ui.nordevo;

import util.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.FragmentTideClockBinding;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.alvitia.nordevo.R;
import com.alvitia.nordevo.MainActivity;
import com.alvitia.nordevo.graphic.NordeVo;
import com.alvitia.nordevo.model.TideStation;

import app.nordevo.listeners.ObserverAdapter;

import androidx.fragment.app.Fragment;

import callbacks.TideCallback;

import tides.TideStore;

import handlers.TaskCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import support.StationSelectedListener;
import support.TideClickListener;
import app.nordevo.support.NordeVoRunnable;
import app.nordevo.support.NordeVoStateSource;
import app.nordevo.support.TideViewModel;
import support.RefreshTask;

import review.ReviewFlowInfo;
import review.ReviewInfo;
import review.ReviewManager;
import review.ReviewResultReceiver;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a view from the inflated layout only between onCreateView and onDestroyView; onDestroyView
 * sets it back to null, so any code reading it afterwards sees null.
 */
public final class NordeVoFragment extends Fragment {
   public FragmentTideClockBinding binding;
   /**
    * Rebuilt on every onStart by setupStationSpinner, over the view model's station list.
    */
   public ArrayAdapter stationAdapter;
   /**
    * Cached from the binding in onViewCreated; unlike binding it is not cleared in onDestroyView.
    */
   public NordeVo nordeVo;
   /**
    * Assigned only in onResume, so it holds the timer of the latest resume.
    */
   public Timer timer;
   /**
    * Starts at the instant the fragment is constructed; onStart loads tides for the date it holds.
    */
   public Calendar calendar = Calendar.getInstance();
   /**
    * Resolved through getViewModel, which casts its value to TideViewModel.
    */
   public final ViewModelLazy viewModel;

   /**
    * The view model is created lazily through ViewModelLazy from three producers. They are built with
    * indexes 0, 1 and 2 but passed in the order 0, 2, 1, so the constructor's argument order does
    * not follow the index order.
    */
   public NordeVoFragment() {
      // Tells the lazy which view model class to create.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(TideViewModel.class);
      NordeVoStateSource storeProducer = new NordeVoStateSource(this, 0);
      NordeVoStateSource extrasProducer = new NordeVoStateSource(this, 1);
      NordeVoStateSource factoryProducer = new NordeVoStateSource(this, 2);
      viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   @Override
   public final void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
      // Throws if either argument is null.
      Intrinsics.checkNotNullParameter(menu, "menu");
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The items it adds are handled in onOptionsItemSelected.
      inflater.inflate(R.menu.tideclockview_options, menu);
   }

   @Override
   public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedState) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      // Inflated without attaching to viewGroup; the returned root is attached by the fragment
      // machinery.
      final View rootView = layoutInflater.inflate(R.layout.fragment_tide_clock, viewGroup, false);
      // missingId is updated before each required lookup, so if one returns null the throw below
      // names that view. For example, with btn_next present but btn_prev absent, missingId is
      // btn_prev when control falls through.
      int missingId = R.id.btn_next;
      MaterialButton nextButton = (MaterialButton) ViewUtils.findChildViewById(rootView, R.id.btn_next);
      if (nextButton != null) {
         missingId = R.id.btn_prev;
         MaterialButton previousButton = (MaterialButton) ViewUtils.findChildViewById(rootView, R.id.btn_prev);
         if (previousButton != null) {
            // Not null-checked: the calendar button, the container, and both frames may be absent from the
            // layout and go into the binding as null.
            MaterialButton optionalButton = (MaterialButton) ViewUtils.findChildViewById(rootView, R.id.button_calendar);
            ConstraintLayout container = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.clock_container);
            missingId = R.id.stationSpinner;
            Spinner stationSpinner = (Spinner) ViewUtils.findChildViewById(rootView, R.id.stationSpinner);
            if (stationSpinner != null) {
               missingId = R.id.tf_date;
               TextView label = (TextView) ViewUtils.findChildViewById(rootView, R.id.tf_date);
               if (label != null) {
                  FrameLayout frame = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.tide_frame);
                  missingId = R.id.tideTimesView;
                  RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(rootView, R.id.tideTimesView);
                  if (recyclerView != null) {
                     missingId = R.id.tide_card;
                     // tide_card is only required to exist; it is not kept in the binding.
                     if ((MaterialCardView) ViewUtils.findChildViewById(rootView, R.id.tide_card) != null) {
                        missingId = R.id.nordevo;
                        NordeVo clock = (NordeVo) ViewUtils.findChildViewById(rootView, R.id.nordevo);
                        if (clock != null) {
                           FrameLayout secondFrame = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.tide_frame_bottom);
                           this.binding = new FragmentTideClockBinding(rootView, nextButton, previousButton, optionalButton, rootView, stationSpinner, label, frame, recyclerView, clock, secondFrame);
                           // Enables the options menu for this fragment
                           setHasOptionsMenu(true);

                           ((androidx.lifecycle.MutableLiveData) this.getViewModel().locationLazy.getValue()).observe(getViewLifecycleOwner(), new ObserverAdapter(this, 2));
                           // The view returned is the binding's root, which onViewCreated then
                           // receives.
                           FragmentTideClockBinding currentBinding = this.binding;
                           Intrinsics.checkNotNull(currentBinding);
                           View root = currentBinding.root;
                           Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                           return root;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required lookup returned null; getResourceName turns missingId into
      // its package, type and entry name for the message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Any later method that reads binding through checkNotNull throws once this has run.
      this.binding = null;
   }

   @Override
   public final boolean onOptionsItemSelected(final MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Items other than these three return false.
      int itemId = item.getItemId();
      boolean handled = true;
      if (itemId != R.id.action_add_location) {
         if (itemId != R.id.action_detect_location) {
            if (itemId != R.id.view_calendar) {
               handled = false;
            } else {
               NavHostFragment.findNavController(this).navigate(R.id.action_nordeVoFragment_to_calendarFragment, null, null, null);
            }
         } else {
            ((MainActivity) this.requireActivity()).requestLocationPermission();
         }
      } else {
         NavHostFragment.findNavController(this).navigate(R.id.action_nordeVoFragment_to_mapsFragment, null, null, null);
      }

      return handled;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // A cancelled Timer cannot schedule again, so onResume builds a fresh one each time.
      this.timer.purge();
      this.timer.cancel();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // With no stations this moves to the welcome screen, but does not return, so the timer and
      // review request below still run.
      if (this.getViewModel().appData.getTideStations().size() == 0) {
         NavHostFragment.findNavController(this).navigate(R.id.action_nordeVoFragment_to_welcomeFragment, null, null, null);
      }

      // Refreshes the clock every minute
      (this.timer = new Timer()).schedule(new RefreshTask(this), 1L, 60000L);
      // Called on every resume; its own checks decide whether anything happens.
      this.requestReview();
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Needs binding, which onCreateView has set before onStart runs.
      this.setupStationSpinner();
      Date time = this.calendar.getTime();
      Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
      this.loadTides(time);
   }

   @Override
   public final void onViewCreated(final View view, final Bundle savedState) {
      Intrinsics.checkNotNullParameter(view, "view");
      FragmentTideClockBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      // Cached here so refreshNordeVo can draw on it.
      this.nordeVo = (NordeVo) currentBinding.nordevo;
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      View optionalButton = currentBinding.buttonCalendar;
      // button_calendar is optional in the layout, so it gets a listener only when present.
      if (optionalButton != null) {
         // The second argument tells the handlers apart: 0 for the calendar button, 1 for
         // previous, 2 for next and 3 for the date label.
         optionalButton.setOnClickListener(new TideClickListener(this, 0));
      }
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      RecyclerView recyclerView = (RecyclerView) currentBinding.tideTimesView;
      this.requireContext();
      // Vertical and not reversed, so rows appear top to bottom in list order.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));

      // Logs each station name at debug level, tagged with this class's name.
      for (TideStation station : getViewModel().appData.getTideStations()) {
         Log.d(NordeVoFragment.class.getName(), station.getName());
      }

      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      currentBinding.btnPrev.setOnClickListener(new TideClickListener(this, 1));
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      currentBinding.btnNext.setOnClickListener(new TideClickListener(this, 2));
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      currentBinding.tfDate.setOnClickListener(new TideClickListener(this, 3));
   }

   /**
    * Does nothing before the view count passes 4 or while the view model holds no reviewInfo.
    * Otherwise it either completes a task at once or starts PlayCoreDialogWrapperActivity with the
    * flow's pending intent and gets a task that a result receiver completes; in both cases a
    * TaskCompleteListener with code 7 is attached.
    */
   public final void requestReview() {
      // Only from the fifth launch on (viewCount 5 or more). Nothing happens while reviewInfo is
      // still null.
      if (this.getViewModel().viewCount > 4) {
         TideViewModel model = this.getViewModel();
         Activity activity = this.requireActivity();
         Log.d(TideViewModel.class.getName(), "Try requesting review");
         ReviewInfo reviewInfo = model.reviewInfo;
         if (reviewInfo != null) {
            ReviewManager reviewManager = model.reviewManager;
            // Throws NullPointerException if reviewManager is null.
            reviewManager.getClass();
            // Throws ClassCastException if reviewInfo is not a ReviewFlowInfo.
            ReviewFlowInfo info = (ReviewFlowInfo) reviewInfo;
            Task task;
            // When info.isNoOp is set, the task completes at once with a null result and no activity is
            // started.
            if (info.isNoOp) {
               task = Tasks.forResult(null);
            } else {
               Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
               intent.putExtra("confirmation_intent", info.pendingIntent);
               // Passes the current system UI visibility flags of the activity's decor view.
               intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
               TaskCompletionSource taskSource = new TaskCompletionSource();
               // taskSource is completed through this receiver when the wrapper activity reports
               // back on reviewManager's handler.
               intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, taskSource));
               activity.startActivity(intent);
               task = taskSource.getTask();
            }

            Intrinsics.checkNotNullExpressionValue(task, "launchReviewFlow(...)");
            // The same listener is attached whichever branch built the task.
            task.addOnCompleteListener(new TaskCompleteListener(7));
         }
      }
   }

   /**
    * ViewModelLazy creates the model on the first call and returns that same instance afterwards.
    */
   public final TideViewModel getViewModel() {
      return (TideViewModel) this.viewModel.getValue();
   }

   /**
    * Splits date into a year and a 1-based month, then, if the fragment is attached and a station
    * is selected, posts runnable 0 to the UI thread and asks the tide store for that month. For
    * example, a March date formats as "03" and parses to month 3, unlike Calendar's 0-based MONTH.
    * TideCallback 2 receives the date.
    */
   public final void loadTides(Date date) {
      Log.d(NordeVoFragment.class.getName(), "get tides for date");
      // Locale.US keeps the formatted digits ASCII, so Integer.parseInt can read them.
      Locale locale = Locale.US;
      String yearText = new SimpleDateFormat("yyyy", locale).format(date);
      Intrinsics.checkNotNullExpressionValue(yearText, "format(...)");
      int year = Integer.parseInt(yearText);
      String monthText = new SimpleDateFormat("MM", locale).format(date);
      Intrinsics.checkNotNullExpressionValue(monthText, "format(...)");
      int month = Integer.parseInt(monthText);
      // Both a host activity and a selected station are needed; without either, nothing is loaded.
      if (this.getActivity() != null) {
         TideStation selectedTideStation = this.getViewModel().appData.getSelectedTideStation();
         if (selectedTideStation != null) {
            TideStore tideStore = this.getViewModel().tideStore;
            this.requireActivity().runOnUiThread(new NordeVoRunnable(this, 0));
            tideStore.loadTideTimes(selectedTideStation.getName(), month, year, new TideCallback(this, 2, date));
         }
      }
   }

   /**
    * The adapter wraps the view model's station list, and each entry's label comes from its
    * toString.
    */
   public final void setupStationSpinner() {
      final List tideStations = this.getViewModel().appData.getTideStations();
      ArrayAdapter adapter = new ArrayAdapter(this.requireContext(), android.R.layout.simple_spinner_item, tideStations);
      this.stationAdapter = adapter;
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      FragmentTideClockBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      ArrayAdapter currentAdapter = this.stationAdapter;
      if (currentAdapter != null) {
         ((Spinner) currentBinding.stationSpinner).setAdapter(currentAdapter);
         currentBinding = this.binding;
         Intrinsics.checkNotNull(currentBinding);
         ((Spinner) currentBinding.stationSpinner).setOnItemSelectedListener(new StationSelectedListener(this, 0));
         // The stored index is applied without animation, after the listener has been set; it must
         // lie within the station list.
         int selectedStationIndex = this.getViewModel().appData.getSelectedStationIndex();
         currentBinding = this.binding;
         Intrinsics.checkNotNull(currentBinding);
         ((Spinner) currentBinding.stationSpinner).setSelection(selectedStationIndex, false);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("stationAdapter");
         throw null;
      }
   }

   /**
    * Uses the month and year kept in the view model, not the calendar field. Does nothing until
    * onViewCreated has cached nordeVo.
    */
   public final void refreshNordeVo() {
      // Posts runnable 2 to the UI thread, then loads the month and year kept in the view model
      // for the selected station; TideCallback 3 gets the cached clock view.
      if (this.getActivity() != null) {
         TideStation selectedTideStation = this.getViewModel().appData.getSelectedTideStation();
         if (selectedTideStation != null) {
            NordeVo clock = this.nordeVo;
            TideStore tideStore = this.getViewModel().tideStore;
            if (clock != null) {
               this.requireActivity().runOnUiThread(new NordeVoRunnable(this, 2));
               tideStore.loadTideTimes(selectedTideStation.getName(), this.getViewModel().currentMonth, this.getViewModel().currentYear, new TideCallback(this, 3, clock));
            }
         }
      }
   }
}
