/*
 * Parcelable country calling-code entry holding code, name, pying and icon strings. writeToParcel
 * and the Parcel constructor handle the fields in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.cyrovio.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryCodeEntity implements Parcelable {
    public static final Parcelable.Creator<CountryCodeEntity> CREATOR = new Parcelable.Creator<CountryCodeEntity>() {
        public CountryCodeEntity createFromParcel(Parcel in) {
            return new CountryCodeEntity(in);
        }

        public CountryCodeEntity[] newArray(int size) {
            return new CountryCodeEntity[size];
        }
    };
    public String code;
    public String icon;
    public String name;
    public String pying;

    public int describeContents() {
        // No special content flags are reported for this object.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. A field added
        // or moved in one place must change the same way in the other, or the values shift.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.pying);
        dest.writeString(this.icon);
    }

    public CountryCodeEntity() {
    }

    public CountryCodeEntity(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.pying = in.readString();
        this.icon = in.readString();
    }
}
