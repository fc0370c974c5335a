package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for the old obfuscated GMS SafeParcel reader, which no served play-services-basement
 * holds. Each member hands on to the served SafeParcelReader, which does the work.
 */
public final class zzbek {

    private zzbek() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int zzd(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String zzq(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static <T extends Parcelable> T zza(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static void zzb(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void zzaf(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
