/*
 * Carries an integer view id through a Parcel alongside a view's inherited saved state;
 * writeToParcel appends the id after the parent's data, and the Parcel constructor reads it back
 * in that same order.
 */
package com.hannesdorfmann.mosby3.mvp.delegate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class MosbySavedState extends View.BaseSavedState {
  private int mosbyViewId = 0;

  public static final Parcelable.Creator<MosbySavedState> CREATOR =
      new Parcelable.Creator<MosbySavedState>() {
        public MosbySavedState createFromParcel(Parcel in) {
          return new MosbySavedState(in);
        }

        public MosbySavedState[] newArray(int size) {
          return new MosbySavedState[size];
        }
      };

  public MosbySavedState(Parcelable superState) {
    super(superState);
  }

  public int getMosbyViewId() {
    return mosbyViewId;
  }

  public void setMosbyViewId(int mosbyViewId) {
    this.mosbyViewId = mosbyViewId;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(mosbyViewId);
  }

  /**
   * The parent's fields must be read first because writeToParcel writes them before the id;
   * reversing the order would misread the Parcel.
   */
  protected MosbySavedState(Parcel in) {
    super(in);
    mosbyViewId = in.readInt();
  }
}
