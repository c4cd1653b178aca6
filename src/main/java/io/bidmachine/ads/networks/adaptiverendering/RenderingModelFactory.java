/*
 * Turns a protobuf Rendering configuration, read from the request parameters, into a
 * RenderingModel that the constructor builds once and stores in the renderingModel field. The
 * constructor first reads the creative profile and the engaged-click tracker into fields, because
 * convertViewComponent reads both for every component it converts during the phase loop. The phase
 * loop sorts the phases and converts each one's view components, events and methods. The static
 * helpers convertColor, convertGradient, convertImage, convertResource and convertBackground each
 * turn one nested message into a model object; on a default or unusable message they log and
 * return null, and callers drop or tolerate that null. Unmapped enum values are logged, then
 * either dropped or replaced by a fixed fallback.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.graphics.Color;

import collections.Iterables;
import collections.MutableLists;

import com.explorestack.protobuf.ProtocolStringList;
import com.facebook.appevents.s_2;
import com.facebook.e0;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.s9_2;
import com.moloco.sdk.internal.publisher.f0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n_2;

import io.bidmachine.EngagedClickTrackingObjectImpl;
import io.bidmachine.ads.networks.adaptiverendering.measurer.MeasurerConfig;
import io.bidmachine.ads.networks.mraid.Gradient;
import io.bidmachine.core.SdkLogger;
import io.bidmachine.media3.exoplayer.hls.e;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingFeature;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkConfiguration;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration;
import io.bidmachine.rendering.internal.RenderingDefaults;
import io.bidmachine.rendering.model.AppearanceModel;
import io.bidmachine.rendering.model.BackgroundFilling;
import io.bidmachine.rendering.model.BackgroundModel;
import io.bidmachine.rendering.model.Base64Source;
import io.bidmachine.rendering.model.BrokenCreativeDetection;
import io.bidmachine.rendering.model.CacheMode;
import io.bidmachine.rendering.model.ColorFilling;
import io.bidmachine.rendering.model.ColorPlaceholder;
import io.bidmachine.rendering.model.ColorValue;
import io.bidmachine.rendering.model.DetectionAlgorithm;
import io.bidmachine.rendering.model.DetectionAlgorithmType;
import io.bidmachine.rendering.model.EventMerger;
import io.bidmachine.rendering.model.EventModel;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.model.FontStyle;
import io.bidmachine.rendering.model.GradientColor;
import io.bidmachine.rendering.model.GradientDirection;
import io.bidmachine.rendering.model.GradientType;
import io.bidmachine.rendering.model.HtmlSource;
import io.bidmachine.rendering.model.ImageFilling;
import io.bidmachine.rendering.model.ImagePlaceholder;
import io.bidmachine.rendering.model.InjectTiming;
import io.bidmachine.rendering.model.LayoutAnchor;
import io.bidmachine.rendering.model.LayoutModel;
import io.bidmachine.rendering.model.MethodModel;
import io.bidmachine.rendering.model.NamedPlaceholder;
import io.bidmachine.rendering.model.Padding;
import io.bidmachine.rendering.model.PhaseModel;
import io.bidmachine.rendering.model.RenderingModel;
import io.bidmachine.rendering.model.ScreenOrientation;
import io.bidmachine.rendering.model.ScriptModel;
import io.bidmachine.rendering.model.SolidColor;
import io.bidmachine.rendering.model.StopAfter;
import io.bidmachine.rendering.model.TextAlignment;
import io.bidmachine.rendering.model.UrlSource;
import io.bidmachine.rendering.model.ViewComponentModel;
import io.bidmachine.rendering.model.WatermarkPosition;
import io.bidmachine.rendering.model.engagedclick.CreativeProfile;
import io.bidmachine.rendering.model.engagedclick.EngagedClickConfig;
import io.bidmachine.rendering.model.engagedclick.VisualDetection;
import io.bidmachine.unified.UnifiedParams;
import io.bidmachine.unified.UnifiedTracker;
import io.bidmachine.util.PrefsUtils;
import io.bidmachine.util.visibilitytracking.VisibilityTracker;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import layout.AnchorTypes;

import text.StringsUtil;

import viewability.ViewabilityConverter;

import xml.XmlSource;

/**
 * The constructor does all conversion, so an instance is ready as soon as it exists; the three
 * public fields are final and set once per request.
 */
public final class RenderingModelFactory extends f0 {

    /**
     * Null when the request has no Rendering under "rendering_configuration", when that object is
     * the protobuf default instance, or when the viewability configuration fails to convert;
     * otherwise it holds the full model.
     */
    public final RenderingModel renderingModel;
    /**
     * Null when no tracker is passed to the constructor; otherwise this same instance goes into
     * every EngagedClickConfig that convertViewComponent builds.
     */
    public final EngagedClickTrackingObjectImpl engagedClickTracking;
    /**
     * Holds the request object stored under "creativeProfileInfo" only if it is a CreativeProfile,
     * else null; convertViewComponent substitutes CreativeProfile.DEFAULT for null.
     */
    public final CreativeProfile creativeProfile;

