/*
 * Rebuilds a SignInConfiguration from a safe-parcel by reading tagged fields up to the object's
 * end offset, keeping field 2 as a string and field 5 as GoogleSignInOptions and skipping any
 * other field.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzx implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Fields missing from the parcel stay null and reach the constructor as null.
        String str = null;
        GoogleSignInOptions sio = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of each header hold the field id.
            switch (65535 & header) {
                case 2:
                    str = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    sio = SafeParcelReader.createParcelable(in, header, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInConfiguration(str, sio);
    }

    @Override
    public Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
