package cn.com.nd.mzorkbox.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.b.g;
import c.d.b.j;

import com.google.a.a.c_2;

/**
 * Fields go into and come out of a Parcel in the same order: type, cType, id, url. A new field
 * must take the same position in both writeToParcel and the Parcel constructor.
 */
public final class PushData implements Parcelable {
    public static final Companion Companion = new Companion((g) null);
    /**
     * Parcelable requires this static CREATOR. It rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<PushData> CREATOR = new Creator<PushData>() {
        @Override
        public PushData createFromParcel(Parcel source) {
            j.b(source, "source");
            return new PushData(source);
        }

        @Override
        public PushData[] newArray(int size) {
            return new PushData[size];
        }
    };
    @c_2(a = "type")
    private int type;
    @c_2(a = "ctype")
    private int cType;
    /**
     * id and url have no initial value and can be null. Parcel.writeString and readString carry
     * null through.
     */
    @c_2(a = "id")
    private String id;
    @c_2(a = "url")
    private String url;

    public static final class Companion {
        public Companion(g defaultConstructorMarker) {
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
        j.b(parcel, "dest");
        parcel.writeInt(this.type);
        parcel.writeInt(this.cType);
        parcel.writeString(this.id);
        parcel.writeString(this.url);
    }

    /**
     * Reads must follow the write order exactly. Reading the strings before the two ints would
     * misalign every value.
     */
    public PushData(Parcel parcel) {
        j.b(parcel, "source");
        this.type = parcel.readInt();
        this.cType = parcel.readInt();
        this.id = parcel.readString();
        this.url = parcel.readString();
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