    /**
     * Both fields that convertViewComponent reads (creativeProfile and engagedClickTracking) are
     * assigned before the phase loop runs; moving them below it would hand null to every
     * engaged-click config. The result variable stays null on every early exit, and the last
     * statement assigns it.
     */
    public RenderingModelFactory(UnifiedParams request, UnifiedTracker trackingSource) {
        super();
        Object creativeProfileInfo = request.getObject("creativeProfileInfo", null);
        // An instanceof test rather than a cast, so a missing key or an object of another type
        // gives null instead of a ClassCastException.
        creativeProfile = creativeProfileInfo instanceof CreativeProfile
                ? (CreativeProfile) creativeProfileInfo : null;
        engagedClickTracking = trackingSource != null
                ? new EngagedClickTrackingObjectImpl(trackingSource)
                : null;
        RenderingModel result = null;
        // getObject with a null fallback returns null for a missing key, and the instanceof test
        // below also rejects null.
        Object data = request.getObject("rendering_configuration", null);
        // The reference comparison rejects only the shared protobuf default instance, which stands
        // for a message with no fields set; a distinct but equally empty Rendering still passes
        // and is converted.
        if (data instanceof Rendering && data != Rendering.getDefaultInstance()) {
            Rendering rendering = (Rendering) data;

            // The cast result is dereferenced by getClass below, so a null here stops construction
            // with a NullPointerException.
            VisibilityTracker visibilityTracker = (VisibilityTracker) VisibilityTracker.lazyInstance.getValue();
            // The watermark stays null unless the configured algorithm reaches case 1 of the
            // lookup table below.
            s9_2 watermark = null;
            WatermarkConfiguration watermarkPb = rendering.getWatermarkConfiguration();
            if (watermarkPb != null) {
                WatermarkAlgorithm algorithm = watermarkPb.getAlgorithm();
                // The WhenMappings tables translate an enum ordinal into a case number starting at
                // 1; a null enum gives -1, which matches no case, so no watermark is built.
                int algorithmIdx = algorithm == null ? -1 : WhenMappings.$EnumSwitchMapping$1[algorithm.ordinal()];
                if (algorithmIdx == 1) {
                    WatermarkPayloadType payloadType = watermarkPb.getPayloadType();
                    int payloadTypeIdx = payloadType == null ? -1 : WhenMappings.$EnumSwitchMapping$2[payloadType.ordinal()];
                    // The payload type that maps to 1 takes the request's "bidId"; every other
                    // payload type, including a null one, takes "creativeId".
                    String payloadTypeValue =
                            payloadTypeIdx == 1 ? request.getString("bidId") : request.getString("creativeId");
                    // A missing id becomes an empty string, so the watermark constructor never
                    // receives null text.
                    if (payloadTypeValue == null) {
                        payloadTypeValue = "";
                    }
                    Integer baseColor = PrefsUtils.parseColor(watermarkPb.getBaseColorRgb());
                    // An absent or unparsable base color falls back to opaque black.
                    int baseColorValue = baseColor != null ? baseColor.intValue() : Color.BLACK;

                    WatermarkLocation location = watermarkPb.getLocation();
                    WatermarkPosition locationValue = null;
                    int locationIdx = location == null ? -1 : WhenMappings.$EnumSwitchMapping$3[location.ordinal()];
                    // A null location or one that maps to no case gets BOTTOM_LEFT, the same value
                    // that case 4 gives.
                    switch (locationIdx) {
                        case 1:
                            locationValue = WatermarkPosition.TOP_LEFT;
                            break;
                        case 2:
                            locationValue = WatermarkPosition.TOP_CENTER;
                            break;
                        case 3:
                            locationValue = WatermarkPosition.TOP_RIGHT;
                            break;
                        case 4:
                            locationValue = WatermarkPosition.BOTTOM_LEFT;
                            break;
                        case 5:
                            locationValue = WatermarkPosition.BOTTOM_CENTER;
                            break;
                        case 6:
                            locationValue = WatermarkPosition.BOTTOM_RIGHT;
                            break;
                        default:
                            locationValue = WatermarkPosition.BOTTOM_LEFT;
                            break;
                    }
                    watermark = new s9_2(payloadTypeValue, baseColorValue, locationValue, 18);
                }
            }

            // getClass here and on later values works only as a null check: it throws
            // NullPointerException on null and otherwise has no effect.
            visibilityTracker.getClass();
            ViewabilityConfiguration viewabilityPb = rendering.getViewabilityConfiguration();
            viewabilityPb.getClass();

            // When the viewability settings do not convert, an error is logged and the whole model
            // is abandoned, so renderingModel ends up null even though a configuration was
            // present.
            e0 viewability = ViewabilityConverter.convert(viewabilityPb);
            if (viewability == null) {
                SdkLogger.error(new com.squareup.picasso.a_2(24));
            } else {
                // phases receives the non-final phases in sorted order; customParams is the
                // rendering-level parameter map that the model will own.
                LinkedList phases = new LinkedList();
                HashMap customParams = new HashMap();

                // Only PORTRAIT and LANDSCAPE give a value. SYSTEM, INVALID and UNRECOGNIZED all
                // leave orientation null; the last two also log a warning, and any other constant
                // logs an error.
                ScreenOrientation orientation = null;
                Rendering.Orientation orientationPb = rendering.getOrientation();
                if (orientationPb != null) {
                    switch (orientationPb) {
                        case ORIENTATION_PORTRAIT:
                            orientation = ScreenOrientation.Portrait;
                            break;
                        case ORIENTATION_LANDSCAPE:
                            orientation = ScreenOrientation.Landscape;
                            break;
                        case ORIENTATION_SYSTEM:
                            orientation = null;
                            break;

                        case ORIENTATION_INVALID:
                        case UNRECOGNIZED:
                            SdkLogger.warn(new UnsupportedOrientationMessage(orientationPb, 1));
                            break;

                        default:
                            SdkLogger.error(new UnsupportedOrientationMessage(orientationPb, 0));
                            break;
                    }
                }

                // A background that is unset or equal to the default instance converts to null,
                // and the model accepts that null.
                BackgroundModel renderingBackground = convertBackground(rendering.getBackground());

                // The entries are copied into the model's own HashMap, so the model does not hold
                // the protobuf map itself.
                Map<String, String> customParamsPb = rendering.getCustomParamsMap();
                customParams.clear();
                if (customParamsPb != null) {
                    customParams.putAll(customParamsPb);
                }

                // CACHE_TYPE_INVALID and UNRECOGNIZED log a warning, any other unmapped constant
                // logs an error, and in all of these cases cacheType stays null until the FullLoad
                // fallback after the loop.
                CacheMode cacheType = null;
                Rendering.CacheType localCacheType = rendering.getCacheType();
                if (localCacheType != null) {
                    switch (localCacheType) {
                        case CACHE_TYPE_FULL_LOAD:
                            cacheType = CacheMode.FullLoad;
                            break;
                        case CACHE_TYPE_PARTIAL_LOAD:
                            cacheType = CacheMode.PartialLoad;
                            break;
                        case CACHE_TYPE_STREAM_LOAD:
                            cacheType = CacheMode.StreamLoad;
                            break;

                        case CACHE_TYPE_INVALID:
                        case UNRECOGNIZED:
                            SdkLogger.warn(new UnsupportedCacheTypeMessage(localCacheType, 1));
                            break;

                        default:
                            SdkLogger.error(new UnsupportedCacheTypeMessage(localCacheType, 0));
                            break;
                    }
                }

                // The protobuf list is copied into an ArrayList so the sort works on a mutable
                // copy; with zero or one phase no sort runs and the original order is kept.
                List phasesPB = rendering.getPhasesList();
                phasesPB.getClass();
                ArrayList sortedPhases = new ArrayList(phasesPB);
                if (sortedPhases.size() > 1) {
                    MutableLists.sortWith(sortedPhases, new n_2(7));
                }
                // Null or default-instance phases yield no PhaseModel and are skipped, but the
                // loop goes on with the rest.
                Iterator it = sortedPhases.iterator();
                PhaseModel finalPhase = null;
                while (it.hasNext()) {
                    PhaseModel phase = null;
                    Rendering.Phase phasePB = (Rendering.Phase) it.next();
                    if (phasePB != null && phasePB != Rendering.Phase.getDefaultInstance()) {
                        int sequence = phasePB.getSequence();

                        // Each phase gets fresh collections, so no two phases share a list or map.
                        ArrayList ads = new ArrayList();
                        ArrayList controls = new ArrayList();
                        ArrayList methods = new ArrayList();
                        HashMap events = new HashMap<>();
                        HashMap customParamsPhase = new HashMap();
                        ArrayList availableStateGroups = new ArrayList();


                        // The phase background goes through the same convertBackground as the
                        // rendering-level one and may be null.
                        BackgroundModel background = convertBackground(phasePB.getBackground());
                        // The state group names are copied into a plain ArrayList owned by the
                        // PhaseModel.
                        ProtocolStringList availableStateGroupsPB = phasePB.getStateGroupsList();
                        availableStateGroupsPB.getClass();
                        List availableStateGroupsWrapper = new ArrayList(availableStateGroupsPB);
                        availableStateGroups.clear();
                        availableStateGroups.addAll(availableStateGroupsWrapper);

                        Map<String, String> customParamsPhasePB = phasePB.getCustomParamsMap();
                        customParamsPhase.clear();
                        if (customParamsPhasePB != null) {
                            customParamsPhase.putAll(customParamsPhasePB);
                        }

                        // The phase-level feature list is passed to every ads and controls
                        // component; convertViewComponent searches it only for an engaged-click
                        // detector, while broken-creative detection reads the component's own
                        // features.
                        List featuresPb = phasePB.getFeaturesList();
                        featuresPb.getClass();
                        // Ads are converted first, then controls; a component that converts to
                        // null (default instance or unmapped type) is left out, and the rest keep
                        // their order.
                        Iterable viewComponentList = phasePB.getAdsList();
                        viewComponentList.getClass();
                        for (Object element : viewComponentList) {
                            ViewComponentModel adsComponent = convertViewComponent((Rendering.Phase.ViewComponent) element, featuresPb);
                            if (adsComponent != null) {
                                ads.add(adsComponent);
                            }
                        }

                        viewComponentList = phasePB.getControlsList();
                        viewComponentList.getClass();
                        for (Object element : viewComponentList) {
                            ViewComponentModel controlsComponent = convertViewComponent((Rendering.Phase.ViewComponent) element, featuresPb);
                            if (controlsComponent != null) {
                                controls.add(controlsComponent);
                            }
                        }

                        // The same local variable now walks the events list; each event passes
                        // through three steps: name mapping, building the EventModel, then
                        // grouping.
                        viewComponentList = phasePB.getEventsList();
                        viewComponentList.getClass();
                        for (Object element : viewComponentList) {
                            EventModel event = null;
                            Rendering.Phase.Event eventPB = (Rendering.Phase.Event) element;
                            // A null or default-instance event leaves event null, so the grouping
                            // step below skips it.
                            if (eventPB != null && eventPB != Rendering.Phase.Event.getDefaultInstance()) {

                                // Every known name maps one to one onto an EventType; any other
                                // constant, including invalid or unrecognized ones, logs an error
                                // and leaves the type null, which drops the event.
                                Rendering.Phase.Event.EventName eventName = eventPB.getName();

                                EventType eventNameValue = null;
                                if (eventName != null) {
                                    switch (eventName) {
                                        case EVENT_NAME_ON_START:
                                            eventNameValue = EventType.OnStart;
                                            break;

                                        case EVENT_NAME_ON_FIRST_QUARTILE:
                                            eventNameValue = EventType.OnFirstQuartile;
                                            break;

                                        case EVENT_NAME_ON_MIDPOINT:
                                            eventNameValue = EventType.OnMidpoint;
                                            break;

                                        case EVENT_NAME_ON_THIRD_QUARTILE:
                                            eventNameValue = EventType.OnThirdQuartile;
                                            break;

                                        case EVENT_NAME_ON_IMPRESSION:
                                            eventNameValue = EventType.OnImpression;
                                            break;

                                        case EVENT_NAME_ON_BILLABLE_IMPRESSION:
                                            eventNameValue = EventType.OnBillableImpression;
                                            break;

                                        case EVENT_NAME_ON_CLICK:
                                            eventNameValue = EventType.OnClick;
                                            break;

                                        case EVENT_NAME_ON_USE_CUSTOM_CLOSE:
                                            eventNameValue = EventType.OnUseCustomClose;
                                            break;

                                        case EVENT_NAME_ON_COMPLETE:
                                            eventNameValue = EventType.OnComplete;
                                            break;

                                        case EVENT_NAME_ON_SCHEDULED:
                                            eventNameValue = EventType.OnScheduled;
                                            break;

                                        case EVENT_NAME_ON_NAVIGATE:
                                            eventNameValue = EventType.OnNavigate;
                                            break;

                                        case EVENT_NAME_ON_CLOSE:
                                            eventNameValue = EventType.OnClose;
                                            break;

                                        case EVENT_NAME_ON_EXPAND:
                                            eventNameValue = EventType.OnExpand;
                                            break;

                                        case EVENT_NAME_ON_COLLAPSE:
                                            eventNameValue = EventType.OnCollapse;
                                            break;

                                        case EVENT_NAME_ON_MUTE:
                                            eventNameValue = EventType.OnMute;
                                            break;

                                        case EVENT_NAME_ON_UNMUTE:
                                            eventNameValue = EventType.OnUnMute;
                                            break;

                                        case EVENT_NAME_ON_PAUSE:
                                            eventNameValue = EventType.OnPause;
                                            break;

                                        case EVENT_NAME_ON_RESUME:
                                            eventNameValue = EventType.OnResume;
                                            break;

                                        case EVENT_NAME_ON_SKIP:
                                            eventNameValue = EventType.OnSkip;
                                            break;

                                        case EVENT_NAME_ON_PROGRESS:
                                            eventNameValue = EventType.OnProgress;
                                            break;

                                        case EVENT_NAME_ON_CLICK_RESOLVED:
                                            eventNameValue = EventType.OnClickResolved;
                                            break;

                                        case EVENT_NAME_ON_LAYOUT_CHANGED:
                                            eventNameValue = EventType.OnLayoutChanged;
                                            break;

                                        default:
                                            SdkLogger.error(new com.google.android.exoplayer2.trackselection.j(eventName, 20));
                                            break;
                                    }
                                }
                                if (eventNameValue != null) {
                                    // The event's source and its task buckets are read only for a
                                    // mapped type; the permission URL is stored as given.
                                    String notificationUrls = eventPB.getSource();
                                    notificationUrls.getClass();
                                    String permissionUrl = eventPB.getPermissionUrl();
                                    List tasksPb = eventPB.getTaskBucketsList();
                                    tasksPb.getClass();
                                    // The task buckets are converted into an ArrayList that the
                                    // EventModel keeps as its tasks.
                                    ArrayList tasks = com.facebook.appevents.h.j(tasksPb);
                                    event = new EventModel(eventNameValue, notificationUrls, permissionUrl, tasks);
                                } else {
                                    event = null;
                                }
                            }

                            // An event is kept when its source is non-blank or it has at least one
                            // task. For example, a source of "   " with no tasks is dropped, while
                            // the same blank source with one task is kept.
                            if (event != null) {
                                String source = event.source;
                                if (source != null && !StringsUtil.isBlank(source) || !event.tasks.isEmpty()) {
                                    // Events are grouped by key, then by type; an event of a type already present is merged into it.
                                    String id = event.permissionUrl;
                                    Map eventsHashMap = (Map) events.get(id);
                                    if (eventsHashMap == null) {
                                        // An EnumMap per key keeps at most one entry for each
                                        // EventType under that key.
                                        eventsHashMap = new EnumMap<>(EventType.class);
                                        events.put(id, eventsHashMap);
                                    }
                                    EventType eventName = event.type;
                                    EventMerger merger = EventMerger.INSTANCE;
                                    Object mergedEvent = event;
                                    // When the key already holds an event of this type,
                                    // EventMerger.invoke(previous, current) builds the stored
                                    // value. For example, two OnClick events with the same
                                    // permission URL end up as one merged entry, and an OnClick
                                    // under a different URL stays separate.
                                    Object previousEvent = eventsHashMap.get(eventName);
                                    if (previousEvent != null) {
                                        mergedEvent = merger.invoke(previousEvent, event);
                                    }
                                    eventsHashMap.put(eventName, mergedEvent);
                                }
                            }
                        }

                        // Each method component becomes a MethodModel carrying only its name;
                        // requireNonNull throws at once if a name is null.
                        List methodsList = phasePB.getMethodsList();
                        methodsList.getClass();
                        Iterator it2 = methodsList.iterator();
                        while (it2.hasNext()) {
                            Rendering.Phase.MethodComponent phaseMethodComponentPB =
                                    (Rendering.Phase.MethodComponent) it2.next();
                            String phaseMethodNamePB = phaseMethodComponentPB.getName();
                            methods.add(new MethodModel(Objects.requireNonNull(phaseMethodNamePB)));
                        }
                        // The PhaseModel receives the collections filled above; the events map is
                        // keyed by permission URL and then by type.
                        phase = new PhaseModel(sequence, background, ads, controls, methods, events,
                                customParamsPhase, availableStateGroups);
                    }
                    if (phase != null) {
                        // A phase with sequence -1 is the final phase, kept apart from the ordered ones.
                        if (phasePB.getSequence() == -1) {
                            finalPhase = phase;
                        } else {
                            phases.add(phase);
                        }
                    }
                }
                // A cache type that is missing or unmapped defaults to FullLoad.
                if (cacheType == null) {
                    int ignored = RenderingDefaults.value;
                    cacheType = CacheMode.FullLoad;
                }
                // The visibility tracker, viewability result, watermark and custom params from
                // above are all handed to the single model.
                result = new RenderingModel(cacheType, phases, viewability, visibilityTracker, finalPhase,
                        orientation, renderingBackground, watermark, customParams);
            }

        }
        // Every path reaches this assignment, so the final field is set exactly once, to null or
        // to the built model.
        this.renderingModel = result;
    }

