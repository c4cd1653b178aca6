/*
 * Implements one Parcelable.Creator for many parcelable types, with the type chosen by the integer
 * tag fixed at construction. createFromParcel switches on that tag and either hands the parcel to
 * the target class's parcel constructor or decodes the fields itself. newArray switches on the
 * same tag to allocate a typed array. Tags 2, 19, 20 and 21 read the safe-parcel layout field by
 * field, tag 4 converts a platform MediaDescription, and any tag outside 0 to 28 falls through to
 * DrmInitData. Both switches must keep the same tag-to-type mapping so that single objects and
 * arrays agree on their element type.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.h;
import android.support.v4.media.session.i_2;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.libs.throttling.ThrottlingLimits;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzbo;

/**
 * The tag is the only state; all decoding state lives in locals of createFromParcel, so calls on
 * one instance share nothing else.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target type in both methods: 0 to 28 map to specific classes, and any other
     * value maps to DrmInitData.
     */
    public final int type;
    /**
     * Reads one object starting at the parcel's current position, which must be the start of data
     * written in the layout of the tag's type, because each branch consumes its fields in a fixed
     * order.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Only assigned in tag 4, where it stays null when the parcel holds a null
        // MediaDescription.
        MediaDescriptionCompat mediaDescriptionCompat;
        switch (this.type) {
            case 0:
                return new WrappedParcelable(parcel);
            case 1:
                // Dereferences parcel so that a null argument fails here with a
                // NullPointerException before any constructor runs; the same check comes before
                // each of the later branches that use it.
                parcel.getClass();
                return new ShareFeedContent(parcel);
            case 2: {
                // Reads the object header and returns the absolute data position where this object
                // ends; the loop below stops at that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Used when field 1 is absent, so an object with no fields yields
                // ThrottlingLimits(-1).
                int limit = -1;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Any field id other than 1 is skipped using its encoded size, so extra fields
                    // from a writer with a larger layout still parse.
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // If id 1 appears more than once, the last value read wins.
                        limit = SafeParcelReader.readInt(parcel, header);
                    }
                }
                // Throws if the reads did not end exactly at end, which catches a layout that does
                // not match this reader.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ThrottlingLimits(limit);
            }
            case 3:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 4: {
                // Reads a platform MediaDescription first and converts it; a null entry in the
                // parcel gives a null result rather than an empty object.
                Parcelable parcelable = MediaDescription.CREATOR.createFromParcel(parcel);
                mediaDescriptionCompat = null;
                if (parcelable != null) {
                    MediaDescription description = (MediaDescription) parcelable;
                    String mediaId = h.g(description);
                    CharSequence title = h.i(description);
                    CharSequence subtitle = h.h(description);
                    CharSequence descriptionText = h.c(description);
                    Bitmap iconBitmap = h.e(description);
                    Uri iconUri = h.f(description);
                    Bundle extras = h.d(description);
                    if (extras != null) {
                        extras = i_2.b(extras);
                    }
                    Uri mediaUri;
                    if (extras != null) {
                        // The media URI can travel inside the extras under this key, so it is read
                        // out before the key is removed below.
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    // The helper keys are stripped only when the URI key held a value; otherwise
                    // the extras are kept as they are.
                    if (mediaUri != null) {
                        // The bundle only carried the media URI and the null-bundle marker
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2) {
                            // Example: extras holding just MEDIA_URI and NULL_BUNDLE_FLAG have
                            // size 2, so they collapse back to null; a bundle with a third key
                            // keeps that key and loses only the two helper entries.
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // A URI found in the extras takes precedence; only when it is absent is the
                    // URI taken from the description through i_2.a.
                    Uri resolvedMediaUri = mediaUri == null ? android.support.v4.media.i_2.a(description) : mediaUri;
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText,
                            iconBitmap, iconUri, extras, resolvedMediaUri);
                    // Keeps the source MediaDescription on the result's j field alongside the
                    // copied values.
                    mediaDescriptionCompat.j = description;
                }
                return mediaDescriptionCompat;
            }
            case 5:
                return new MediaMetadataCompat(parcel);
            case 6:
                // Java evaluates arguments left to right, so the int is read before the float,
                // matching the order in which they were written.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 7:
                parcel.getClass();
                return new CameraEffectArguments(parcel);
            case 8:
                parcel.getClass();
                return new CameraEffectTextures(parcel);
            case 9:
                parcel.getClass();
                return new GameRequestContent(parcel);
            case 10: {
                parcel.getClass();
                // The constructor reads the base share fields, and then three more values follow
                // in this fixed order: a string into h, an arguments parcelable, and a textures
                // parcelable.
                ShareCameraEffectContent shareCameraEffectContent = new ShareCameraEffectContent(parcel);
                shareCameraEffectContent.h = parcel.readString();
                // When the parcel holds null for the arguments, nothing is copied, yet i still
                // receives a CameraEffectArguments built from the untouched builder map, so i is
                // never null.
                b2.a_2 argumentsBuilder = new b2.a_2(0);
                CameraEffectArguments arguments = (CameraEffectArguments) parcel.readParcelable(CameraEffectArguments.class.getClassLoader());
                if (arguments != null) {
                    argumentsBuilder.a.putAll(arguments.b);
                }
                shareCameraEffectContent.i = new CameraEffectArguments(argumentsBuilder);
                // Same copy-and-rebuild step for the textures, so j is never null either.
                b2.a_2 texturesBuilder = new b2.a_2(1);
                CameraEffectTextures textures = (CameraEffectTextures) parcel.readParcelable(CameraEffectTextures.class.getClassLoader());
                if (textures != null) {
                    texturesBuilder.a.putAll(textures.b);
                }
                shareCameraEffectContent.j = new CameraEffectTextures(texturesBuilder);
                return shareCameraEffectContent;
            }
            case 11:
                parcel.getClass();
                return new ShareHashtag(parcel);
            case 12:
                parcel.getClass();
                return new ShareLinkContent(parcel);
            case 13:
                parcel.getClass();
                return new ShareMediaContent(parcel);
            case 14:
                parcel.getClass();
                return new SharePhoto(parcel);
            case 15:
                parcel.getClass();
                return new SharePhotoContent(parcel);
            case 16:
                parcel.getClass();
                return new ShareStoryContent(parcel);
            case 17:
                parcel.getClass();
                return new ShareVideo(parcel);
            case 18:
                parcel.getClass();
                return new ShareVideoContent(parcel);
            case 19: {
                // These defaults apply when a field is absent: time 0, no batched array, and the
                // three status values start at 1000, 1 and 1.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long elapsedRealtimeNs = 0;
                zzbo[] batchedStatus = null;
                int locationStatus = 1000;
                int cellStatus = 1;
                int wifiStatus = 1;
                // Field ids map to locals as 1 to cellStatus, 2 to wifiStatus, 3 to
                // elapsedRealtimeNs, 4 to locationStatus and 5 to batchedStatus; every other id is
                // skipped by size.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        cellStatus = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        wifiStatus = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        if (fieldId == 4) {
                            locationStatus = SafeParcelReader.readInt(parcel, header);
                        } else if (fieldId != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // Reads a length-prefixed array whose elements are each built by
                            // zzbo.CREATOR.
                            batchedStatus = (zzbo[]) SafeParcelReader.createTypedArray(parcel, header, zzbo.CREATOR);
                        }
                    } else {
                        elapsedRealtimeNs = SafeParcelReader.readLong(parcel, header);
                    }
                }
                // Throws unless the position ends exactly at end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Every field is assigned from the locals after parsing, so absent fields take the
                // defaults above rather than whatever the no-argument constructor set.
                LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.e = locationStatus;
                locationAvailability.b = cellStatus;
                locationAvailability.c = wifiStatus;
                locationAvailability.d = elapsedRealtimeNs;
                locationAvailability.f = batchedStatus;
                return locationAvailability;
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // These defaults apply when a field is missing. interval 3600000 ms is one hour
                // and fastestInterval 600000 ms is ten minutes. expireAt and numUpdates start at
                // their type's maximum.
                int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
                long interval = 3600000;
                long fastestInterval = 600000;
                boolean explicitFastestInterval = false;
                long expireAt = Long.MAX_VALUE;
                int numUpdates = Integer.MAX_VALUE;
                float smallestDisplacement = 0.0f;
                long maxWaitTime = 0;
                boolean waitForAccurateLocation = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Ids 1 to 9 each overwrite one local; a repeated id keeps the last value
                    // read, and unknown ids are skipped by their encoded size.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            priority = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            interval = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            fastestInterval = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            explicitFastestInterval = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            expireAt = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            numUpdates = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            smallestDisplacement = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            maxWaitTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // All nine fields are written from the locals, so a parcel missing, for example,
                // field 2 gives interval 3600000 regardless of what the no-argument constructor
                // chose.
                LocationRequest request = new LocationRequest();
                request.b = priority;
                request.c = interval;
                request.d = fastestInterval;
                request.e = explicitFastestInterval;
                request.f = expireAt;
                request.g = numUpdates;
                request.h = smallestDisplacement;
                request.i = maxWaitTime;
                request.j = waitForAccurateLocation;
                return request;
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // When absent, the two longs default to -1 and the two ints default to 1.
                long field4 = -1;
                int field1 = 1;
                int field2 = 1;
                long field3 = -1;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            field4 = SafeParcelReader.readLong(parcel, header);
                        }
                    } else {
                        field3 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes field3 first, then field1, field2 and field4, which is not
                // the field id order, so the arguments must stay in this order.
                return new zzbo(field3, field1, field2, field4);
            }
            case 22:
                parcel.getClass();
                return new AccessToken(parcel);
            case 23:
                parcel.getClass();
                return new AuthenticationToken(parcel);
            case 24:
                parcel.getClass();
                return new AuthenticationTokenClaims(parcel);
            case 25:
                parcel.getClass();
                return new AuthenticationTokenHeader(parcel);
            case 26:
                parcel.getClass();
                // Reads three ints and then four strings in that order, since Java evaluates
                // arguments left to right; the last three constructor arguments are fixed to null,
                // null and false, so those values are not carried through the parcel.
                return new FacebookRequestError(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            case 27:
                parcel.getClass();
                // Parcel layout handling is left to the type's parcel constructor, as in the
                // neighbouring branches.
                return new GraphRequest.ParcelableResourceWithMimeType(parcel);
            case 28:
                parcel.getClass();
                return new Profile(parcel);
            default:
                // Any tag outside 0 to 28, negatives included, decodes the parcel as DrmInitData.
                return new DrmInitData(parcel);
        }
    }

    /**
     * Allocates an array of the tag's type with every entry null; a negative size throws
     * NegativeArraySizeException. The mapping must mirror createFromParcel so that arrays and
     * their elements agree.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new WrappedParcelable[size];
            case 1:
                return new ShareFeedContent[size];
            case 2:
                return new ThrottlingLimits[size];
            case 3:
                return new MediaBrowserCompat.MediaItem[size];
            case 4:
                return new MediaDescriptionCompat[size];
            case 5:
                return new MediaMetadataCompat[size];
            case 6:
                return new RatingCompat[size];
            case 7:
                return new CameraEffectArguments[size];
            case 8:
                return new CameraEffectTextures[size];
            case 9:
                return new GameRequestContent[size];
            case 10:
                return new ShareCameraEffectContent[size];
            case 11:
                return new ShareHashtag[size];
            case 12:
                return new ShareLinkContent[size];
            case 13:
                return new ShareMediaContent[size];
            case 14:
                return new SharePhoto[size];
            case 15:
                return new SharePhotoContent[size];
            case 16:
                return new ShareStoryContent[size];
            case 17:
                return new ShareVideo[size];
            case 18:
                return new ShareVideoContent[size];
            case 19:
                return new LocationAvailability[size];
            case 20:
                return new LocationRequest[size];
            case 21:
                return new zzbo[size];
            case 22:
                return new AccessToken[size];
            case 23:
                return new AuthenticationToken[size];
            case 24:
                return new AuthenticationTokenClaims[size];
            case 25:
                return new AuthenticationTokenHeader[size];
            case 26:
                return new FacebookRequestError[size];
            case 27:
                return new GraphRequest.ParcelableResourceWithMimeType[size];
            case 28:
                return new Profile[size];
            default:
                // Mirrors the DrmInitData fallback in createFromParcel.
                return new DrmInitData[size];
        }
    }

    /**
     * Any int is accepted; values outside 0 to 28 select DrmInitData in both methods.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }
}
