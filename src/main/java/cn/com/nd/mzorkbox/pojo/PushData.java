/*
 * Push payload holding type, ctype, id and url. Gson reads it from JSON, and Android can pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, two ints then two strings, because Parcel reads are positional.
 * CREATOR is the static entry point Android uses to rebuild instances from a parcel.
 */
package cn.com.nd.mzorkbox.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PushData implements Parcelable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Android finds this field by its name, CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<PushData> CREATOR = new Creator<PushData>() {
        @Override
        public PushData createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new PushData(source);
        }

        @Override
        public PushData[] newArray(int size) {
            return new PushData[size];
        }
    };
    @SerializedName("type")
    private int type;
    @SerializedName("ctype")
    private int cType;
    /**
     * id and url have no default and no null check, so they can be null after Gson reads JSON that
     * lacks them or after a round trip through a parcel.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("url")
    private String url;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public final int getCType() {
        return this.cType;
    }

    public final String getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setCType(int cType) {
        this.cType = cType;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // Writes type, cType, id, then url, the exact order the Parcel constructor reads them
        // back; a new field must go at the same position in both.
        parcel.writeInt(this.type);
        parcel.writeInt(this.cType);
        parcel.writeString(this.id);
        parcel.writeString(this.url);
    }

    public PushData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        this.type = parcel.readInt();
        this.cType = parcel.readInt();
        this.id = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }
}