    /**
     * The first color field present wins, in this order: context color, context gradient, plain
     * color, plain gradient. Only the two context variants set the contextualize flag. A present
     * but unparsable value logs an error and returns null rather than trying the next field. For
     * example, a message with both a context color and a plain color uses the context color, and
     * the result has contextualize true.
     */
    public static fc convertColor(Rendering.Color pbColor) {
        if (pbColor == null || pbColor == Rendering.Color.getDefaultInstance()) {
            return null;
        }

        ColorValue colorValue = null;
        boolean contextualize = false;
        if (pbColor.hasContextColor()) {
            Integer color = PrefsUtils.parseColor(pbColor.getContextColor());
            if (color == null) {
                SdkLogger.error(new com.squareup.picasso.a_2(27));
                return null;
            } else {
                colorValue = new SolidColor(color);
                contextualize = true;
            }

        } else if (pbColor.hasContextGradient()) {
            Gradient gradient = convertGradient(pbColor.getContextGradient());
            if (gradient == null) {
                SdkLogger.error(new com.squareup.picasso.a_2(28));
                return null;
            } else {
                colorValue = new GradientColor(gradient);
                contextualize = true;
            }

        } else if (pbColor.hasColor()) {
            Integer color = PrefsUtils.parseColor(pbColor.getColor());
            if (color == null) {
                SdkLogger.error(new com.squareup.picasso.a_2(29));
                return null;
            } else {
                colorValue = new SolidColor(color);
            }

        } else if (pbColor.hasGradient()) {
            Gradient gradient = convertGradient(pbColor.getGradient());
            if (gradient == null) {
                SdkLogger.error(new MessageProvider(0));
                return null;
            } else {
                colorValue = new GradientColor(gradient);
            }

        } else {
            // When no color field is set, colorValue stays null, so after the error log the method
            // returns null through the check below.
            SdkLogger.error(new MessageProvider(1));
        }
        if (colorValue == null) {
            return null;
        }
        return new fc(colorValue, contextualize);
    }

