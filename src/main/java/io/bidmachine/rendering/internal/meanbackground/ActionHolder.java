/*
 * ActionHolder is one class that stands in for many unrelated callbacks. The int kind picks the
 * behaviour, and primary and secondary hold the two collaborators that behaviour needs. The
 * behaviours include Play Games binder calls, a size-limited bitmap memory cache that overflows
 * into another cache, bottom-sheet inset handling, futures chained to run in order, average-colour
 * sampling, stack-trace trimming, serializer caches, settings caching and lazy transport-backend
 * lookup. Each constructor sets kind and fills the fields with the types that one group of methods
 * casts them to. Calling a method on a holder built for another kind fails with a
 * ClassCastException or NullPointerException.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LruCache;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import coil.memory.MemoryCache;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.internal.v2.appshortcuts.zzg;
import com.google.android.gms.games.internal.v2.appshortcuts.zzi;
import com.google.android.gms.games.internal.v2.appshortcuts.zzr;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import appcontext.ContextHolder;
import checks.Errors;
import collections.CollectionUtils;
import connection.GmsClient;
import connection.PendingCall;
import functions.BinaryFunction;
import functions.UnaryFunction;
import futures.AsyncCall;
import futures.AsyncTaskBody;
import futures.CancelledResult;
import futures.DirectExecutor;
import futures.FutureUtils;
import futures.ImmediateResult;
import futures.ListenableTask;
import futures.PendingResult;
import futures.RunState;
import futures.TaskStateExecutor;
import games.ApiCall;
import app.games.CallbackStub;
import app.games.ConnectApiClient;
import app.games.ConnectClient;
import app.games.GamesServiceProxy;
import games.IndexedAction;
import games.IndexedFactory;
import app.games.ParcelUtil;
import app.games.RecallApiClient;
import games.ShortcutList;
import games.ShortcutSpec;
import handlers.ContextBoundHandler;
import inject.ValueProvider;
import layout.ViewDirection;
import app.media.WrappingAdapter;
import memory.CacheValue;
import memory.CachedEntry;
import memory.StrongCache;
import numbers.MathUtils;
import provision.InstanceSource;
import ranges.ProgressionUtils;
import reflection.KClassUtils;
import requests.WriteRequest;
import serializers.ClassValueMap;
import serializers.ParametrizedEntry;
import serializers.SerializerEntry;
import serializers.SoftSlot;
import serializers.TypeKey;
import settings.Settings;
import settings.SettingsRequest;
import sheet.SheetInsetsHandler;
import shortcuts.ResultCallback;
import shortcuts.ShortcutsClient;
import shortcuts.ShortcutsClientImpl;
import shortcuts.ShortcutsService;
import support.FallbackTrimmer;
import support.SizedLruCache;
import tracking.TaskTracker;
import transport.Defaults;
import transport.Dispatcher;
import transport.TransportEngine;
import trimming.StackTraceTrimmer;

import java.io.FileWriter;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose callback holder; {@code kind} selects which behaviour each method performs.
 */
