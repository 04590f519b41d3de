/*
 * One class serves many unrelated callback roles. Each instance holds a mode number and a delegate
 * object chosen by its constructor. Every method casts the delegate to the type its role needs, so
 * an instance only works for the methods matching the constructor that built it; any other call
 * fails the cast. The roles include RecyclerView position bookkeeping, menu open and close
 * callbacks, swipe and drawer dismissal, permission results, request hand-off to an executor,
 * EnumMap creation, an XML attribute reader, provider wiring and ad loading. A swipe-dismissed
 * view reaches hideView on another instance held by the behavior.
 */
package app.station;

import A0.G_2;
import A0.T_2;
import A0.Y_2;
import A0.i0_2;
import H3.l_2;
import J2.h_2;
import L1.w_2;
import Q.Q_2;
import Q.v0_2;
import Q.w0_2;
import Q.x0_2;
import Q.z0_2;
import R.j_2;
import R.t_2;
import S2.f_2;
import T2.q_2;
import V2.i;
import a3.m_2;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.Re;
import com.google.android.gms.internal.ads.S7;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.p7;
import com.google.android.gms.internal.ads.s7;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.alvitia.nordevo.model.roomdb.StationDatabase_Impl;
import e2.g_2;
import f0.K_2;
import f0.P_2;
import h.x_2;
import h.y_2;
import i1.e_2;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import m.k_2;
import m.v_2;
import n.o_2;
import org.xmlpull.v1.XmlPullParserException;
import p1.r_2;

public class CompatDispatcher implements q_2, k2.a_2, i, t_2, m_2, e.b_2, v_2, o_2, hf {

    /**
     * Static, so no instance or delegate is involved. The callback goes either to a background
     * task or to a Vb built from the request's a field.
     */
    public static void requestAd(Context context, e_2 adRequestParams, B1.a_2 adCallback) {
        s7.a(context);
        // Loading moves to the t1.c_2.b executor only when both flags are true; otherwise Vb loads
        // on the calling thread. s7.a(context) runs before either flag is read.
        if ((Boolean) S7.j.t()) {
            p7 flag = s7.ia;
            if ((Boolean) r_2.d.c.a(flag)) {
                t1.c_2.b.execute(new B1.b_2(context, adRequestParams, adCallback, 0));
                return;
            }
        }
        new Vb(context, 0, adRequestParams.a).m(adCallback);
    }

