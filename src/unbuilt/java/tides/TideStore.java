/*
 * Bundles two untyped slots, primary and secondary, with a classId that records which constructor
 * filled them, and each method casts the slots to the types it needs, so a method called on an
 * instance built for another use fails with ClassCastException. The id-13 database instance serves
 * loadLongPreference and replaceEntry. The id-3 instance keeps per-key t0_2 records in the map in
 * primary, changed through setCallback, removeCallback and clearPreFlag, and removeEntry also
 * marks the key list in secondary. The id-9 instance routes states through setState, createAdapter
 * picks an object creator for a type token from a fixed ladder of cases, and toString reads
 * classId to choose its text.
 */
package tides;

import A0.G_2;
import A0.M_2;
import A0.P_2;
import A0.i0_2;
import A0.t0_2;
import B0.p_2;
import B0.t_2;
import B0.u_2;
import I1.g_2;
import K1.l_2;
import Q0.k_2;
import S0.o_2;
import S0.r_2;
import U1.e_2;
import W.j_2;
import X1.K_2;
import X1.L;
import X1.w_2;
import X1.x_2;
import X1.y_2;
import a3.m_2;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.animation.Animation;
import androidx.lifecycle.A_2;
import androidx.work.impl.WorkDatabase_Impl;
import com.google.android.gms.internal.ads.E3_2;
import com.google.android.gms.internal.ads.F3_2;
import com.google.android.gms.internal.ads.G3_2;
import com.google.android.gms.internal.ads.ja;
import f0.s_2;
import tidedata.LoadContext;
import tidedata.TideTime;
import tidedata.TideTimesHolder;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import s1.q_2;
import t.i;
import kotlin.jvm.internal.Intrinsics;

public final class TideStore implements F1.a_2, G0.a_2, r_2, L, j_2, F3_2 {

    /**
     * Id 1: primary is a new U1.g_2 over context and executor g_2.b, whose task f() chains onto;
     * secondary is the process-wide e_2, so every id-1 instance shares the same one.
     */
    public TideStore(Context context) {
        this.classId = 1;
        g_2 executor = g_2.b;
        this.primary = new U1.g_2(context, executor);
        e_2 instance;
        // Created once under the class lock, from the application context, so the shared instance
        // does not keep the passed context alive.
        synchronized (e_2.class) {
            if (e_2.p == null) {
                e_2.p = new e_2(context.getApplicationContext());
            }
            instance = e_2.p;
        }
        this.secondary = instance;
    }

