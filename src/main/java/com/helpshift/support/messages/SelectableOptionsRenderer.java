/*
 * Shows the choices an agent offers the user as pill-shaped buttons, with an optional header and
 * an optional skip button. bindOptions clears the options container, builds the pills through
 * OptionsRenderer and configures the skip control. Each tap goes to an OptionClickListener, which
 * fades out and collapses the whole options view. When the animation ends, it hides the view and
 * only then reports the choice to the listener that was current at bind time. Holders are made
 * non-recyclable, so a view hidden after a choice is never reused for another message.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.animation.CollapseAnimation;
import com.helpshift.common.StringUtils;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.support.util.Styles;
import com.helpshift.support.views.OptionsRenderer;

public class SelectableOptionsRenderer extends MessageAdapter {

    SelectableOptionsRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateView(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Message message) {
        bindOptions((SelectableOptionsHolder) holder, (OptionInputMessage) message);
    }

    public SelectableOptionsHolder inflateView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hs__msg_user_selectable_options_container, parent, false);
        final SelectableOptionsHolder holder = new SelectableOptionsHolder(itemView);
        // bindOptions never makes messageView visible again, so a holder hidden by a selection
        // would otherwise carry that GONE state into another row.
        holder.setIsRecyclable(false);

        return holder;
    }

    public void bindOptions(SelectableOptionsHolder holder, OptionInputMessage message) {
        // Cleared first so that rebinding the same holder does not append a second set of pills.
        holder.optionsContainer.removeAllViews();
        // An empty label hides the header entirely instead of leaving a blank line.
        if (!StringUtils.isEmpty(message.input.label)) {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(message.input.label);
        } else {
            holder.header.setVisibility(View.GONE);
        }

        // One listener instance is shared by every pill; it reads the chosen option from the
        // tapped view's tag.
        View.OnClickListener listener = new OptionClickListener(holder, this.listener, message, false);

        // Fraction of the available width the pills may use: about 0.6 on tablets, 0.8 otherwise.
        double messageContainerViewRatio = Styles.isTablet(context) ? 0.6000000000000001 : 0.8;
        int marginHorizontal  = (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin_medium);

        // show options as pills
        OptionsRenderer optionRenderer;

        optionRenderer = new OptionsRenderer(context,
                messageContainerViewRatio, marginHorizontal, holder.optionsContainer,
                R.layout.hs__msg_user_selectable_option, R.id.selectable_option_text,
                R.drawable.hs__pill, R.attr.hs__selectableOptionColor, message.input.options, listener);

        optionRenderer.render();

        // configure skip button
        if (!message.input.required && !StringUtils.isEmpty(message.input.skipLabel)) {
            // Padding is saved before and restored after the background change, because installing
            // a drawable background can replace a view's padding with the drawable's own.
            final int paddingLeft = holder.skipButton.getPaddingLeft();
            final int paddingTop = holder.skipButton.getPaddingTop();
            final int paddingRight = holder.skipButton.getPaddingRight();
            final int paddingBottom = holder.skipButton.getPaddingBottom();

            setBubbleBackground(holder.skipButton, R.drawable.hs__pill_small,
                    R.attr.hs__selectableOptionColor);

            holder.skipButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            holder.skipButton.setText(message.input.skipLabel);
            holder.skipButton.setVisibility(View.VISIBLE);
            // Same listener class as the pills, but with skip set to true so the callback can tell
            // a skip from a choice.
            holder.skipButton.setOnClickListener(new OptionClickListener(holder,
                    this.listener, message, true));
        } else {
            holder.skipButton.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler for one options message; it keeps the holder to animate, the listener to
     * notify, the message, and whether it stands for the skip button.
     */
    private final class OptionClickListener implements View.OnClickListener {
        final SelectableOptionsHolder holder;
        final MessageActionListener listener;
        final OptionInputMessage option;
        final boolean skip;

        OptionClickListener(SelectableOptionsHolder holder, MessageActionListener listener,
                            OptionInputMessage option, boolean skip) {
            this.holder = holder;
            this.listener = listener;
            this.option = option;
            this.skip = skip;
        }

        @Override
        public void onClick(View v) {
            // Assumes the tapped view is a TextView; its tag is read as the selected option when
            // the animation ends.
            final TextView textView = (TextView) v;
            // animate selection
            CollapseAnimation animation = new CollapseAnimation(holder.messageView);
            // Both animations last 250 ms and keep their end state, so the view stays faded and
            // collapsed until setVisibility(GONE) runs.
            animation.setDuration(250);
            animation.setFillAfter(true);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(250);
            alphaAnimation.setFillAfter(true);
            AnimationSet animationSet  = new AnimationSet(true);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(animation);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The choice is reported only after the animation finishes, about 250 ms after
                    // the tap, and after the view is already gone.
                    holder.messageView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onOptionSelected(option, (OptionInput.Option) textView.getTag(), skip);
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            holder.messageView.startAnimation(animationSet);
        }
    }

    protected final class SelectableOptionsHolder extends RecyclerView.ViewHolder {
        final LinearLayout messageView;
        final LinearLayout optionsContainer;
        final TextView header;
        final TextView skipButton;

        SelectableOptionsHolder(View view) {
            super(view);

            messageView = (LinearLayout) view.findViewById(R.id.options_message_view);
            optionsContainer = (LinearLayout) view.findViewById(R.id.selectable_options_container);
            header = (TextView) view.findViewById(R.id.options_header);
            skipButton = (TextView) view.findViewById(R.id.selectable_option_skip);
        }
    }
}