    @Override
    public Object a_5() {
        S2.t_2 provided = S2.t_2.e(((f_2) this.delegate).a);
        // A null result is rejected here rather than passed on to the caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public void b(k_2 menuBuilder, boolean closing) {
        x_2 panelState;
        k_2 rootMenu = menuBuilder.k();
        // For a submenu the panel is looked up by its root menu, compared by identity. A null
        // panel array counts as empty, so nothing is closed.
        boolean isSubMenu = rootMenu != menuBuilder;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        y_2 delegateImpl = (y_2) this.delegate;
        x_2[] panels = delegateImpl.X;
        int length = panels != null ? panels.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                panelState = null;
                break;
            }
            x_2 candidate = panels[index];
            if (candidate != null && candidate.h == menuBuilder) {
                panelState = candidate;
                break;
            }
            index++;
        }
        if (panelState != null) {
            if (!isSubMenu) {
                // For a root menu, the caller's closing flag is passed through to r().
                delegateImpl.r(panelState, closing);
            } else {
                // For a submenu, p() receives the panel's a, the panel and the root menu. The
                // panel is then closed with true whatever the caller passed.
                delegateImpl.p(panelState.a, panelState, rootMenu);
                delegateImpl.r(panelState, true);
            }
        }
    }

    /**
     * Always returns null for any id.
     */
    public j_2 createNode(int id) {
        return null;
    }

    @Override
    public boolean d(k_2 menuBuilder) {
        // Only the root menu reports an opening, and only while R is set, a callback exists and c0
        // is false. The method returns true in every case.
        if (menuBuilder == menuBuilder.k()) {
            y_2 delegateImpl = (y_2) this.delegate;
            if (delegateImpl.R) {
                Window.Callback callback = delegateImpl.w.getCallback();
                if (callback != null && !delegateImpl.c0) {
                    // The fixed value 108 is passed as the feature id argument of onMenuOpened.
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }

    @Override
    public boolean e(View view) {
        boolean handled = false;
        switch (this.mode) {
            case 11:
                DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
                // getClass() throws NullPointerException on a null delegate before l(view) is
                // reached.
                drawerLayout.getClass();
                // The drawer is closed only when l(view) holds and g(view) is not 2. Otherwise
                // false is returned.
                if (DrawerLayout.l(view) && drawerLayout.g(view) != 2) {
                    drawerLayout.b(view, true);
                    handled = true;
                }
                return handled;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
                if (!swipeDismissBehavior.w(view)) {
                    return false;
                }
                WeakHashMap weakHashMap = Q_2.a;
                // Layout direction 1 is right-to-left.
                boolean isRtl = view.getLayoutDirection() == 1;
                int swipeDirection = swipeDismissBehavior.p;
                // Slide the dismissed view fully out of sight before hiding it
                boolean slideLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
                // A 300-pixel-wide view moves to -300 when sliding left and to +300 otherwise.
                Q_2.k(view, slideLeft ? -view.getWidth() : view.getWidth());
                // After the shift, alpha 0 leaves the view fully transparent before the listener
                // hides it.
                view.setAlpha(0.0f);
                CompatDispatcher listener = swipeDismissBehavior.m;
                if (listener != null) {
                    // The listener is another CompatDispatcher. Its hideView sets the view to GONE
                    // when it has a parent, then calls a(0) on its own delegate.
                    listener.hideView(view);
                }
                return true;
        }
    }

    @Override
    public Object f(k2.i task) {
        l3.d_2 source = (l3.d_2) this.delegate;
        // A task for which e() holds or d is set passes through unchanged. So does any failure
        // whose exception is not a J1.d_2.
        if (task.e() || task.d) {
            return task;
        }
        Exception exception = task.b();
        if (!(exception instanceof J1.d_2)) {
            return task;
        }
        int statusCode = ((J1.d_2) exception).l.l;
        // Codes 43001, 43002, 43003 and 17 fall back to f() on source.n. Codes 43000 and 15 become
        // failed tasks with fixed messages. Any other code returns the task unchanged.
        if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
            k2.i failedTask;
            if (statusCode == 43000) {
                failedTask = d2.b_2.f(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            } else {
                if (statusCode != 15) {
                    return task;
                }
                failedTask = d2.b_2.f(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            return failedTask;
        }
        // Retry path: source.n is cast to U1.e_2, and the task from its f() replaces the failed
        // one.
        return ((U1.e_2) source.n).f();
    }

    @Override
    public void g(String name, int value, String detail, boolean flag) {
        // All four arguments are ignored; R() is called only when o is set.
        Re ad = ((r1.b_2) this.delegate).o;
        if (ad != null) {
            ad.R();
        }
    }

    /**
     * Forwards one update op to the layout manager held in recyclerView.w, passing b and c as its
     * two int arguments. For example, an update with a=2, b=5, c=3 calls Z(5, 3).
     */
    public void dispatchUpdate(A0.a_2 update) {
        // Only commands 1, 2, 4 and 8 are acted on; any other value is ignored.
        int command = update.a;
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        if (command == 1) {
            recyclerView.w.W(update.b, update.c);
        } else if (command == 2) {
            recyclerView.w.Z(update.b, update.c);
        } else if (command == 4) {
            recyclerView.w.a0(update.b, update.c);
        } else if (command == 8) {
            recyclerView.w.Y(update.b, update.c);
        }
    }

    /**
     * Always returns null for any focus value.
     */
    public j_2 findFocus(int focus) {
        return null;
    }

    public i0_2 findViewHolder(int position) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        // Only attached children are scanned, counted by p.u() and fetched by p.t(index). Holders
        // for which i() holds are skipped.
        int childCount = recyclerView.p.u();
        i0_2 found = null;
        // If several children match, the first one outside p.o wins at once. Otherwise the last
        // matching one inside p.o is kept as the fallback.
        for (int index = 0; index < childCount; index++) {
            i0_2 holder = RecyclerView.I(recyclerView.p.t(index));
            if (holder != null && !holder.i() && holder.c == position) {
                // Prefer a holder that is not hidden; a hidden one is only kept as a fallback
                if (!((ArrayList) recyclerView.p.o).contains(holder.a)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found == null) {
            return null;
        }
        // A match that sits in p.o is rejected even as a fallback, so the result is either a
        // holder outside p.o or null.
        if (((ArrayList) recyclerView.p.o).contains(found.a)) {
            return null;
        }
        return found;
    }

    @Override
    public void l(Object result) {
        Map map = (Map) result;
        // Permissions and results line up by index because keySet and values of one unmodified map
        // iterate in the same order. A true grant maps to 0, a false one to -1.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList(map.values());
        // An empty map gives empty arrays and still consumes one pending request.
        int[] grantResults = new int[grants.size()];
        for (int index = 0; index < grants.size(); index++) {
            grantResults[index] = ((Boolean) grants.get(index)).booleanValue() ? 0 : -1;
        }
        P_2 fragmentManager = (P_2) this.delegate;
        // Requests are answered oldest first. A result with nothing pending is logged and dropped.
        K_2 pendingRequest = (K_2) fragmentManager.E.pollFirst();
        if (pendingRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        // The pending request's l identifies the fragment that asked. It is looked up through
        // fragmentManager.c.o, and a missing one only produces a warning.
        String who = pendingRequest.l;
        if (fragmentManager.c.o(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }
    }

    public void markRangeChanged(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.p.u();
        // The range is half-open: start 3 with count 2 marks positions 3 and 4, not 5.
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.p.t(index);
            i0_2 holder = RecyclerView.I(child);
            // Attached holders for which p() holds are left untouched even when their position is
            // in range.
            if (holder != null && !holder.p()) {
                int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    // Each matching attached holder gets flags 2 and 1024 through a(), and its
                    // layout params c is set to true.
                    holder.a(2);
                    holder.a(1024);
                    ((T_2) child.getLayoutParams()).c = true;
                }
            }
        }
        Y_2 recycler = recyclerView.m;
        ArrayList cached = recycler.c;
        // Walked from the end, so if e(index) shortens the list, the entries still to visit keep
        // their indexes.
        for (int index = cached.size() - 1; index >= 0; index--) {
            i0_2 holder = (i0_2) cached.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    // Cached holders in range get only flag 2, then are handed to
                    // recycler.e(index) by their current index.
                    holder.a(2);
                    recycler.e(index);
                }
            }
        }
        // r0 is set once after both passes, even when no holder matched.
        recyclerView.r0 = true;
    }

    /**
     * Writes request.a into a parcel obtained from client.e0() via Z1.d_2.c, then sends it through
     * c2 with the value 4. A RemoteException is rethrown wrapped in the unchecked l_2.
     */
    public void send(d2.a_2 request) {
        try {
            V1.a_2 client = (g_2) this.delegate;
            R1.a_2 payload = request.a;
            Parcel parcel = client.e0();
            Z1.d_2.c(parcel, payload);
            client.c2(parcel, 4);
            return;
        } catch (RemoteException exception) {
            throw new l_2(exception);
        }
    }

    /**
     * Every holder at or after positionStart shifts by itemCount. Inserting 2 at 5 moves a holder
     * at 5 to 7 and leaves one at 4. Attached holders pass false to m(), cached ones pass true.
     */
    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.p.u();
        for (int index = 0; index < childCount; index++) {
            i0_2 holder = RecyclerView.I(recyclerView.p.t(index));
            if (holder != null && !holder.p() && holder.c >= positionStart) {
                holder.m(itemCount, false);
                // n0.f is set only when at least one attached holder actually shifts.
                recyclerView.n0.f = true;
            }
        }
        ArrayList cached = recyclerView.m.c;
        int size = cached.size();
        for (int index = 0; index < size; index++) {
            i0_2 holder = (i0_2) cached.get(index);
            // Cached holders skip the p() check that attached ones get, so every cached holder at
            // or after positionStart shifts.
            if (holder != null && holder.c >= positionStart) {
                holder.m(itemCount, true);
            }
        }
        // requestLayout and q0 run even when nothing was shifted, for example with an empty cache
        // and no children.
        recyclerView.requestLayout();
        recyclerView.q0 = true;
    }

    /**
     * Holders in the inclusive range between from and to move. From 2 to 5, the holder at 2 gets
     * +3 and those at 3, 4 and 5 get -1. From 5 to 2, the holder at 5 gets -3 and those at 2, 3
     * and 4 get +1.
     */
    public void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.p.u();
        int start;
        int end;
        int inBetweenOffset;
        // When from equals to, the else branch runs and the one holder at that position gets to -
        // from, which is 0.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            i0_2 holder = RecyclerView.I(recyclerView.p.t(index));
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.m(to - from, false);
                    } else {
                        holder.m(inBetweenOffset, false);
                    }
                    // n0.f marks that an attached holder moved; the cached pass below never
                    // touches it.
                    recyclerView.n0.f = true;
                }
            }
        }
        Y_2 recycler = recyclerView.m;
        int cacheStart;
        int cacheEnd;
        // Cached holders use the same bounds and offsets as attached ones.
        int cacheOffset = -1;
        if (from < to) {
            cacheStart = from;
            cacheEnd = to;
        } else {
            cacheEnd = from;
            cacheStart = to;
            cacheOffset = 1;
        }
        ArrayList cached = recycler.c;
        int size = cached.size();
        for (int index = 0; index < size; index++) {
            i0_2 holder = (i0_2) cached.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= cacheStart && position <= cacheEnd) {
                    if (position == from) {
                        holder.m(to - from, false);
                    } else {
                        // Cached holders are passed false to m() here, unlike the insert case,
                        // where cached holders pass true.
                        holder.m(cacheOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.q0 = true;
    }

    public void hideView(View view) {
        // Visibility 8 is View.GONE. A detached view is left as is, but a(0) on the delegate runs
        // either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((h_2) this.delegate).a(0);
    }

    public void postResponse(h1.d_2 request, B0.j_2 response, F.g_2 callback) {
        // t is set under the lock on request.o, and the marker is added before the hand-off. Both
        // are therefore in place before the delivery task runs on the executor.
        synchronized (request.o) {
            request.t = true;
        }
        request.a("post-response");
        ((M.g_2) this.delegate).execute(new B1.b_2(request, response, callback, 13));
    }

    @Override
    public Object t() {
        // Accepts only a parameterized type whose first type argument is a Class: EnumMap<Day,
        // String> yields new EnumMap(Day.class). A raw type, a wildcard or a type-variable key
        // throws.
        Type type = (Type) this.delegate;
        if (!(type instanceof ParameterizedType)) {
            throw new Y2.f_2("Invalid EnumMap type: " + type.toString());
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type keyType = parameterizedType.getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new Y2.f_2("Invalid EnumMap type: " + parameterizedType.toString());
    }

    /**
     * Mode 7 wiring. Providers are built in dependency order, each receiving only providers built
     * above it. All but contextProvider and baseAdapter are wrapped by T2.o_2.c.
     */
    public CompatDispatcher(f_2 appContext) {
        this.mode = 7;
        Q0.k_2 contextProvider = new Q0.k_2(appContext, 11);
        q_2 contextBound = T2.o_2.c(new G_2(contextProvider, 11));
        // The same appContext, together with 6, builds a nested CompatDispatcher that serves as
        // one more provider.
        q_2 selfProvider = T2.o_2.c(new CompatDispatcher(appContext, 6));
        q_2 secondaryProvider = T2.o_2.c(new S2.g_2(contextProvider, 2));
        q_2 primaryProvider = T2.o_2.c(new S2.g_2(contextProvider, 1));
        q_2 combinedProvider = T2.o_2.c(new hd(contextBound, selfProvider, secondaryProvider, primaryProvider, 3));
        q_2 baseProvider = T2.o_2.c(new S2.g_2(contextProvider, 0));
        G_2 baseAdapter = new G_2(baseProvider, 10);
        // assembledProvider needs baseAdapter, which wraps baseProvider, so baseProvider must be
        // built first.
        q_2 assembledProvider = T2.o_2.c(new Z0.h_2(contextProvider, baseProvider, secondaryProvider, baseAdapter, 5, false));
        q_2 clientProvider = T2.o_2.c(new U1.e_2(combinedProvider, assembledProvider, baseProvider, 10));
        // Only the final wrapped provider is stored in delegate. The others are reachable only
        // through the providers built from them.
        this.delegate = T2.o_2.c(new Q0.k_2(clientProvider, 12));
    }

    /**
     * Reads defaultErrorCode before handing on split-install-error. The value must be a key in
     * U2.a_2.c, or IllegalArgumentException is thrown. Other attributes are ignored.
     */
    @Override
    public void a() throws IOException, XmlPullParserException {
        V2.b_2 parserState = (V2.b_2) this.delegate;
        for (int index = 0; index < parserState.a.getAttributeCount(); index++) {
            String attributeName = parserState.a.getAttributeName(index);
            // If defaultErrorCode appears more than once, each known value overwrites b.m, so the
            // last one wins. An unknown value stops the loop by throwing.
            if ("defaultErrorCode".equals(attributeName)) {
                String attributeValue = parserState.a.getAttributeValue(index);
                Integer code = (Integer) U2.a_2.c.get(attributeValue);
                if (code != null) {
                    parserState.b.m = code;
                } else {
                    throw new IllegalArgumentException(String.valueOf(attributeValue).concat(" is unknown error."));
                }
            }
        }
        // The split-install-error handler, A0.P_2 built with parserState and 9, is registered only
        // after every attribute has been read.
        parserState.a("split-install-error", new A0.P_2(parserState, 9));
    }

    public CompatDispatcher(g_2 client) {
        // Mode 14 keeps the g_2 client that send casts the delegate back to. w_2.d(client) is
        // called before the client is stored.
        this.mode = 14;
        new HashMap<>();
        new HashMap<>();
        w_2.d(client);
        this.delegate = client;
    }

    public CompatDispatcher(Handler handler) {
        // The Handler is wrapped in M.g_2, which postResponse uses as its executor.
        this.mode = 16;
        this.delegate = new M.g_2(handler, 2);
    }

    public CompatDispatcher(int mode) {
        // mode is set first because the default branch passes this out before the constructor
        // returns.
        this.mode = mode;
        switch (mode) {
            case 8: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // Mode 8 yields a main-looper Handler; API 28 and later get it from M.h_2.a.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = M.h_2.a(mainLooper);
                } else {
                    // Older platforms only expose the async Handler constructor through reflection
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException exception) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                                exception);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException exception) {
                        // A failure thrown inside the constructor itself is unwrapped. Runtime
                        // exceptions and errors are rethrown unchanged, and anything else is
                        // wrapped in RuntimeException.
                        Throwable cause = exception.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.delegate = handler;
                return;
            }
            case 24:
                // Mode 24 keeps a ConcurrentHashMap as the delegate.
                this.delegate = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            default:
                // Every other mode gets R.l_2 on API 26 and later or R.k_2 below. Both are built
                // with this dispatcher, so the new object holds a reference to it.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new R.l_2(this);
                } else {
                    this.delegate = new R.k_2(this);
                }
                return;
        }
    }

    public CompatDispatcher(Window window, View view) {
        this.mode = 4;
        // viewHelper wraps the given view and is passed to whichever controller is chosen.
        H2.e_2 viewHelper = new H2.e_2(view);
        // The controller type follows API level: 30 and up, 26 to 29, 23 to 25, and below 23. Only
        // the API 30 controller also keeps the window in e.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            // Window.getInsetsController() exists only from API 30, so only this branch reads it.
            z0_2 controller = new z0_2(window.getInsetsController(), viewHelper);
            controller.e = window;
            this.delegate = controller;
        } else if (sdkInt >= 26) {
            this.delegate = new x0_2(window, viewHelper);
        } else if (sdkInt >= 23) {
            this.delegate = new w0_2(window, viewHelper);
        } else {
            this.delegate = new v0_2(window, viewHelper);
        }
    }
}
