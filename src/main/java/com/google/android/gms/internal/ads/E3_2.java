package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The tide clock screen's view binding: a root, buttons next (b), previous (c) and calendar (d), the tide list (e),
 * the clock (f), the container (g), the station spinner (h), the date label (i) and two frames (j, k). R8 merged
 * Volley's request queue into the same class: built around a queue, a holds it and a(request) queues the request.
 */
public final class E3_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;

    public E3_2(View root, View next, View previous, View calendarButton, View container, Spinner stationSpinner, TextView dateLabel,
                View frame, RecyclerView tideTimes, View clock, View bottomFrame) {
        this.a = root;
        this.b = next;
        this.c = previous;
        this.d = calendarButton;
        this.g = container;
        this.h = stationSpinner;
        this.i = dateLabel;
        this.j = frame;
        this.e = tideTimes;
        this.f = clock;
        this.k = bottomFrame;
    }

    public E3_2(RequestQueue queue) {
        this.a = queue;
        this.b = this.c = this.d = this.e = this.f = this.g = this.h = this.i = this.j = this.k = null;
    }

    public final Request a(Request request) {
        return ((RequestQueue) this.a).add(request);
    }
}