    /**
     * Both animation constructors use id 14; only one of primary and secondary is non-null, and
     * that shows which kind is wrapped.
     */
    public TideStore(Animator animator) {
        this.classId = 14;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    public TideStore(Animation animation) {
        this.classId = 14;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * eventAction is not stored.
     */
    public TideStore(String eventName, O3.b_2 eventCategory, I1.j_2 eventAction) {
        this.classId = 5;
        this.secondary = eventName;
        this.primary = eventCategory;
    }

    /**
     * Id 13: primary is the database that loadLongPreference reads and replaceEntry writes;
     * secondary is a b1.b_2 over that same database, which replaceEntry uses.
     */
    public TideStore(WorkDatabase_Impl workDatabase_Impl) {
        this.classId = 13;
        this.primary = workDatabase_Impl;
        this.secondary = new b1.b_2(workDatabase_Impl, 1);
    }

    /**
     * Only ids 2, 3 and 9 allocate; any other id leaves both fields null.
     */
    public TideStore(int classId) {
        this.classId = classId;
        switch (classId) {
            case 2:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 3:
                // Id 3: primary maps each i0_2 key to a t0_2 record of flag bits and callbacks;
                // secondary is the key list that removeEntry marks.
                this.primary = new i(0);
                this.secondary = new t.g_2();
                return;
            case 9:
                // Id 9: setState writes into the A_2 in primary and forwards S0.q_2 and o_2 states
                // to the d1.j_2 in secondary.
                this.primary = new A_2();
                this.secondary = new d1.j_2();
                // Runs after both fields are set, because setState reads primary and secondary.
                setState(r_2.i);
                return;
            default:
                return;
        }
    }

    /**
     * Through the four-argument constructor, ja(17) becomes secondary and ja(16) primary.
     */
    public static TideStore createDefault() {
        return new TideStore(new ja(17), new ja(16), 17, false);
    }

    @Override
    public void e(G3_2 error) {
        // Here primary holds the URL text, and the failure is passed to secondary as null.
        String error2 = error.toString();
        t1.h_2.i("Failed to load URL: " + ((String) this.primary) + '\n' + error2);
        ((q_2) this.secondary).b(null);
    }

    @Override
    public k2.i f() {
        k2.i task = ((U1.g_2) this.primary).f();
        // The continuation k3.c_2 (this, tag 9) and a fresh result object are attached to the
        // U1.g_2 task as one listener run on k2.g_2.a; callers get that result, not the task from
        // primary.
        k3.c_2 continuation = new k3.c_2(this, 9);
        K1.j_2 executor = k2.g_2.a;
        k2.i result = new k2.i();
        k2.h_2 completionListener = new k2.h_2(executor, continuation, result, 1);
        task.b.f(completionListener);
        task.j();
        return result;
    }

    public Long loadLongPreference(String key) {
        t_2 d = t_2.d("SELECT long_value FROM Preference where `key`=?", 1);
        d.h(key, 1);
        p_2 roomDatabase = (WorkDatabase_Impl) this.primary;
        roomDatabase.b();
        Cursor l = roomDatabase.l(d, null);
        // The cursor is closed even when reading throws.
        try {
            // No row, or a NULL value, gives null rather than 0, which getLong returns for NULL.
            return l.moveToFirst() && !l.isNull(0) ? Long.valueOf(l.getLong(0)) : null;
        } finally {
            l.close();
            d.e();
        }
    }

    @Override
    public G0.b_2 h(B0.j_2 requestParams) {
        // The returned u_2 wraps what the helper in secondary made for the same requestParams, and
        // adds the Context from requestParams.m, the name held in primary and the id from the
        // B0.s_2 in requestParams.o.
        int id = ((B0.s_2) requestParams.o).a;
        G0.b_2 result = ((G0.a_2) this.secondary).h(requestParams);
        Context context = (Context) requestParams.m;
        String name = (String) this.primary;
        return new u_2(context, name, id, result);
    }

    /**
     * Both outcomes are posted to the handler, so the callback runs on the handler's thread, never
     * the caller's. A code of 0 carries result.a; any other value passes the code on.
     */
    public void postResult(N.f_2 result) {
        int code = result.b;
        Handler handler = (Handler) this.secondary;
        G_2 callback = (G_2) this.primary;
        if (code == 0) {
            handler.post(new F.g_2(callback, 8, result.a));
        } else {
            handler.post(new l_2(code, 1, callback));
        }
    }

    /**
     * Tries cases in a fixed order and returns the first creator found: EnumSet and EnumMap, then
     * the no-argument constructor of a concrete class, then a default for collection and map
     * interfaces, then an error creator or k_2 as a last resort.
     */
    public m_2 createAdapter(d3.a_2 typeToken) {
        Map map = (Map) this.primary;
        Type type = typeToken.b;
        if (map.get(type) != null) {
            throw new ClassCastException();
        }
        Class cls = typeToken.a;
        if (map.get(cls) != null) {
            throw new ClassCastException();
        }
        boolean isAssignableFrom = EnumSet.class.isAssignableFrom(cls);
        m_2 creator = null;
        if (isAssignableFrom) {
            // EnumSet subclasses and EnumMap itself are settled here, before any constructor is
            // looked up.
            creator = new P_2(type, 13);
        } else if (cls == EnumMap.class) {
            creator = new k3.c_2(type, 12);
        }
        if (creator != null) {
            return creator;
        }
        a3.d_2.e((List) this.secondary);
        // Interfaces carry the abstract modifier too, so they and abstract classes both skip the
        // constructor lookup.
        if (!Modifier.isAbstract(cls.getModifiers())) {
            try {
                Constructor<?> declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                Q1.a_2 accessor = c3.c_2.a;
                String str = null;
                try {
                    // A failed setAccessible is not thrown here; it becomes a creator built from
                    // the message.
                    declaredConstructor.setAccessible(true);
                } catch (Exception e) {
                    String b = c3.c_2.b(declaredConstructor);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Failed making constructor '");
                    sb.append(b);
                    sb.append("' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ");
                    sb.append(e.getMessage());
                    str = sb.toString();
                }
                if (str != null) {
                    creator = new X1.r_2(str, 1);
                } else {
                    creator = new G_2(declaredConstructor, 19);
                }
            } catch (NoSuchMethodException e) {
                creator = null;
            }
        }
        if (creator != null) {
            return creator;
        }
        // More specific interfaces are tested first: SortedSet is also a Set, and
        // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                creator = new I1.j_2(18);
            } else if (Set.class.isAssignableFrom(cls)) {
                creator = new H2.e_2(19);
            } else if (Queue.class.isAssignableFrom(cls)) {
                creator = new I1.j_2(19);
            } else {
                creator = new H2.e_2(20);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                creator = new I1.j_2(20);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                creator = new H2.e_2(21);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                creator = new I1.j_2(21);
            } else if (type instanceof ParameterizedType) {
                Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                Objects.requireNonNull(keyType);
                Type a = a3.d_2.a(keyType);
                Class g = a3.d_2.g(a);
                if (String.class.isAssignableFrom(g)) {
                    creator = new I1.j_2(22);
                } else {
                    creator = new H2.e_2(22);
                }
            } else {
                creator = new I1.j_2(22);
            }
        }
        if (creator != null) {
            return creator;
        }
        // Interfaces and abstract classes that no branch above matched get an error creator; any
        // other class gets the k_2 fallback.
        String error = instantiationError(cls);
        if (error != null) {
            return new a3.e_2(error, false);
        }
        return new k_2(cls, 19);
    }