public class ActionHolder implements SuccessContinuation, OnCompleteListener, StackTraceTrimmer,
        Continuation, RemoteCall, InstanceSource, StrongCache,
        AsyncCall, OnApplyWindowInsetsListener, ApiCall {
    /**
     * Only accept, get, getSerializer, getGenericSerializer, then(Object) and toString branch on
     * this value. All other methods cast primary and secondary directly, whatever the kind.
     */
    public final int kind;
    /**
     * The meaning depends on kind. Examples are a WriteRequest, a TaskStateExecutor, a serializer
     * factory, a Context or the tail of a future chain.
     */
    public Object primary;
    /**
     * It is mutable: getBackendFactory replaces a null value here with the backend map it builds
     * on first use.
     */
    public Object secondary;

    /**
     * For kind 22, the reference is seeded with ImmediateResult.NULL so that the first chainFuture
     * call has a completed predecessor to attach its listener to. Every other kind gets an empty
     * HashMap and a null secondary.
     */
    public ActionHolder(int i) {
        kind = i;
        switch (i) {
            case 22:
                this.primary = new AtomicReference<>(ImmediateResult.NULL);
                this.secondary = new io.bidmachine.ads.networks.mraid.c_2(24);
                return;
            default:
                this.primary = new HashMap<>();
                this.secondary = null;
                return;
        }
    }

    /**
     * This needs primary to be a WriteRequest and secondary to be a List. It wraps the request
     * handle, the list and the payload in a single TaskApiCall under method key 6748 and submits
     * it as a write.
     */
    @Override
    public Task execute(GoogleApi api) {
        List list = (List) this.secondary;
        WriteRequest request = (WriteRequest) this.primary;
        return api.doWrite(TaskApiCall.builder()
                .run(new com.google.android.exoplayer2.b_2(request.handle, list, request.payload))
                .setMethodKey(6748).build());
    }

    /**
     * The second argument is always the TaskCompletionSource that the binder callback completes.
     * Kind 12 sends transaction code 4 with a callback and two parcelables. Every other kind sends
     * code 2 with a CallbackStub bound to the stored ConnectApiClient and one parcelable.
     */
    @Override
    public void accept(Object obj, Object obj2) throws DeadObjectException {
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        switch (kind) {
            case 12: {
                m5_2 service = (ShortcutsService) ((ShortcutsClientImpl) obj).getService();
                ResultCallback callback = new ResultCallback(source, 1);
                zzr shortcut = (zzr) this.primary;
                zzi shortcutInfo = (zzi) this.secondary;
                Parcel parcel = service.M1();
                int marker = ParcelUtil.initMarker;
                // The callback binder, then each parcelable, must be written in exactly this
                // order, because the receiving side reads the parcel sequentially.
                parcel.writeStrongBinder(callback);
                ParcelUtil.writeParcelable(parcel, shortcut);
                ParcelUtil.writeParcelable(parcel, shortcutInfo);
                service.D2(4, parcel);
                return;
            }
            default: {
                m5_2 service = (GamesServiceProxy) ((ConnectClient) obj).getService();
                CallbackStub callbackStub = new CallbackStub((ConnectApiClient) this.primary, source);
                zzq request = (zzq) this.secondary;
                Parcel parcel = service.M1();
                int marker = ParcelUtil.initMarker;
                parcel.writeStrongBinder(callbackStub);
                ParcelUtil.writeParcelable(parcel, request);
                service.D2(2, parcel);
                return;
            }
        }
    }

    @Override
    public void store(MemoryCache.Key key, Bitmap bitmap, Map map) {
        int size = io.bidmachine.media3.common.audio.c_2.r(bitmap);
        LruCache cache = (SizedLruCache) this.secondary;
        int maxSize;
        // The limit is read while holding the cache object's monitor, so the read is consistent
        // with other synchronized access to the same cache.
        synchronized (cache) {
            maxSize = cache.c;
        }
        if (size <= maxSize) {
            cache.d(key, new CachedEntry(bitmap, map, size));
            return;
        }
        // Too large for this cache: drop any stale entry and hand it over to the secondary cache
        cache.e(key);
        ((com.facebook.appevents.s_2) this.primary).k(key, bitmap, map, size);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SheetInsetsHandler handler = (SheetInsetsHandler) this.primary;
        l0_2 initialPadding = (l0_2) this.secondary;
        int start = initialPadding.a;
        int end = initialPadding.b;
        int bottom = initialPadding.c;
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets gestureInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior bottomSheetBehavior = handler.behavior;
        // The top system-bar inset is recorded on every pass, whatever the flags say.
        bottomSheetBehavior.w = insets.top;
        boolean isRtl = ViewDirection.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean bottomInsetPadding = bottomSheetBehavior.o;
        if (bottomInsetPadding) {
            // This also stores the raw bottom window inset in v. For example, a 48px inset plus an
            // initial bottom of 12 gives a bottom padding of 60.
            paddingBottom = (bottomSheetBehavior.v = windowInsetsCompat.getSystemWindowInsetBottom()) + bottom;
        }
        if (bottomSheetBehavior.p) {
            // Start and end swap in right-to-left layouts. For example, with start=16, end=8, a
            // left inset of 24 and RTL, the left padding becomes 8+24=32.
            paddingLeft = (isRtl ? end : start) + insets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? start : end) + insets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are compared before they are set, so setLayoutParams, and the layout pass it
        // triggers, happens only when at least one margin actually changed.
        boolean marginsChanged = false;
        if (bottomSheetBehavior.s) {
            int leftMargin = marginLayoutParams.leftMargin;
            int left = insets.left;
            if (leftMargin != left) {
                marginLayoutParams.leftMargin = left;
                marginsChanged = true;
            }
        }
        if (bottomSheetBehavior.t) {
            int rightMargin = marginLayoutParams.rightMargin;
            int right = insets.right;
            if (rightMargin != right) {
                marginLayoutParams.rightMargin = right;
                marginsChanged = true;
            }
        }
        if (bottomSheetBehavior.u) {
            int topMargin = marginLayoutParams.topMargin;
            int top = insets.top;
            if (topMargin != top) {
                marginLayoutParams.topMargin = top;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is passed through unchanged. Only the left, right and bottom edges take
        // insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = handler.gestureInsets;
        if (useGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // I() runs only when a bottom inset or a gesture inset was written to the behaviour on
        // this pass.
        if (bottomInsetPadding || useGestureInsets) {
            bottomSheetBehavior.I();
        }
        return windowInsetsCompat;
    }

    @Override
    public ListenableFuture call() throws ExecutionException {
        AtomicReference state = (TaskStateExecutor) this.primary;
        int marker = TaskStateExecutor.initMarker;
        // Only the first caller may run the task; later callers get a cancelled result
        if (!state.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledResult cached = CancelledResult.CACHED;
            if (cached != null) {
                return cached;
            }
            return new CancelledResult();
        }
        return ((AsyncCall) this.secondary).call();
    }

    /**
     * Needs a kind-0 holder: primary is the config and secondary is the pixel reader. The
     * rectangle is clamped to the bitmap. For example, a 100x50 bitmap with rect (-10,10,120,60)
     * gives (0,10,100,50). An empty result returns config.a as the fallback colour.
     */
    public int computeAverageColor(Bitmap bitmap, Rect rect) {
        q_2 config = (q_2) this.primary;
        // These calls throw a NullPointerException early if either argument is null.
        bitmap.getClass();
        rect.getClass();
        Rect bounds = new Rect(Math.max(0, rect.left), Math.max(0, rect.top), Math.min(bitmap.getWidth(), rect.right), Math.min(bitmap.getHeight(), rect.bottom));
        if (bounds.isEmpty()) {
            bounds = null;
        }
        if (bounds == null) {
            return config.a;
        }
        ((p_2) this.secondary).getClass();
        int[] pixels = p_2.a(bitmap, bounds);
        int width = bounds.width();
        int height = bounds.height();
        int sampleSize = config.b;
        // The sampling step is derived from the clamped area divided by the square of config.b,
        // passed with config.c and config.d through q_2.C and then rounded. Larger areas therefore
        // change how many pixels are skipped between samples.
        int step = MathUtils.roundToInt(io.bidmachine.util.q_2.C(config.c, config.d, (float) (width * height) / (sampleSize * sampleSize)));
        // An alpha channel is summed only when the bitmap has one. Otherwise alpha is passed to
        // q_2.U as null.
        int channels = bitmap.hasAlpha() ? 4 : 3;
        long count = 0;
        float[] sums = new float[channels];
        int lastIndex = pixels.length - 1;
        // A non-positive step is reported through Errors.illegalArgument, and the method then
        // returns 0 rather than looping.
        if (step <= 0) {
            Errors.illegalArgument(android.support.v4.media.session.g.n("Step must be positive, was: ", step, '.'));
            return 0;
        }
        // The loop below stops only when index equals last, so last must be reachable from 0 in
        // whole steps. If last is 9 with step 3, for example, the samples are indices 0, 3, 6 and
        // 9 and count ends at 4.
        int last = ProgressionUtils.lastElement(0, lastIndex, step);
        if (last >= 0) {
            int index = 0;
            while (true) {
                int pixel = pixels[index];
                sums[0] = io.bidmachine.util.q_2.Q(pixel) + sums[0];
                sums[1] = io.bidmachine.util.q_2.z(pixel) + sums[1];
                sums[2] = io.bidmachine.util.q_2.g(pixel) + sums[2];
                if (3 < channels) {
                    sums[3] = io.bidmachine.util.q_2.c(pixel) + sums[3];
                }
                count++;
                if (index == last) {
                    break;
                }
                index += step;
            }
        }
        // Each channel's average is its sum divided by the number of sampled pixels. Pixels
        // between samples do not contribute.
        float first = sums[0] / count;
        float second = sums[1] / count;
        float third = sums[2] / count;
        Float alpha = 3 < channels ? Float.valueOf(sums[3] / count) : null;
        return io.bidmachine.util.q_2.U(first, second, third, alpha);
    }

    @Override
    public void trimMemory(int level) {
        if (level >= 40) {
            ((SizedLruCache) this.secondary).h(-1);
            return;
        }
        if (10 <= level && level < 20) {
            LruCache cache = (SizedLruCache) this.secondary;
            int size;
            synchronized (cache) {
                // b is read under the cache's monitor, for the same consistency reason as the
                // limit read in store.
                size = cache.b;
            }
            cache.h(size / 2);
        }
    }

    @Override
    public CacheValue lookup(MemoryCache.Key key) {
        CachedEntry entry = (CachedEntry) ((SizedLruCache) this.secondary).c(key);
        if (entry != null) {
            return new CacheValue(entry.bitmap, entry.extras);
        }
        return null;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 15: {
                Context context = (Context) ((ContextHolder) this.primary).context;
                io.bidmachine.ads.networks.mraid.c_2 handler = (io.bidmachine.ads.networks.mraid.c_2) ((io.bidmachine.utils.data.b_2) this.secondary).get();
                return new ContextBoundHandler(context, handler);
            }
            default: {
                IndexedAction action = new IndexedAction(6);
                IndexedFactory factory = new IndexedFactory(5);
                Object dispatcher = ((ValueProvider) this.primary).get();
                ValueProvider provider = (ValueProvider) this.secondary;
                Defaults defaults = Defaults.INSTANCE;
                return new TransportEngine(action, factory, defaults, (Dispatcher) dispatcher, provider);
            }
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceTrimmer[] trimmers = (StackTraceTrimmer[]) this.primary;
        StackTraceElement[] trimmed = stackTraceElementArr;
        // Only the first configured trimmer is consulted
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmer trimmer = trimmers[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = trimmer.trimStackTrace(stackTraceElementArr);
        }
        if (trimmed.length > 1024) {
            return ((FallbackTrimmer) this.secondary).trimStackTrace(trimmed);
        }
        return trimmed;
    }

    public KSerializer getSerializer(KClass kClass) {
        // Caches one serializer per Java class; the factory in primary runs only on a miss. Kind
        // 16 keeps each entry in a per-class SoftSlot, and the other branch expects the
        // ConcurrentHashMap that kind 18 is given at construction.
        switch (this.kind) {
            case 16: {
                Object slotObject = ((ClassValueMap) this.secondary).get(KClassUtils.javaClassOf(kClass));
                // This throws if the class map yields no slot for the class.
                slotObject.getClass();
                SoftSlot slot = (SoftSlot) slotObject;
                Object obj = slot.ref.get();
                // Double-checked locking on the slot means only one thread builds the serializer
                // while the reference is empty. Because the reference is soft, memory pressure can
                // clear it, and the serializer is then built again on the next call.
                if (obj == null) {
                    synchronized (slot) {
                        obj = slot.ref.get();
                        if (obj == null) {
                            obj = new SerializerEntry((KSerializer) ((UnaryFunction) this.primary).invoke(kClass));
                            slot.ref = new SoftReference<>(obj);
                        }
                    }
                }
                return ((SerializerEntry) obj).serializer;
            }
            default: {
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.secondary;
                Class javaClass = KClassUtils.javaClassOf(kClass);
                Object entry = concurrentHashMap.get(javaClass);
                // Two threads can both run the factory here. putIfAbsent keeps the first stored
                // entry, and both callers return that same entry.
                if (entry == null) {
                    entry = new SerializerEntry((KSerializer) ((UnaryFunction) this.primary).invoke(kClass));
                    Object existing = concurrentHashMap.putIfAbsent(javaClass, entry);
                    if (existing != null) {
                        entry = existing;
                    }
                }
                return ((SerializerEntry) entry).serializer;
            }
        }
    }

    public Object getGenericSerializer(KClass kClass, ArrayList arrayList) {
        // Caches per class and per list of type arguments. Kind 17 holds the per-class entry in a
        // SoftSlot, and the other branch expects the ConcurrentHashMap given to kind 19. Within an
        // entry, byTypes is keyed by a list of TypeKey wrappers around the KTypes.
        switch (this.kind) {
            case 17: {
                Object slotObject = ((ClassValueMap) this.secondary).get(KClassUtils.javaClassOf(kClass));
                slotObject.getClass();
                SoftSlot slot = (SoftSlot) slotObject;
                Object obj = slot.ref.get();
                if (obj == null) {
                    synchronized (slot) {
                        obj = slot.ref.get();
                        if (obj == null) {
                            obj = new ParametrizedEntry();
                            slot.ref = new SoftReference<>(obj);
                        }
                    }
                }
                ParametrizedEntry entry = (ParametrizedEntry) obj;
                // A new key list is built on every call. ArrayList compares element by element, so
                // equal type lists reach the same stored result only as far as TypeKey equality
                // allows.
                ArrayList typeKeys = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object type = arrayList.get(i);
                    i++;
                    typeKeys.add(new TypeKey((KType) type));
                }
                ConcurrentHashMap concurrentHashMap = entry.byTypes;
                Object result = concurrentHashMap.get(typeKeys);
                if (result == null) {
                    Object serializer;
                    // A throwable from the factory is caught and stored in place of a serializer.
                    // The same class and type list is then not tried again, and callers receive
                    // the stored object from b whether or not the factory succeeded.
                    try {
                        serializer = (KSerializer) ((BinaryFunction) this.primary).invoke(kClass, arrayList);
                    } catch (Throwable th) {
                        serializer = new kotlin.i_2(th);
                    }
                    kotlin.j wrapped = new kotlin.j(serializer);
                    // putIfAbsent keeps the first stored value when threads race, so every caller
                    // sees one result per key.
                    result = concurrentHashMap.putIfAbsent(typeKeys, wrapped);
                    if (result == null) {
                        result = wrapped;
                    }
                }
                return ((kotlin.j) result).b;
            }
            default: {
                // Same scheme as the kind-17 branch, but the per-class entries live in a
                // ConcurrentHashMap. A racing thread's ParametrizedEntry is discarded in favour of
                // the stored one.
                ConcurrentHashMap entriesByClass = (ConcurrentHashMap) this.secondary;
                Class javaClass = KClassUtils.javaClassOf(kClass);
                Object entryObject = entriesByClass.get(javaClass);
                if (entryObject == null) {
                    entryObject = new ParametrizedEntry();
                    Object existing = entriesByClass.putIfAbsent(javaClass, entryObject);
                    if (existing != null) {
                        entryObject = existing;
                    }
                }
                ParametrizedEntry entry = (ParametrizedEntry) entryObject;
                ArrayList typeKeys = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object type = arrayList.get(i);
                    i++;
                    typeKeys.add(new TypeKey((KType) type));
                }
                ConcurrentHashMap byTypes = entry.byTypes;
                Object result = byTypes.get(typeKeys);
                if (result == null) {
                    Object serializer;
                    try {
                        serializer = (KSerializer) ((BinaryFunction) this.primary).invoke(kClass, arrayList);
                    } catch (Throwable th) {
                        serializer = new kotlin.i_2(th);
                    }
                    kotlin.j wrapped = new kotlin.j(serializer);
                    result = byTypes.putIfAbsent(typeKeys, wrapped);
                    if (result == null) {
                        result = wrapped;
                    }
                }
                return ((kotlin.j) result).b;
            }
        }
    }

    /**
     * Must be called on a kind-22 holder. Each call swaps a new PendingResult into the shared
     * reference and attaches the new task to the previously stored future. The task therefore
     * starts only after its predecessor completes, and calls run in submission order.
     */
    public ListenableFuture chainFuture(AsyncCall asyncCall, Executor executor) {
        // Rejects a null executor before any shared state is changed.
        executor.getClass();
        TaskStateExecutor stateExecutor = new TaskStateExecutor(RunState.NOT_RUN);
        stateExecutor.delegate = executor;
        stateExecutor.owner = this;
        // The kind-21 wrapper lets the task body run the AsyncCall only if the state is still
        // NOT_RUN.
        ActionHolder actionHolder = new ActionHolder(21, stateExecutor, asyncCall);
        PendingResult pendingResult = new PendingResult();
        // Queue behind the previously submitted future
        ListenableFuture previous = (ListenableFuture) ((AtomicReference) this.primary).getAndSet(pendingResult);
        ListenableTask task = new ListenableTask();
        task.body = new AsyncTaskBody(task, actionHolder);
        previous.addListener(task, stateExecutor);
        ListenableFuture result = FutureUtils.detach(task);
        // One completion object receives the task, the pending result, the predecessor, the
        // returned future and the state executor. It is registered on both the returned future and
        // the task, using the direct executor.
        androidx.media3.exoplayer.audio.i_2 completion = new androidx.media3.exoplayer.audio.i_2(task, pendingResult, previous, result, stateExecutor, 13);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        result.addListener(completion, directExecutor);
        task.addListener(completion, directExecutor);
        return result;
    }

    public void dispatchPending() {
        // Needs a kind-5 holder. The reference is read, not cleared, so a later call dispatches
        // the same stored call again. An empty reference does nothing.
        PendingCall pendingCall = (PendingCall) ((AtomicReference) this.primary).get();
        if (pendingCall != null) {
            pendingCall.dispatch();
        }
    }

    @Override
    public void onComplete(Task task) {
        TaskTracker tracker = (TaskTracker) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
        synchronized (tracker.lock) {
            tracker.pending.remove(taskCompletionSource);
        }
    }

    @Override
    public Task then(Object obj) throws InterruptedException, ExecutionException, JSONException {
        try {
            switch (this.kind) {
                case 6: {
                    Void ignored = (Void) obj;
                    com.google.android.gms.internal.consent_sdk.d_2 controller = (com.google.android.gms.internal.consent_sdk.d_2) this.secondary;
                    // get() blocks the calling thread until the submitted fetch finishes.
                    JSONObject settingsJson = (JSONObject) ((ExecutorService) ((CrashlyticsWorkers) this.primary).c.c)
                            .submit(new androidx.webkit.internal.b_2(this, 8)).get();
                    FileWriter writer = null;
                    // A null fetch result skips all caching and publishing, but the method still
                    // returns a completed task.
                    if (settingsJson != null) {
                        // The settings are parsed before expires_at is added below, so the parsed
                        // object never sees that key.
                        Settings settings = ((io.bidmachine.utils.data.b_2) controller.e).p(settingsJson);
                        io.bidmachine.util.file.b_2 cacheFile = (io.bidmachine.util.file.b_2) controller.g_2;
                        long expiresAt = settings.expiresAtMillis;
                        cacheFile.getClass();
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
                        }
                        try {
                            // Only the cached file and the logged JSON carry the expiration time.
                            // The writer is closed in the finally block even when writing fails.
                            settingsJson.put("expires_at", expiresAt);
                            writer = new FileWriter(cacheFile.b);
                            writer.write(settingsJson.toString());
                            writer.flush();
                        } catch (Exception e) {
                            Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                        } finally {
                            com.google.firebase.crashlytics.internal.common.g.b(writer, "Failed to close settings writer.");
                        }
                        com.google.android.gms.internal.consent_sdk.d_2.f("Loaded settings: ", settingsJson);
                        String instanceIdentifier = ((SettingsRequest) controller.d).instanceIdentifier;
                        SharedPreferences.Editor editorEdit = ((Context) controller.c)
                                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                        editorEdit.putString("existing_instance_identifier", instanceIdentifier);
                        // apply() commits the instance identifier asynchronously, without waiting
                        // for disk.
                        editorEdit.apply();
                        ((AtomicReference) controller.j).set(settings);
                        ((TaskCompletionSource) ((AtomicReference) controller.k).get()).trySetResult(settings);
                    }
                    return Tasks.forResult(null);
                }
                default: {
                    AuthenticationResult authenticationResult = (AuthenticationResult) obj;
                    return ((RecallApiClient) this.primary).doRead((TaskApiCall) this.secondary);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return (String) ((Lazy) this.secondary).getValue();
            case 21:
                return ((AsyncCall) this.secondary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Needs a kind-14 holder with a Context in primary. The backend map is built once and stored
     * in secondary, including the empty map used when metadata is missing, so a failed metadata
     * read is never retried.
     */
    public CctBackendFactory getBackendFactory(String name) {
        // Backend names are read lazily from the discovery service's metadata
        if ((Map) this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // populated.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Keys look like "backend:pkg.Factory", and the value is a comma-separated
                    // list of names. substring(8) removes the "backend:" prefix. For example, the
                    // value "cct, , legacy" maps both cct and legacy to pkg.Factory.
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty parts, and the isEmpty check below
                        // discards them.
                        String[] names = ((String) value).split(",", -1);
                        for (String backendName : names) {
                            String trimmed = backendName.trim();
                            if (!trimmed.isEmpty()) {
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.secondary = map;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        // A public or accessible no-arg constructor is required. Each reflective failure caught
        // below is logged, and the method falls through to return null.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * Both fields stay null, so only behaviour that reads neither field works with this holder.
     */
    public ActionHolder(int i, boolean unused) {
        kind = i;
    }

    /**
     * Builds the kind-12 holder that accept uses. The shortcut goes to primary and its info to
     * secondary.
     */
    public ActionHolder(ShortcutsClient shortcutsClient, zzr shortcut, zzi shortcutInfo) {
        kind = 12;
        this.primary = shortcut;
        this.secondary = shortcutInfo;
    }

    public ActionHolder(WrappingAdapter wrappingAdapter, ArrayList arrayList) {
        kind = 1;
        // throw null raises a NullPointerException for a missing adapter.
        if (wrappingAdapter == null) {
            throw null;
        }
        this.primary = wrappingAdapter;
        this.secondary = arrayList;
    }

    /**
     * Builds the kind-0 holder for computeAverageColor. Only the pixel reader is null-checked.
     */
    public ActionHolder(q_2 config, p_2 pixelReader) {
        kind = 0;
        if (pixelReader == null) {
            throw null;
        }
        this.primary = config;
        this.secondary = pixelReader;
    }

    /**
     * Builds the kind-5 holder whose empty reference dispatchPending reads.
     */
    public ActionHolder(GmsClient gmsClient) {
        kind = 5;
        this.secondary = gmsClient;
        this.primary = new AtomicReference<>();
    }

    /**
     * The lazy value is built from this holder the first time toString runs for kind 2.
     */
    public ActionHolder(String str) {
        kind = 2;
        this.primary = str;
        this.secondary = LazyKt.lazy(new io.bidmachine.p_2(this, 21));
    }

    public ActionHolder(int i, Object obj, Object obj2) {
        kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Builds the kind-10 holder. The fallback trimmer handles anything the first trimmer leaves
     * above 1024 elements.
     */
    public ActionHolder(StackTraceTrimmer[] trimmers) {
        kind = 10;
        this.primary = trimmers;
        this.secondary = new FallbackTrimmer(24);
    }

    /**
     * Pass 16 or 18 here. Kind 18 gets the ConcurrentHashMap that getSerializer's default branch
     * casts to, and kind 16 gets the ClassValueMap its first branch expects.
     */
    public ActionHolder(int i, UnaryFunction function) {
        kind = i;
        switch (i) {
            case 18:
                this.primary = function;
                this.secondary = new ConcurrentHashMap<>();
                return;
            default:
                this.primary = function;
                this.secondary = new ClassValueMap();
                return;
        }
    }

    /**
     * The int argument sizes the SizedLruCache, which also receives this holder. kind is always
     * 20.
     */
    public ActionHolder(int i, com.facebook.appevents.s_2 fallbackCache) {
        kind = 20;
        this.primary = fallbackCache;
        this.secondary = new SizedLruCache(i, this);
    }

    /**
     * The backend map in secondary starts null, so the first getBackendFactory call builds it.
     */
    public ActionHolder(Context context) {
        kind = 14;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * Pass 17 or 19 here. Kind 19 gets the ConcurrentHashMap, and kind 17 gets the ClassValueMap
     * expected by getGenericSerializer.
     */
    public ActionHolder(BinaryFunction function, int i) {
        kind = i;
        switch (i) {
            case 19:
                this.primary = function;
                this.secondary = new ConcurrentHashMap<>();
                return;
            default:
                this.primary = function;
                this.secondary = new ClassValueMap();
                return;
        }
    }

    /**
     * Builds the kind-6 holder for then(Object): the workers go to primary and the settings
     * controller to secondary.
     */
    public ActionHolder(com.google.android.gms.internal.consent_sdk.d_2 controller, CrashlyticsWorkers crashlyticsWorkers) {
        kind = 6;
        this.secondary = controller;
        this.primary = crashlyticsWorkers;
    }

    @Override
    public Object then(Task task) {
        ShortcutSpec firstSpec = (ShortcutSpec) this.primary;
        ShortcutSpec secondSpec = (ShortcutSpec) this.secondary;
        if (task.isSuccessful()) {
            return (zzg) task.getResult();
        }
        // Fall back to lists built from the stored specs
        ShortcutList firstList = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f.d(firstSpec);
        ShortcutList defaultList = ShortcutList.DEFAULT;
        ShortcutList secondList = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f.d(secondSpec);
        return new zzg(firstList, defaultList, secondList, defaultList);
    }

    // Rethrows any throwable without wrapping, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
