/*
 * Pairs a form to submit with the callback that receives its result and with a canceled flag. Only
 * the form and the flag go into a Parcel; the callback is not written, so a request rebuilt from a
 * parcel has a null callback, and equals ignores the callback too.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.net.ApiClient;

public class PostFormDataRequest implements Parcelable {

	@SuppressWarnings("unused")
	public PostFormDataRequest() {
	}

	public PostFormDataRequest(PostFormData model, ApiClient.ApiCallback<PostResultContainer> callback) {
		setModel(model);
		setCallback(callback);
	}

	/**
	 * Changed only through setCanceled here; it travels in the parcel as 1 or 0.
	 */
	private boolean canceled;
	private PostFormData model;
	private ApiClient.ApiCallback<PostResultContainer> callback;

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public PostFormData getModel() {
		return model;
	}

	public void setModel(PostFormData model) {
		this.model = model;
	}

	@SuppressWarnings("unused")
	public ApiClient.ApiCallback<PostResultContainer> getCallback() {
		return callback;
	}

	public void setCallback(ApiClient.ApiCallback<PostResultContainer> callback) {
		this.callback = callback;
	}

	/**
	 * The order must match writeToParcel: form first, then the flag. PostFormData's class loader
	 * lets readParcelable find its CREATOR.
	 */
	public PostFormDataRequest(Parcel in) {
		setModel(in.readParcelable(PostFormData.class.getClassLoader()));
		setCanceled(in.readInt() == 1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(getModel(), flags);
		dest.writeInt(isCanceled() ? 1 : 0);
	}

	public static final Parcelable.Creator<PostFormDataRequest> CREATOR = new Parcelable.Creator<PostFormDataRequest>() {
		public PostFormDataRequest createFromParcel(Parcel in) {
			return new PostFormDataRequest(in);
		}

		public PostFormDataRequest[] newArray(int size) {
			return new PostFormDataRequest[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PostFormDataRequest that = (PostFormDataRequest) o;

		if (canceled != that.canceled) return false;
		return !(model != null ? !model.equals(that.model) : that.model != null);

	}

	@Override
	public String toString() {
		return "PostFormDataRequest{" +
				"model=" + model +
				", canceled=" + canceled +
				'}';
	}

	/**
	 * Returns a copy of the model, not of the request: the model is written as a nested
	 * Parcelable, then read back as a nested Parcelable through PostFormData's CREATOR.
	 */
	@Override
	public PostFormData clone() {
		Parcel parcelable = Parcel.obtain();
		writeToParcel(parcelable, 0);
		// Rewinds after writing so that readParcelable starts at the nested form; the trailing
		// flag is never read.
		parcelable.setDataPosition(0);
		return parcelable.readParcelable(PostFormData.class.getClassLoader());
	}

}
