/*
 * Bridges post form fields and universal list rows: each field with a non-empty display name
 * becomes a row whose id is that name's hash code. The same hash is used to find a field again
 * from a selected item. It also builds a two-line title from a form.
 */
package com.elsanix.library.common;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public final class UniversalItemHelper {

    /**
     * Clears the checked flag on every non-null field of the form; null fields are skipped.
     */
    public static boolean uncheckAllFormFields(PostFormData form) {
        if (form != null) {
            for(PostFieldData field : form.getFields()) {
                if (field != null) {
                    field.setChecked(false);
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Returns the first field in form order whose display-name hash equals the item's id, so two
     * names with the same hash map to the earlier field. Fields with empty names never match, and
     * a null form or item gives null.
     */
    public static PostFieldData returnAssociatedPostField(PostFormData form, UniversalListItem universalItem) {
        if (form != null && universalItem != null) {
            for(PostFieldData field : form.getFields()) {
                if (field != null) {
                    String jobCategory = field.getDisplayName();

                    Integer jobHash = TextUtils.isEmpty(jobCategory) ? null : jobCategory.hashCode();
                    if (jobHash != null && jobHash == universalItem.getId()) {
                        return field;
                    }
                }
            }
        }
        return null;
    }

    public static Cursor buildUniversalCursorFromPostForm(PostFormData form) {
        if (form != null) {
            // Fields with empty display names get no row, and duplicate names give duplicate ids.
            MatrixCursor cursor = new MatrixCursor(Contract.UniversalItem.COLUMNS);

            for (PostFieldData field : form.getFields()) {
                if (field != null) {
                    String jobCategory = field.getDisplayName();

                    Integer jobHash = TextUtils.isEmpty(jobCategory) ? null : jobCategory.hashCode();
                    if (jobHash != null) {
                        joinItem(cursor, new UniversalListItem(
                                jobHash,
                                0,
                                jobCategory,
                                UniversalListItem.UniversalListItemType.ITEM_WITH_ARROW
                                )
                        );
                    }
                }
            }

            return cursor;
        }
        return null;
    }

    /**
     * Breadcrumbs come first with every word capitalised; a non-null top title is appended on a
     * new line with its first word capitalised. postFormData must not be null.
     */
    public static String createTitle(PostFormData postFormData) {
        StringBuilder title = new StringBuilder();
        String postTitle = postFormData.getBreadcrumbs();

        postTitle = WordCapitalize.capitalizeEveryWord(postTitle);

        title.append(postTitle);
        String topTitle = postFormData.getTopTitle();
        if (topTitle != null) {
            topTitle = WordCapitalize.capitalizeFirstWord(topTitle);
            title.append("\n");
            title.append(topTitle);
        }
        return title.toString();
    }

    /**
     * Each row holds the id as a string and the item's parcel bytes; the Parcel is recycled only
     * after marshall has produced those bytes.
     */
    private static void joinItem(MatrixCursor cursor, UniversalListItem item) {
        Parcel p = Parcel.obtain();
        item.writeToParcel(p, 0);

        MatrixCursor.RowBuilder bilder = cursor.newRow();
        bilder.add(Integer.toString(item.getId()));
        bilder.add(p.marshall());

        p.recycle();
    }

}
