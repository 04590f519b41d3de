/*
 * Shows tides for the station chosen in a spinner, plus a graph drawn in a nordevo view, using a
 * TideViewModel shared with the host activity. onCreateView observes the station list, and
 * onViewCreated wires the calendar and date buttons through cached view lookups. onStart fills the
 * spinner and fetches the month of tides holding selectedDate. onResume starts a timer that posts
 * a tick to the UI thread each minute until onPause cancels it. Picking a different station stores
 * its index, reloads the view model, refetches the graph range and resets the date to now, with
 * fetch results returned through callback objects given this fragment.
 */
package com.alvitia.nordevo.ui.nordevo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvitia.nordevo.MainActivity
import com.alvitia.nordevo.R
import com.alvitia.nordevo.graphic.NordeVo
import com.alvitia.nordevo.model.TideStation

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import tides.CalendarButtonListener
import tides.DateClickListener
import tides.GraphLoadingRunnable
import tides.LoadingStartedRunnable
import tides.NextDateListener
import tides.PreviousDateListener
import tides.TideGraphCallback
import tides.TideLoadCallback
import tides.TideStationObserver
import tides.TideViewModel
import tides.TimerTickRunnable

class NordeVoFragmet : Fragment() {

    private var nordeVo: NordeVo? = null

    private lateinit var stationAdapter: ArrayAdapter<TideStation>

    /**
     * Keyed by view id, it holds only views that were found, since a null lookup is not stored;
     * onDestroyView clears it so a recreated view is never served views of the old hierarchy.
     */
    private var viewCache = linkedMapOf<Int, View?>()

    /**
     * A cancelled java.util.Timer cannot schedule again, so each onResume builds a new one.
     */
    private lateinit var timer: Timer

    /**
     * The day whose month of tides is fetched; it starts as now and goes back to now when another
     * station is picked.
     */
    private var selectedDate: Calendar = Calendar.getInstance()


    /**
     * Scoped to the activity, so the station list and selected index outlive this fragment while
     * the map, calendar or welcome screens are shown.
     */
    private val viewModel: TideViewModel by activityViewModels()


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tideclockview_options, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
            // Tied to the view lifecycle, the observer is removed when the view is destroyed
            // rather than piling up across view recreations.
            viewModel.tideStationsLiveData().observe(viewLifecycleOwner, TideStationObserver(this))
            return inflater.inflate(R.layout.fragment_nordevo, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Returning true marks the item as handled here; other ids return false and go to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add_location -> {
                findNavController().navigate(R.id.action_nordeVoFragmet_to_mapFragment, null, null, null)
                true
            }
            R.id.view_calendar -> {
                findNavController().navigate(R.id.action_nordeVoFragmet_to_calendarFragment, null, null, null)
                true
            }
            R.id.action_detect_location -> {
                (requireActivity() as MainActivity).detectLocation()

                true
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops further ticks, but a tick already posted to the UI thread may still
        // run.
        timer.purge()
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()

        // With no stations there is nothing to show, so the welcome screen is opened; the timer
        // below is still started.
        if (viewModel.stations.tideStations.size == 0) {
            findNavController().navigate(R.id.action_nordeVoFragmet_to_welcomeFragment, null, null, null)
        }

        this.timer = Timer()
        // First run after 1 ms, then every 60000 ms. run executes on the timer thread, so the tick
        // is posted to the UI thread, and it is dropped when the fragment has no activity.
        timer.schedule(object: TimerTask() {
            override fun run() {
                activity?.runOnUiThread(TimerTickRunnable(this@NordeVoFragmet))
            }
        }, 1, 60000)


    }

    override fun onStart() {
        super.onStart()
        setupStationSpinner()
        // onStart runs before onResume, so the spinner is filled and the first fetch started
        // before the timer begins.
        loadTides(selectedDate.time)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(javaClass.name, "view created")
        nordeVo = view.findViewById(R.id.nordevo)
        findCachedView(R.id.button_calendar)?.setOnClickListener(CalendarButtonListener(this))
        findCachedView(R.id.tideTimesView)?.let { tideTimesView ->
            tideTimesView as RecyclerView
            tideTimesView.layoutManager = LinearLayoutManager(requireContext())
        }

        viewModel.stations.tideStations.iterator().forEach { Log.d(javaClass.name, it.name) }
        findCachedView(R.id.btn_prev)?.setOnClickListener(PreviousDateListener(this))
        findCachedView(R.id.btn_next)?.setOnClickListener(NextDateListener(this))
        findCachedView(R.id.tf_date)?.setOnClickListener(DateClickListener(this))
    }

    // Looks views up in the fragment's view once and keeps them until the view is destroyed.
    private fun findCachedView(id: Int): View? {
        // The first call for an id searches the view and stores the result, and later calls return
        // the stored view; an id with no view returns null and is searched again each time.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { foundView ->
            viewCache[id] = foundView
        }
    }



    private fun loadTides(date: Date) {
        Log.d(javaClass.name, "get tides for date")
        // Both fields are read in the default time zone; MM is one-based, so a date in March gives
        // month 3, not Calendar's 2.
        val year: Int = SimpleDateFormat("yyyy", Locale.US).format(date).toInt()
        val month: Int = SimpleDateFormat("MM", Locale.US).format(date).toInt()

        // Nothing is fetched while the fragment has no activity or no station is selected.
        activity?.let {
            viewModel.stations.selectedTideStation?.let { station ->
                val dataLoader = viewModel.dataLoader
                requireActivity().runOnUiThread(LoadingStartedRunnable(this))
                dataLoader.fetchTides(station.name, month, year, TideLoadCallback(this, date))
            }
        }
    }

    private fun setupStationSpinner() {
        val stationList = viewModel.stations.tideStations
        // The adapter wraps the view model's list as it stands, and each row shows the station's
        // toString text.
        stationAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, stationList)
        stationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        (findCachedView(R.id.stationSpinner) as Spinner).adapter = stationAdapter

        (findCachedView(R.id.stationSpinner) as Spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    index: Int,
                    id: Long
                ) {
                    // AdapterView reports INVALID_POSITION (-1) when nothing is selected. That
                    // value must not be stored as the station index. Filling the spinner on start
                    // reports the station already selected; the date shown stays then.
                    if (index >= 0 && index != viewModel.stations.selectedStationIndex) {
                        Log.d(javaClass.name, "save index $index")
                        viewModel.stations.selectedStationIndex = index

                        viewModel.reload()
                        refreshTideGraph()
                        // The new station's tides are shown from the current day, not from the
                        // date last viewed.
                        selectedDate = Calendar.getInstance()

                        loadTides(selectedDate.time)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Passing false selects without animation; the listener's index check keeps this restore
        // from resetting the date.
        val selectedIndex = viewModel.stations.selectedStationIndex
        (findCachedView(R.id.stationSpinner) as Spinner).setSelection(selectedIndex, false)
    }

    /**
     * Fetches tides over the view model's startDate to endDate range and hands them to the nordevo
     * view through TideGraphCallback.
     */
    private fun refreshTideGraph() {
        activity?.let {
            viewModel.stations.selectedTideStation?.let { station ->
                val clock = nordeVo
                val dataLoader = viewModel.dataLoader
                // The graph fetch is skipped when the layout has no nordevo view.
                if (clock != null) {
                    requireActivity().runOnUiThread(GraphLoadingRunnable(this))
                    dataLoader.fetchTides(
                        station.name,
                        viewModel.startDate,
                        viewModel.endDate,
                        TideGraphCallback(this, clock)
                    )
                }
            }
        }
    }
    
}
