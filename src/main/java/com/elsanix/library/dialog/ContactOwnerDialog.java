/*
 * Builds a list dialog for contacting an ad owner: a two-line title made of the name and the
 * method, one dial row and one SMS row for each non-empty phone, and email and template rows when
 * the mail address is non-empty. newInstance stores the values as arguments, and onCreateDialog
 * reads them back, sizes the row array with count, fills it and wraps it in an adapter. Dial and
 * SMS taps open activities through OpenActivityHelper on the front activity, while email and
 * template taps call reply or replyWithTemplate, which only publish a join point to
 * NotificationsAspect. The grey part of the title takes its color from ThemesAspect when
 * secondFontColor is read.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.ThemesAspect;

public final class ContactOwnerDialog extends BaseDialog {
    /**
     * Static join point descriptors: tjp_0 for reply, tjp_1 for replyWithTemplate, and tjp_2 for
     * reads of the secondFontColor field.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ContactOwnerDialog.java", ContactOwnerDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "reply", "com.elsanix.library.dialog.ContactOwnerDialog", "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "replyWithTemplate", "com.elsanix.library.dialog.ContactOwnerDialog", "", "", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("2", "secondFontColor", "com.elsanix.library.dialog.ContactOwnerDialog", "int"), 0);
    }


    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_PHONES = "EXTRA_PHONES";
    private static final String EXTRA_MAIL = "EXTRA_MAIL";
    private static final String EXTRA_METHOD = "EXTRA_METHOD";

    private String name;
    private String[] phones;
    private String mail;
    private String method;

    /**
     * The color used in onCreateDialog comes from ThemesAspect's field-read advice for this theme
     * attribute, not from a plain read of this field.
     */
    @AThemeColor(vvalue = R.attr.themeSecondFontColor)
    private int secondFontColor;

    // -----------------------------------------------------------------------------------------------------------------
    // Properties
    // -----------------------------------------------------------------------------------------------------------------

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String[] getPhones() {
        return phones;
    }

    private void setPhone(String[] phones) {
        this.phones = phones;
    }

    private String getMail() {
        return mail;
    }

    private void setMail(String mail) {
        this.mail = mail;
    }

    private String getMethod() {
        return method;
    }

    private void setMethod(String method) {
        this.method = method;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------------------------------

    public static ContactOwnerDialog newInstance(String name, String[] phones, String mail, String method) {
        Bundle args = new Bundle();
        args.putString(EXTRA_NAME, name);
        args.putStringArray(EXTRA_PHONES, phones);
        args.putString(EXTRA_MAIL, mail);
        args.putString(EXTRA_METHOD, method);
        ContactOwnerDialog fragment = new ContactOwnerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    private int count(String[] mediaItems) {
        int count = 0;
        if (mediaItems != null) {
            for (String mediaItem : mediaItems) {
                count += count(mediaItem);
            }
        }
        return count;
    }

    private int count(String mediaItem) {
        return isValidItemValue(mediaItem) ? 2 : 0;
    }

    private boolean isValidItemValue(String mediaItemValue) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one produces no row.
        return !TextUtils.isEmpty(mediaItemValue);
    }


    // -----------------------------------------------------------------------------------------------------------------
    // LifeCycle
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        name = getArguments().getString(EXTRA_NAME);
        phones = getArguments().getStringArray(EXTRA_PHONES);
        mail = getArguments().getString(EXTRA_MAIL);
        method = getArguments().getString(EXTRA_METHOD);
        // Without this, a null method would make the title read "name\nnull".
        if (method == null) {
            method = "";
        }

        // The spans start at nameLength + 1 to skip the name and the newline. Example: name "Ann"
        // and method "Email" give "Ann\nEmail" with length 9, so characters 4 to 9 ("Email") are
        // shrunk to 80% and recolored.
        int nameLength = name.length();
        String spannableTitle = name + "\n" + method;
        SpannableString customTitle = new SpannableString(spannableTitle);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        customTitle.setSpan(relativeSizeSpan, nameLength + 1, customTitle.length(), 0);
        // This local variable hides the field; its value comes from ThemesAspect's around advice
        // for the field-read join point, with a null closure passed in.
        int secondFontColor = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(null, Factory.makeJP(ajc$tjp_2, this, this));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(secondFontColor);
        customTitle.setSpan(foregroundColorSpan, nameLength + 1, customTitle.length(), 0);

        // j is the next free slot. The array length uses the same isValidItemValue test as the
        // fill loops, so every slot gets filled. Example: phones {"111", ""} and mail "a@b" give 2
        // + 2 = 4 rows: dial 111, SMS 111, MAIL, TEMPLATE.
        int j = 0;
        boolean canReplyByEmail = isValidItemValue(mail);
        final Item[] items = new Item[count(phones) + (canReplyByEmail ? 2 : 0)];
        if (phones != null) {
            for (String phone : phones) {
                if (isValidItemValue(phone)) {
                    // Phone rows use the number itself as the label; mail rows use string
                    // resources as labels and carry the address as their value.
                    items[j++] = new Item(ItemType.PHONE_DIAL, R.drawable.ic_material_phone, (phone), phone);
                    items[j++] = new Item(ItemType.PHONE_SMS, R.drawable.ic_material_sms, (phone), phone);
                }
            }
        }
        if (canReplyByEmail) {
            items[j++] = new Item(ItemType.MAIL, R.drawable.ic_material_mail, R.string.fragment_ad_material_reply_by_email, mail);
            items[j++] = new Item(ItemType.TEMPLATE, R.drawable.ic_template, R.string.fragment_ad_material_reply_by_template, mail);
        }

        // If the front activity is gone, a fallback dialog on this dialog's own activity is
        // returned instead of building the list.
        final Activity activity = getFrontActivity();
        if (!Compatibility.isActivityAlive(activity)) {
            return FailDialog.newInstance(getActivity()).getDialog();
        } else {
            // The adapter and the click handlers use the front activity captured above, while the
            // builder itself uses the fragment's own activity.
            ArrayAdapter<Item> inner = new ArrayAdapter<Item>(activity, android.R.layout.select_dialog_item, android.R.id.text1, items) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view.findViewById(android.R.id.text1);
                    // The icon is looked up by position in the same array the adapter wraps, so it
                    // matches the row; the label comes from Item.toString.
                    textView.setCompoundDrawablesWithIntrinsicBounds(items[position].getIcon(), 0, 0, 0);
                    textView.setCompoundDrawablePadding(ResourcesManager.getInstance()
                            .getDimensionPixelSize(R.dimen.view_contact_owner_drawable_padding));
                    return view;
                }
            };

            final ArrayAdapter<Item> adapter = inner;
            return new AlertDialog.Builder(getActivity())
                    .setTitle(customTitle)
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dial and SMS hand the stored number to OpenActivityHelper. MAIL and
                            // TEMPLATE ignore the stored address here and only publish a
                            // notification. The switch has no default, but all four ItemType
                            // constants are covered.
                            Item item = adapter.getItem(which);
                            if (item != null) {
                                switch (item.getItemType()) {
                                    case PHONE_DIAL:
                                        OpenActivityHelper.dial(activity, item.getValue());
                                        break;
                                    case PHONE_SMS:
                                        OpenActivityHelper.sms(activity, item.getValue());
                                        break;
                                    case MAIL:
                                        reply();
                                        break;
                                    case TEMPLATE:
                                        replyWithTemplate();
                                        break;
                                }
                            }
                        }
                    })
                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
    }

    @ANotify(vvalue = com.elsanix.library.R.string.receiver_ad_actions)
    private void reply() {
        // Builds an argument-free join point and hands it to NotificationsAspect; the annotation
        // names the receiver resource, and nothing else happens here.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = com.elsanix.library.R.string.receiver_ad_actions)
    private void replyWithTemplate() {
        // Same as reply, but uses the replyWithTemplate descriptor, so the notification can tell
        // the two actions apart.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Inner classes
    // -----------------------------------------------------------------------------------------------------------------

    private static class Item {
        private ItemType itemType;
        private int icon;
        private String text;
        private String value;

        public ItemType getItemType() {
            return itemType;
        }

        public int getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        /**
         * Resolves the label resource right away, so a row always holds plain text.
         */
        public Item(ItemType itemType, int icon, int textResId, String value) {
            this(itemType, icon, ResourcesManager.getInstance().getString(textResId), value);
        }

        public Item(ItemType itemType, int icon, String text, String value) {
            this.itemType = itemType;
            this.icon = icon;
            this.text = text;
            this.value = value;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows this string as the row label; appending "" makes a null label
            // show as "null".
            return getText() + "";
        }
    }

    /**
     * The four row kinds that the click handler in onCreateDialog dispatches on.
     */
    enum ItemType {
        PHONE_DIAL,
        PHONE_SMS,
        MAIL,
        TEMPLATE
    }

}