    /**
     * The type and direction strings are matched against the enum values by PrefsUtils.findEnum;
     * either one failing to match logs an error and returns null. Color strings that do not parse
     * are dropped one by one. For example, three strings of which one fails to parse give a
     * two-color gradient plus an error log, while three failures log an error and return null.
     */
    public static Gradient convertGradient(
            Rendering.Color.Gradient pbGradient) {
        if (pbGradient == null || pbGradient == Rendering.Color.Gradient.getDefaultInstance()) {
            return null;
        }

        String type = pbGradient.getType();
        // getType and getDirection are null-checked before matching, so findEnum always receives a
        // non-null string.
        type.getClass();
        GradientType gradientType = (GradientType) PrefsUtils.findEnum(
                GradientType.values(), type);
        if (gradientType == null) {

            SdkLogger.error(new com.facebook.p_2(type, 1));
            return null;
        }

        String direction = pbGradient.getDirection();
        direction.getClass();
        GradientDirection gradientDirection = (GradientDirection) PrefsUtils.findEnum(
                GradientDirection.values(), direction);
        if (gradientDirection == null) {
            SdkLogger.error(new com.facebook.p_2(direction, 2));
            return null;
        }

        ProtocolStringList pbColors = pbGradient.getColorsList();
        pbColors.getClass();
        ArrayList colorList = new ArrayList();
        Iterator it = pbColors.iterator();
        while (it.hasNext()) {
            String color = (String) it.next();
            Integer parsedColor = PrefsUtils.parseColor(color);
            if (parsedColor != null) {
                colorList.add(parsedColor);
            }
        }
        if (colorList.isEmpty()) {
            SdkLogger.error(new MessageProvider(2));
            return null;
        }

        // Comparing the sizes detects that some colors were dropped; the gradient is still built
        // from the ones that parsed.
        if (colorList.size() != pbColors.size()) {
            SdkLogger.error(new MessageProvider(4));
        }

        return new Gradient(gradientType, gradientDirection, colorList);
    }

