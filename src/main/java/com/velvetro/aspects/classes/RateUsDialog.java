/*
 * Shows a rate-the-app dialog with three buttons and forwards each click to a
 * RateUsDialogButtonsListener. onCreate loads the message and rate-button texts from resources,
 * onCreateView supplies the layout, and onViewCreated looks up the text view and buttons before
 * onInitViews fills and wires them. Each button click marks the dismissal as handled, calls its
 * listener method, then dismisses, so onDismiss calls the unhandled-dismiss listener only when no
 * button closed the dialog. The title and app title are read while the dialog and views are
 * created, so they must be set before then.
 */
package com.velvetro.aspects.classes;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velvetro.aspects.core.R;

public final class RateUsDialog extends DialogFragment
{
	/**
	 * Returns null until onCreateView has stored the content view, so lookups made before that
	 * find nothing.
	 */
	public View findViewById(int id)
	{
		if (contentView == null)
		{
			return null;
		}
		return contentView.findViewById(id);
	}
	private View contentView;

	private DialogInterface.OnDismissListener unhandledDismissListener;
	/**
	 * Set to true by a button click before dismiss(), so that onDismiss skips the
	 * unhandled-dismiss listener.
	 */
	private boolean handledDismiss;
	private boolean isHandledDismiss()
	{
		return handledDismiss;
	}
	private void setHandledDismiss(boolean aHandledDismiss)
	{
		handledDismiss = aHandledDismiss;
	}
	public DialogInterface.OnDismissListener getUnhandledDismissListener()
	{
		return unhandledDismissListener;
	}
	public void setUnhandledDismissListener(DialogInterface.OnDismissListener aUnhandledDismissListener)
	{
		unhandledDismissListener = aUnhandledDismissListener;
	}
	private RateUsDialogButtonsListener rateUsDialogButtonsListener;

	private TextView rateUsTextView;
	private String rateUsText;
	private String rateBtnText;
	private String appTitle;

	private TextView getRateUsTextView()
	{
		return rateUsTextView;
	}
	private String getRateUsText()
	{
		return rateUsText;
	}
	private String getRateBtnText()
	{
		return rateBtnText;
	}
	public void setAppTitle(String aAppTitle)
	{
		appTitle = aAppTitle;
	}
	private String getAppTitle()
	{
		return appTitle;
	}
	private Button rateButton;
	private Button remindMeButton;
	private Button noThanksButton;

	private Button getRateButton()
	{
		return rateButton;
	}
	private Button getRemindMeButton()
	{
		return remindMeButton;
	}
	private Button getNoThanksButton()
	{
		return noThanksButton;
	}
	public RateUsDialogButtonsListener getRateUsDialogButtonsListener()
	{
		return rateUsDialogButtonsListener;
	}
	public void setRateUsDialogButtonsListener(RateUsDialogButtonsListener aRateUsDialogButtonsListener)
	{
		rateUsDialogButtonsListener = aRateUsDialogButtonsListener;
	}
	private CharSequence title;

	public CharSequence getTitle()
	{
		return title;
	}
	public void setTitle(CharSequence aTitle)
	{
		title = aTitle;
	}

	public interface RateUsDialogButtonsListener
	{
		void onRateClicked();
		void onRemindMeLaterClicked();
		void onNoThanksClicked();
	}

	private void init_(Bundle savedInstanceState)
	{
 		// Needs an attached activity; it runs before super.onCreate, so both strings are ready
 		// before onInitViews formats them.
 		Resources resources = this.getActivity().getResources();
		rateBtnText = resources.getString(R.string.fragment_rate_us_rate_btn_text);
		rateUsText = resources.getString(R.string.fragment_rate_us_text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	    ViewGroup container, Bundle savedInstanceState)
	{
		// Uses a view from the superclass if it returns one, otherwise inflates the rate-us layout
		// without attaching it to the container.
		View _superResult = super.onCreateView(inflater, container, savedInstanceState);
		if (_superResult != null)
			contentView = _superResult;
		else
		contentView = inflater.inflate(R.layout.fragment_rate_us_dialog, container, false);
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		afterSetContentView_();
	}
	private void afterSetContentView_()
	{
		// An id missing from the layout yields null here, and onInitViews then skips that view.
		rateUsTextView = (TextView) findViewById(R.id.rateus_text);
		rateButton = (Button) findViewById(R.id.rateus_button);
		remindMeButton = (Button) findViewById(R.id.remind_me_button);
		noThanksButton = (Button) findViewById(R.id.no_thanks_button);
		
		onInitViews();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title is read only here, so a later setTitle call does not change a dialog that has
		// already been created.
		dialog.setTitle(this.getTitle());
		return dialog;
	}
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		if (!isHandledDismiss() && getUnhandledDismissListener() != null)
			getUnhandledDismissListener().onDismiss(dialog);
	}

	private void onInitViews()
	{
		// Both texts are format strings filled with the app title; for example "Rate %s" with app
		// title "Foo" becomes "Rate Foo", and a null title gives "Rate null". An empty or null
		// text leaves the layout's own text in place.
		if (getRateUsTextView() != null && !TextUtils.isEmpty(getRateUsText()))
			getRateUsTextView().setText(String.format(getRateUsText(), getAppTitle()));
		if (getRateButton() != null)
		{
			if (!TextUtils.isEmpty(getRateBtnText()))
				getRateButton().setText(String.format(getRateBtnText(), getAppTitle()));

			getRateButton().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Set before dismiss() so that the onDismiss call that follows sees the dialog
					// as closed by a button.
					setHandledDismiss(true);

					if (getRateUsDialogButtonsListener() != null)
						getRateUsDialogButtonsListener().onRateClicked();
					dismiss();
				}
			});
		}
		if (getRemindMeButton() != null)
		{
			getRemindMeButton().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setHandledDismiss(true);

					if (getRateUsDialogButtonsListener() != null)
						getRateUsDialogButtonsListener().onRemindMeLaterClicked();
					dismiss();
				}
			});
		}
		if (getNoThanksButton() != null)
		{
			getNoThanksButton().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setHandledDismiss(true);

					if (getRateUsDialogButtonsListener() != null)
						getRateUsDialogButtonsListener().onNoThanksClicked();
					dismiss();
				}
			});
		}
	}

	/**
	 * Creates a builder whose build() returns a new dialog with an empty arguments Bundle.
	 */
	public static FragmentBuilder_ builder()
	{
		return new FragmentBuilder_();
	}

	public static class FragmentBuilder_
	{
		private Bundle args_;
		private FragmentBuilder_()
		{
			args_ = new Bundle();
		}
		public RateUsDialog build()
		{
			RateUsDialog fragmentRateUsDialog_ = new RateUsDialog();
			fragmentRateUsDialog_.setArguments(args_);
			return fragmentRateUsDialog_;
		}
	}
}