    /**
     * Removes key from both slots of an id-3 instance; when the scan finds no matching key,
     * nothing in the list changes.
     */
    public void removeEntry(i0_2 key) {
        t.g_2 keys = (t.g_2) this.secondary;
        int index = keys.h() - 1;
        while (index >= 0) {
            // Keys are compared by identity, not equals, and the scan runs from the last index.
            if (key != keys.i(index)) {
                index--;
                continue;
            }
            // The value slot is overwritten with the t.h_2.a marker instead of shifting the
            // arrays; an already marked slot is left alone.
            Object[] values = keys.n;
            Object current = values[index];
            Object deleted = t.h_2.a;
            if (current != deleted) {
                values[index] = deleted;
                keys.l = true;
            }
            break;
        }
        // The removed record is cleared before it is handed to t0_2.d.
        t0_2 record = (t0_2) ((i) this.primary).remove(key);
        // A key with no record skips the reset, so t0_2.d.c is only given records that were in the
        // map.
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            t0_2.d.c(record);
        }
    }

    public void clearPreFlag(i0_2 key) {
        t0_2 record = (t0_2) ((i) this.primary).get(key);
        if (record == null) {
            return;
        }
        // Only bit 1 is cleared, and a missing key is ignored; unlike removeCallback, the record
        // stays in the map even when this leaves no bits set.
        record.a &= ~1;
    }

    public void setCallback(i0_2 key, M_2 callback) {
        i records = (i) this.primary;
        t0_2 record = (t0_2) records.get(key);
        // A missing record comes from t0_2.a and is stored first; an existing record keeps its
        // other bits and its callback b.
        if (record == null) {
            record = t0_2.a();
            records.put(key, record);
        }
        record.c = callback;
        // Bit 8 marks callback c as present; removeCallback(key, 8) hands it back and clears the
        // bit.
        record.a |= 8;
    }

    /**
     * Flag 4 returns callback b, flag 8 returns c. Example: with a = 12, flag 4 leaves 8 and keeps
     * the record; a later flag 8 leaves 0, so the record is removed and cleared. Bit 1 never keeps
     * a record alive.
     */
    public M_2 removeCallback(i0_2 key, int flag) {
        i records = (i) this.primary;
        // d gives the record's index, negative when key is absent; the same index is passed to g
        // below to remove the record.
        int index = records.d(key);
        if (index < 0) {
            return null;
        }
        t0_2 record = (t0_2) records.i(index);
        // Returns null without side effects when the key is absent or the flag bit is not set.
        if (record == null || (record.a & flag) == 0) {
            return null;
        }
        int remaining = record.a & (~flag);
        record.a = remaining;
        M_2 callback;
        if (flag == 4) {
            callback = record.b;
        } else {
            // A flag other than 4 or 8 throws only here, after its bits were already cleared from
            // record.a above; with flag 12 and a = 12, for example, a becomes 0 and then the
            // exception is thrown.
            if (flag != 8) {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            callback = record.c;
        }
        if ((remaining & 12) == 0) {
            records.g(index);
            record.a = 0;
            record.b = null;
            record.c = null;
            t0_2.d.c(record);
        }
        return callback;
    }

    public void setState(O3.b_2 state) {
        A_2 liveData = (A_2) this.primary;
        int wasUnset;
        // The swap happens under the lock on liveData.a. The post below runs outside it, and only
        // when the previous value was A_2.k.
        synchronized (liveData.a) {
            wasUnset = liveData.f == A_2.k ? 1 : 0;
            liveData.f = state;
        }
        if (wasUnset != 0) {
            o.b_2.C().D(liveData.j);
        }
        // An S0.q_2 state goes whole to d1.j_2.j, an o_2 state gives only its field a to k, and
        // any other state reaches only liveData.
        if (state instanceof S0.q_2) {
            ((d1.j_2) this.secondary).j((S0.q_2) state);
        } else if (state instanceof o_2) {
            ((d1.j_2) this.secondary).k(((o_2) state).a);
        }
    }

    @Override
    public e_2 a_5() {
        // Each call makes a new e_2 from the Application held by the P_2 in primary, the X1.d_2
        // that the K_2 in secondary produces, and sink x_2.b, after y_2.c has been called on that
        // sink.
        Application application = (Application) ((P_2) this.primary).m;
        X1.d_2 component = (X1.d_2) ((K_2) this.secondary).a_5();
        w_2 sink = x_2.b;
        y_2.c(sink);
        return new e_2(application, component, sink, 14);
    }

    public void replaceEntry(b1.c_2 entry) {
        p_2 roomDatabase = (WorkDatabase_Impl) this.primary;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((b1.b_2) this.secondary).e(entry);
            // m() runs only when e returns normally, while j() in the finally block runs on every
            // path, including when e throws.
            roomDatabase.m();
        } finally {
            roomDatabase.j();
        }
    }

    @Override
    public String toString() {
        // Only ids 8 and 12 have their own text.
        switch (this.classId) {
            case 8:
                // Example output: Bounds{lower=A upper=B}, where A and B are primary and
                // secondary, each printed by its own toString.
                return "Bounds{lower=" + (I.c_2) this.primary + " upper=" + (I.c_2) this.secondary + "}";
            case 12:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }
}