    /**
     * A null or default image, or one whose resource does not convert, gives null. The scale maps
     * one to one onto the codes 1 to 4.
     */
    public static s_2 convertImage(Rendering.Image pbImage) {
        if (pbImage == null || pbImage == Rendering.Image.getDefaultInstance()) {
            return null;
        }

        e src = convertResource(pbImage.getResource());
        if (src == null) {
            return null;
        }
        int scaleType = 0;
        Rendering.Image.ScaleType scale = pbImage.getScale();
        if (scale != null) {
            switch (scale) {
                case SCALE_TYPE_NONE:
                    scaleType = 1;
                    break;
                case SCALE_TYPE_TO_FILL:
                    scaleType = 2;
                    break;
                case SCALE_TYPE_ASPECT_FILL:
                    scaleType = 3;
                    break;
                case SCALE_TYPE_ASPECT_FIT:
                    scaleType = 4;
                    break;
                default:
                    SdkLogger.error(new com.google.android.exoplayer2.trackselection.j(scale, 21));
                    break;
            }
        }
        // A code still at 0, from a null scale or an unmapped constant (the second is also
        // logged), becomes 1, the same code that SCALE_TYPE_NONE gives.
        if (scaleType == 0) {
            scaleType = 1;
        }
        return new s_2(scaleType, src);
    }

    /**
     * The first source present wins, in this order: base64, URL list, single URL, then payload.
     * Within a payload, HTML is checked before XML. When none is set, or a payload has neither
     * kind, an error is logged and null is returned; otherwise the source is wrapped in an e.
     */
    public static e convertResource(
            Rendering.Resource pbResource) {
        if (pbResource == null || pbResource == Rendering.Resource.getDefaultInstance()) {
            return null;
        }

        Object src = null;
        if (pbResource.hasBase64()) {
            String base64 = pbResource.getBase64();
            src = new Base64Source(Objects.requireNonNull(base64));
        } else if (pbResource.hasUrls()) {
            // The whole list of URLs goes into one UrlSource; the single-URL branch below uses the
            // String form of the same constructor.
            ProtocolStringList urls = pbResource.getUrls().getUrlsList();
            src = new UrlSource(Objects.requireNonNull(urls));
        } else if (pbResource.hasUrl()) {
            String url = pbResource.getUrl();
            src = new UrlSource(Objects.requireNonNull(url));
        } else {
            if (pbResource.hasPayload()) {
                Rendering.Resource.Payload payload = pbResource.getPayload();
                payload.getClass();

                if (payload.hasHtml()) {
                    String html = payload.getHtml();
                    src = new HtmlSource(Objects.requireNonNull(html));
                } else if (payload.hasXml()) {
                    Object xmlDefault = XmlSource.DEFAULT;
                    payload.getXml().getClass();
                    src = new XmlSource(18);
                } else {
                    SdkLogger.error(new MessageProvider(7));
                }
            } else {
                SdkLogger.error(new MessageProvider(8));
            }
        }
        if (src != null) {
            return new e(src, 25);
        }
        return null;
    }

    /**
     * Color filling is chosen before image filling. A failed or missing filling is logged, but the
     * model is still returned with a null filling, so callers get opacity and placeholder anyway.
     * Only a null or default background returns null.
     */
    public static BackgroundModel convertBackground(Rendering.Background pbBackground) {
        if (pbBackground == null || pbBackground == Rendering.Background.getDefaultInstance()) {
            return null;
        }
        BackgroundFilling filling = null;
        if (pbBackground.hasColor()) {
            fc color = convertColor(pbBackground.getColor());
            if (color != null) {
                filling = new ColorFilling(color);
            } else {
                SdkLogger.error(new MessageProvider(3));
            }
        } else if (pbBackground.hasImage()) {
            s_2 img = convertImage(pbBackground.getImage());
            if (img != null) {
                filling = new ImageFilling(img);
            } else {
                SdkLogger.error(new MessageProvider(5));
            }
        } else {
            SdkLogger.error(new MessageProvider(6));
        }

        // The opacity is narrowed from double to float and passed through without any range check.
        float opacity = (float) pbBackground.getOpacity();
        Rendering.Placeholder pbPlaceholder = pbBackground.getPlaceholder();
        e placeholder = null;
        // The placeholder tries, in order, a name, a color, then an image. A color or image that
        // fails to convert, or none of the three being set, logs an error and leaves the
        // placeholder null.
        if (pbPlaceholder != null && pbPlaceholder != Rendering.Placeholder.getDefaultInstance()) {
            Object placeholderSource = null;
            if (pbPlaceholder.hasName()) {
                String name = pbPlaceholder.getName();
                placeholderSource = new NamedPlaceholder(Objects.requireNonNull(name));
            } else if (pbPlaceholder.hasColor()) {
                fc color = convertColor(pbPlaceholder.getColor());
                if (color != null) {
                    placeholderSource = new ColorPlaceholder(color);
                } else {
                    SdkLogger.error(new MessageProvider(11));
                }
            } else if (pbPlaceholder.hasImage()) {
                s_2 img = convertImage(pbPlaceholder.getImage());
                if (img != null) {
                    placeholderSource = new ImagePlaceholder(img);
                } else {
                    SdkLogger.error(new com.squareup.picasso.a_2(25));
                }

            } else {
                SdkLogger.error(new com.squareup.picasso.a_2(26));
            }
            if (placeholderSource != null) {
                placeholder = new e(placeholderSource, 24);
            }
        }
        return new BackgroundModel(opacity, filling, placeholder);
    }

