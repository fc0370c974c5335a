package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.zzbek;

public final class zzx implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        int size = zzbek.zzd(in);
        String str = null;
        GoogleSignInOptions sio = null;
        while (in.dataPosition() < size) {
            int type = in.readInt();
            // The low 16 bits of the header are the field id; the full header is still passed on
            // so the helpers can read the field length.
            switch (65535 & type) {
                case 2:
                    str = zzbek.zzq(in, type);
                    break;
                case 5:
                    sio = (GoogleSignInOptions) zzbek.zza(in, type, GoogleSignInOptions.CREATOR);
                    break;
                // Unknown field ids are skipped, so fields missing from the parcel stay null.
                default:
                    zzbek.zzb(in, type);
                    break;
            }
        }
        zzbek.zzaf(in, size);
        return new SignInConfiguration(str, sio);
    }

    @Override
    public Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
