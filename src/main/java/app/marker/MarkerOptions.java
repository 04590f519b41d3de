/*
 * Holds the settings for one marker and writes them into a Parcel as a sequence of numbered
 * fields. writeToParcel opens an object header, writes each field under its own id, and closes the
 * header with the value the opening call returned.
 */
package app.marker;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import creators.IndexedCreator;

import icons.IconDescriptor;

import parcel.SafeParcelableBase;

import support.SupportUtils;

import wrapper.BinderWrapper;

public class MarkerOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new IndexedCreator(9);
    public int iconColor;
    public String tag;
    public LatLng position;
    public String title;
    public String snippet;
    public IconDescriptor icon;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public float zIndex;
    public int priority;
    public float elevation;
    public View infoWindowView;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value must be passed to finishObjectHeader after the last field, so every
        // field write has to stay between these two calls.
        int header = SupportUtils.beginObjectHeader(parcel, 20293);
        SupportUtils.writeParcelable(parcel, 2, this.position, flags);
        SupportUtils.writeString(parcel, 3, this.title);
        SupportUtils.writeString(parcel, 4, this.snippet);
        IconDescriptor icon = this.icon;
        // A null icon writes a null binder; otherwise the binder of the icon's remote object is
        // sent.
        SupportUtils.writeBinder(parcel, 5, icon == null ? null : icon.remote.asBinder());
        // Each fixed-size field is preceded by a header carrying its id and a payload size of 4
        // bytes, which matches the single float or int written right after it.
        SupportUtils.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.anchorU);
        SupportUtils.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.anchorV);
        SupportUtils.writeHeader(parcel, 8, 4);
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(this.draggable ? 1 : 0);
        SupportUtils.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        SupportUtils.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.flat ? 1 : 0);
        SupportUtils.writeHeader(parcel, 11, 4);
        parcel.writeFloat(this.rotation);
        SupportUtils.writeHeader(parcel, 12, 4);
        parcel.writeFloat(this.infoWindowAnchorU);
        SupportUtils.writeHeader(parcel, 13, 4);
        parcel.writeFloat(this.infoWindowAnchorV);
        SupportUtils.writeHeader(parcel, 14, 4);
        parcel.writeFloat(this.alpha);
        SupportUtils.writeHeader(parcel, 15, 4);
        parcel.writeFloat(this.zIndex);
        // Ids jump from 15 to 17 here; a reader matches fields by id, so existing ids should keep
        // their numbers.
        SupportUtils.writeHeader(parcel, 17, 4);
        parcel.writeInt(this.priority);
        // The info-window view is wrapped in a BinderWrapper and sent as a binder rather than as
        // data.
        SupportUtils.writeBinder(parcel, 18, new BinderWrapper(this.infoWindowView));
        SupportUtils.writeHeader(parcel, 19, 4);
        parcel.writeInt(this.iconColor);
        SupportUtils.writeString(parcel, 20, this.tag);
        SupportUtils.writeHeader(parcel, 21, 4);
        parcel.writeFloat(this.elevation);
        SupportUtils.finishObjectHeader(parcel, header);
    }
}