    /**
     * The component type decides whether a component exists at all; every other field is optional
     * and falls back to null, zero or a fixed default. Broken-creative detection comes from the
     * component's own features, engaged-click detection from pbFeatures, the list of the phase
     * that holds the component.
     */
    public final ViewComponentModel convertViewComponent(Rendering.Phase.ViewComponent pbViewComponent, List pbFeatures) {
        if (pbViewComponent == null || pbViewComponent == Rendering.Phase.ViewComponent.getDefaultInstance()) {
            return null;
        }
        Rendering.Phase.ViewComponent.ViewComponentType type = pbViewComponent.getType();

        // 0 marks "no type"; each mapped type sets a code from 1 to 6, and an unmapped one logs an
        // error and keeps 0.
        int typeValue = 0;
        if (type != null) {
            switch (type) {
                case VIEW_COMPONENT_TYPE_VIDEO:
                    typeValue = 2;
                    break;

                case VIEW_COMPONENT_TYPE_IMAGE:
                    typeValue = 3;
                    break;

                case VIEW_COMPONENT_TYPE_LABEL:
                    typeValue = 4;
                    break;

                case VIEW_COMPONENT_TYPE_COUNTDOWN:
                    typeValue = 5;
                    break;

                case VIEW_COMPONENT_TYPE_PROGRESS:
                    typeValue = 6;
                    break;

                case VIEW_COMPONENT_TYPE_MRAID:
                    typeValue = 1;
                    break;

                default:
                    SdkLogger.error(new com.google.android.exoplayer2.trackselection.j(type, 19));
                    break;
            }
        }

        // A component without a usable type is dropped here, before any other field is read.
        if (typeValue == 0) {
            return null;
        }
        String text = pbViewComponent.getText();
        text.getClass();
        String nonEmptyText = null;
        // An empty text becomes null, so the model never stores "" as label text.
        if (text.length() > 0) {
            nonEmptyText = text;
        }

        String name = pbViewComponent.getName();
        name.getClass();
        e resource = convertResource(pbViewComponent.getResource());
        // The placeholder name is passed on as read, without an emptiness check, unlike the text
        // above.
        String placeholderName = pbViewComponent.getPlaceholder();

        LayoutModel layoutModel = null;

        Rendering.Phase.ViewComponent.Layout pbLayout = pbViewComponent.getLayout();
        if (pbLayout == null) {
            // A null layout gets an all-zero model with no anchors and z-index 0.
            layoutModel = new LayoutModel(0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null,
                    null, null, null,
                    0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0);
        } else {
            Iterable iterParent = pbLayout.getConstraintsList();
            iterParent.getClass();
            Iterator it = iterParent.iterator();
            int zIndex = 0;
            float x = 0.0F;
            float y = 0.0F;
            float widthPercentage = 0.0F;
            float heightPercentage = 0.0F;
            LayoutAnchor leftAnchor = null;
            LayoutAnchor rightAnchor = null;
            LayoutAnchor topAnchor = null;
            LayoutAnchor bottomAnchor = null;
            LayoutAnchor widthAnchor = null;
            LayoutAnchor heightAnchor = null;
            float leftValue = 0.0F;
            float rightValue = 0.0F;
            float topValue = 0.0F;
            float bottomValue = 0.0F;
            float widthValue = 0.0F;
            float heightValue = 0.0F;
            // Each constraint writes the slot chosen by its source anchor, so a later constraint
            // on the same side replaces the earlier value. The anchor is replaced only when
            // AnchorTypes.fromProto returns non-zero. For example, a left constraint with value 8
            // targeting "a" followed by a left constraint with value 12 whose target anchor maps
            // to 0 leaves leftValue 12 but leftAnchor still pointing at "a".
            while (it.hasNext()) {
                Rendering.Phase.ViewComponent.Layout.Constraint item = (Rendering.Phase.ViewComponent.Layout.Constraint) it.next();
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor sourceAnchor =
                        item.getSourceAnchor();
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor targetAnchor =
                        item.getTargetAnchor();
                String target = item.getTarget();
                target.getClass();
                double value = item.getValue();
                float valueF = (float) value;
                // Cases 1 and 2 store the value as a position and the multiplier as a size
                // percentage; cases 3 to 8 store the value and an optional anchor, and the
                // multiplier is ignored. Any other source anchor, or a null one, logs an error and
                // changes nothing.
                switch (sourceAnchor == null ? -1 : WhenMappings.$EnumSwitchMapping$0[sourceAnchor.ordinal()]) {
                    case 1:
                        x = valueF;
                        widthPercentage = (float) item.getMultiplier();
                        break;
                    case 2:
                        y = valueF;
                        heightPercentage = (float) item.getMultiplier();
                        break;
                    case 3:
                        leftValue = valueF;
                        int anchorType = AnchorTypes.fromProto(targetAnchor);
                        if (anchorType != 0) {
                            leftAnchor = new LayoutAnchor(anchorType, target);
                        }
                        break;
                    case 4:
                        rightValue = valueF;
                        int anchorType2 = AnchorTypes.fromProto(targetAnchor);
                        if (anchorType2 != 0) {
                            rightAnchor = new LayoutAnchor(anchorType2, target);
                        }
                        break;
                    case 5:
                        topValue = valueF;
                        int anchorType3 = AnchorTypes.fromProto(targetAnchor);
                        if (anchorType3 != 0) {
                            topAnchor = new LayoutAnchor(anchorType3, target);
                        }
                        break;
                    case 6:
                        bottomValue = valueF;
                        int anchorType4 = AnchorTypes.fromProto(targetAnchor);
                        if (anchorType4 != 0) {
                            bottomAnchor = new LayoutAnchor(anchorType4, target);
                        }
                        break;
                    case 7:
                        widthValue = valueF;
                        int anchorType5 = AnchorTypes.fromProto(targetAnchor);
                        if (anchorType5 != 0) {
                            widthAnchor = new LayoutAnchor(anchorType5, target);
                        }
                        break;
                    case 8:
                        heightValue = valueF;
                        int anchorType6 = AnchorTypes.fromProto(targetAnchor);
                        if (anchorType6 != 0) {
                            heightAnchor = new LayoutAnchor(anchorType6, target);
                        }
                        break;
                    default:
                        SdkLogger.error(new UnsupportedAnchorMessage(sourceAnchor, 0));
                        break;
                }
            }
            // The z-index is read once after all constraints and does not depend on them.
            zIndex = pbLayout.getZIndex();
            layoutModel = new LayoutModel(x, y, widthPercentage, heightPercentage,
                    leftAnchor, rightAnchor, topAnchor,
                    bottomAnchor, widthAnchor, heightAnchor,
                    leftValue, rightValue, topValue,
                    bottomValue, widthValue, heightValue, zIndex);
        }

        AppearanceModel appearanceModel = null;
        Rendering.Phase.ViewComponent.Appearance appearancePB = pbViewComponent.getAppearance();
        if (appearancePB == null || appearancePB == Rendering.Phase.ViewComponent.Appearance.getDefaultInstance()) {
            // A missing or default appearance gets a model with no background and a fixed flag
            // value instead of any parsed fields.
            appearanceModel = new AppearanceModel(null, 65535);
        } else {
            BackgroundModel bg = convertBackground(appearancePB.getBackground());
            Boolean visible = appearancePB.getVisible();
            Boolean clickable = appearancePB.getClickable();
            // Numeric appearance fields are narrowed from double to float; boxed values are passed
            // without a check, so a zero in the message reaches the model as zero.
            Float opacity = (float) appearancePB.getOpacity();
            Float fontSize = (float) appearancePB.getFontSize();
            String fontStyle = appearancePB.getFontStyle();
            // An unmatched font style stays null, unlike text alignment below, which has a
            // fallback.
            FontStyle fontStyleEnum = (FontStyle) PrefsUtils.findEnum(
                    FontStyle.values(), fontStyle);
            Boolean outlined = appearancePB.getOutlined();
            Float strokeWidth = (float) appearancePB.getStrokeWidth();
            // Each color string that fails to parse becomes null, independently of the other two.
            Integer strokeColor = PrefsUtils.parseColor(appearancePB.getStrokeColor());
            Integer backgroundColor = PrefsUtils.parseColor(appearancePB.getFillColor());
            Integer shadowColor = PrefsUtils.parseColor(appearancePB.getShadowColor());

            Padding padding = null;
            String paddingString = appearancePB.getPadding();
            List paddingElementsArray = null;
            // The padding string is split at commas and needs at least four parts; the first four
            // are trimmed and parsed as floats, and any parts beyond them are ignored. For
            // example, "4, 8, 4, 8" gives Padding(4, 8, 4, 8), while "4,8,x,8" or "4,8,4" leaves
            // padding null.
            if (paddingString != null) {
                paddingElementsArray = StringsUtil.split(paddingString, new String[]{","}, 0, 6);
            }
            if (paddingElementsArray != null && paddingElementsArray.size() >= 4) {
                String part1 = StringsUtil.trim((String) paddingElementsArray.get(0)).toString();
                // Each nested try catches any Throwable from its parse, so one bad number leaves
                // padding null without a log and without stopping the conversion.
                try {
                    float parseFloat = Float.parseFloat(part1);
                    String part2 = StringsUtil.trim((String) paddingElementsArray.get(1)).toString();
                    try {
                        float parseFloat2 = Float.parseFloat(part2);
                        String part3 = StringsUtil.trim((String) paddingElementsArray.get(2)).toString();
                        try {
                            float parseFloat3 = Float.parseFloat(part3);
                            String part4 = StringsUtil.trim((String) paddingElementsArray.get(3)).toString();
                            try {
                                float parseFloat4 = Float.parseFloat(part4);
                                padding = new Padding(parseFloat, parseFloat2, parseFloat3, parseFloat4);
                            } catch (Throwable th) {
                            }
                        } catch (Throwable th2) {
                        }
                    } catch (Throwable th3) {
                    }
                } catch (Throwable th4) {
                }
            }

            Float cornerRadius = (float) appearancePB.getCornerRadius();
            Integer textNumberOfLines = appearancePB.getTextNumberOfLines();
            Float textLineSpacing = (float) appearancePB.getTextLineSpacing();
            String alignment = appearancePB.getTextAlignment();
            TextAlignment alignment2 = (TextAlignment) PrefsUtils.findEnum(
                    TextAlignment.values(), alignment);
            // A text alignment that matches no enum value defaults to Center.
            if (alignment2 == null) {
                alignment2 = TextAlignment.Center;
            }
            appearanceModel = new AppearanceModel(bg, visible, clickable, opacity,
                    fontSize, fontStyleEnum, outlined,
                    strokeWidth, strokeColor, backgroundColor,
                    shadowColor, padding,
                    cornerRadius, textNumberOfLines, textLineSpacing, alignment2);
        }

        // The component's custom params are passed on as returned by the protobuf getter, not
        // copied as the phase and rendering maps are.
        Map map = pbViewComponent.getCustomParamsMap();
        map.getClass();

        List measurersPb = pbViewComponent.getMeasurersList();
        ArrayList measurers = null;
        // An absent or empty measurer list leaves measurers null rather than empty. Otherwise each
        // measurer becomes a MeasurerConfig with its name and parameter map, in list order.
        if (measurersPb != null && !measurersPb.isEmpty()) {
            ArrayList measurerConfigs =
                    new ArrayList(Iterables.collectionSizeOrDefault(measurersPb, 10));
            Iterator it2 = measurersPb.iterator();
            while (it2.hasNext()) {
                Rendering.Phase.ViewComponent.Measurer measurerPb =
                        (Rendering.Phase.ViewComponent.Measurer) it2.next();
                String measurerName = measurerPb.getName();
                measurerName.getClass();
                Map parameters = measurerPb.getParametersMap();
                measurerConfigs.add(new MeasurerConfig(
                        measurerName, parameters));
            }
            measurers = measurerConfigs;
        }

        BrokenCreativeDetection brokenCreativeDetection = null;


        List featuresPb = pbViewComponent.getFeaturesList();
        featuresPb.getClass();
        // Only the first feature whose broken-creative detector has a configuration is used; any
        // later ones are ignored.
        if (!featuresPb.isEmpty()) {

            RenderingFeature brokenCreativeDetectorPb = null;

            Iterator it4 = featuresPb.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    break;
                }
                RenderingFeature feature = (RenderingFeature) it4.next();
                if (feature.hasBrokenCreativeDetector() && feature.getBrokenCreativeDetector().
                        hasConfiguration()) {
                    brokenCreativeDetectorPb = feature;
                    break;
                }
            }
            RenderingFeature.BrokenCreativeDetector bcd = brokenCreativeDetectorPb != null
                    ? brokenCreativeDetectorPb.getBrokenCreativeDetector() : null;
            RenderingFeature.BrokenCreativeDetector.Configuration bcdc = bcd != null
                    ? bcd.getConfiguration() : null;
            if (bcdc != null) {
                List<RenderingFeature.BrokenCreativeDetector.Algorithm> algorithmsPb = bcdc.getAlgorithmsList();
                algorithmsPb.getClass();
                ArrayList algorithms = new ArrayList();
                Iterator it6 = algorithmsPb.iterator();
                while (it6.hasNext()) {
                    DetectionAlgorithm algorithm2 = null;
                    RenderingFeature.BrokenCreativeDetector.Algorithm algorithmPb =
                            (RenderingFeature.BrokenCreativeDetector.Algorithm) it6.next();
                    // An algorithm name that findEnum cannot match is dropped. Threshold and
                    // weight are narrowed to float.
                    String algorithmType = algorithmPb.getName();
                    DetectionAlgorithmType algorithmType2 =
                            (DetectionAlgorithmType) PrefsUtils.findEnum(
                                    DetectionAlgorithmType.values(), algorithmType);
                    if (algorithmType2 != null) {
                        double threshold = algorithmPb.getThreshold();
                        float thresholdF = (float) threshold;
                        double weight = algorithmPb.getWeight();
                        algorithm2 = new DetectionAlgorithm(algorithmType2,
                                thresholdF, (float) weight);
                    }
                    if (algorithm2 != null) {
                        algorithms.add(algorithm2);
                    }
                }
                // With no usable algorithm, an error is logged and detection stays null. With some
                // dropped, an error is logged and detection is built from the rest. For example,
                // three algorithms of which one has an unknown name give a detector with two.
                if (!algorithms.isEmpty()) {
                    if (algorithms.size() != algorithmsPb.size()) {
                        SdkLogger.error(new MessageProvider(10));
                    }
                    long timeout = (long) bcdc.getTimeout();
                    double downscaleFactor = bcdc.getDownscaleFactor();
                    boolean errorOnly = bcdc.getErrorOnly();
                    boolean allowOnDuplicate = bcdc.getAllowDuplicate();
                    String stopAfter = bcdc.getStopAfter();
                    StopAfter stopAfter2 =
                            (StopAfter) PrefsUtils.findEnum(
                                    StopAfter.values(), stopAfter);
                    // A stop-after string that matches nothing defaults to AnyCreative.
                    if (stopAfter2 == null) {
                        stopAfter2 = StopAfter.AnyCreative;
                    }
                    double weightThreshold = bcdc.getWeightThreshold();
                    brokenCreativeDetection = new BrokenCreativeDetection(timeout, downscaleFactor, errorOnly,
                            allowOnDuplicate, stopAfter2, weightThreshold, algorithms);


                } else {
                    SdkLogger.error(new MessageProvider(9));
                }
            }

        }

        EngagedClickConfig engagedClick = null;


        // The search runs over the phase-level list, so every component in one phase gets an
        // engaged-click config built from the same detector; only the first feature with a
        // configured detector counts.
        RenderingFeature engagedClickDetectorPb = null;
        Iterator it9 = pbFeatures.iterator();
        while (true) {
            if (!it9.hasNext()) {
                break;
            }
            RenderingFeature feature = (RenderingFeature) it9.next();
            if (feature.hasEngagedClickDetector() && feature.getEngagedClickDetector().hasConfiguration()) {
                engagedClickDetectorPb = feature;
                break;
            }
        }
        RenderingFeature.EngagedClickDetector ecd = engagedClickDetectorPb != null
                ? engagedClickDetectorPb.getEngagedClickDetector() : null;
        RenderingFeature.EngagedClickDetector.Configuration ecdc =
                ecd != null ? ecd.getConfiguration() : null;

        if (ecdc == null) {
            engagedClick = null;
        } else {
            // Visual detection is built only when the visual section is present and enabled;
            // otherwise engagedClickDetection stays null and the config is still created.
            RenderingFeature.EngagedClickDetector.Configuration visualEcdc =
                    ecdc.hasVisual() && ecdc.getVisual().getEnabled() ? ecdc : null;
            RenderingFeature.EngagedClickDetector.Configuration.VisualConfig visualPb =
                    visualEcdc != null ? visualEcdc.getVisual() : null;
            VisualDetection engagedClickDetection = null;
            if (visualPb != null) {
                int downscale = visualPb.getDownscaleMaxSidePx();
                double diffThreshold = visualPb.getDiffThreshold();
                double baselineMultiplier = visualPb.getBaselineMultiplier();
                engagedClickDetection = new VisualDetection(diffThreshold,
                        baselineMultiplier, downscale);
            }
            // A missing creative profile falls back to CreativeProfile.DEFAULT, so the config
            // always carries a profile.
            CreativeProfile profile = creativeProfile;
            if (profile == null) {
                profile = CreativeProfile.DEFAULT;
            }
            long interactionWindowMs = (long) ecdc.getInteractionWindowMs();
            // The last constructor flag is true unless the profile's type is 1.
            boolean z = profile.type != 1;
            engagedClick = new EngagedClickConfig(interactionWindowMs,
                    engagedClickDetection, profile, engagedClickTracking, z);
        }

        // Scripts keep their list order. A timing that reaches table case 1 gives DocumentStart,
        // case 2 gives DocumentEnd, and any other timing, including null, leaves the timing null
        // with no log.
        Iterable scriptsPb = pbViewComponent.getScriptsList();
        scriptsPb.getClass();
        ArrayList scripts = new ArrayList(Iterables.collectionSizeOrDefault(scriptsPb, 10));
        Iterator it10 = scriptsPb.iterator();
        while (it10.hasNext()) {
            Rendering.Phase.ViewComponent.ScriptConfig scriptPb =
                    (Rendering.Phase.ViewComponent.ScriptConfig) it10.next();
            String scriptId = scriptPb.getScriptId();
            int priority = scriptPb.getPriority();
            String source = scriptPb.getSource();
            boolean forMainFrameOnly = scriptPb.getForMainFrameOnly();
            Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming injectTiming =
                    scriptPb.getInjectTiming();
            int injectTimingIdx = injectTiming == null ? -1 : WhenMappings.$EnumSwitchMapping$4[injectTiming.ordinal()];
            InjectTiming injectTimingEnum = null;
            switch (injectTimingIdx) {
                case 1:
                    injectTimingEnum = InjectTiming.DocumentStart;
                    break;
                case 2:
                    injectTimingEnum = InjectTiming.DocumentEnd;
                    break;
            }
            scriptId.getClass();
            source.getClass();
            ScriptModel script = new ScriptModel(scriptId, priority,
                    injectTimingEnum, forMainFrameOnly, source);
            scripts.add(script);
        }

        // Prerendering defaults to true when the field is absent; when present, the wrapped
        // boolean decides. For example, an explicit false wrapper turns prerendering off, and an
        // absent field keeps it on.
        boolean prerender = !pbViewComponent.hasPrerender()
                || pbViewComponent.getPrerender().getValue();

        // The model is assembled from the values gathered above; here only the type is required,
        // and every other argument may be null or empty.
        return new ViewComponentModel(typeValue,
                name, resource, placeholderName, nonEmptyText,
                layoutModel, appearanceModel,
                map, measurers, brokenCreativeDetection, engagedClick,
                scripts, prerender);
    }

}
