/*
 * List adapter over an array of JSONValue items, shown as headers or as single-choice or
 * multiple-choice rows. getItemViewType gives 0 for headers and for a missing item; for any other
 * item it gives 2 when the multiple flag is set, or 1 otherwise. getView inflates the layout for
 * that type when no recycled view is passed, then binds text, background, clickability and tag.
 * Choice rows are checked through the parent ListView according to whether the item is in the
 * selected list. The header background color is read through the themes aspect rather than from
 * the field directly.
 */
package com.elsanix.library.adapter;

import com.velvetro.aspects.ThemesAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.JSONValueHeader;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.List;

public final class JSONValuesAdapter extends BaseAdapter
{
	private Context context;

    // Value is supplied by the themes aspect on field access
    @AThemeColor(vvalue = R.attr.themeDialogHeaderBgColor)
    private int bgColor;

    /**
     * Builds a field-get join point for bgColor and hands it, with a closure over this adapter, to
     * the themes aspect's around advice, whose return value is used as the color.
     */
    private int getBgColorThemed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new JSONValuesAdapter$AjcClosure1(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Returns the stored field of the given target without going through the aspect.
     */
    static final int bgColor_aroundBody0(JSONValuesAdapter ajc$this, JSONValuesAdapter target, JoinPoint joinPoint) {
        return target.bgColor;
    }

    private boolean multiple;
    
    private JSONValue[] items;

    private List<JSONValue> selected;

    private Context getContext() { return context; }
	
    private void setContext(Context context) { this.context = context; }

    /**
     * False when no selection list was set; otherwise uses the list's contains, so matching
     * follows JSONValue equality.
     */
    private boolean isSelected(JSONValue item) {
        return selected != null && selected.contains(item);
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up on the next
     * getView.
     */
    public void setSelected(List<JSONValue> selected) {
        this.selected = selected;
    }
    private int getBgColor() { return getBgColorThemed(); }

    public boolean isMultiple() { return multiple; }

    public void setMultiple(boolean multiple) { this.multiple = multiple; }

    public JSONValue[] getItems() { return items; }

    public void setItems(JSONValue[] items) { this.items = items; }

    public int getCount() {
		return getItems() != null ? getItems().length : 0;
	}

	public JSONValue getItem(int position) {
		return getItems() != null && position < getItems().length ? getItems()[position] : null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Three types, matching the values 0, 1 and 2 returned by the private getItemViewType.
		return 3;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		JSONValue item = getItem(position);
        int type = getItemViewType(item);
		
		// A recycled view is reused as is, which relies on the list handing back only views of the
		// same type.
		if(convertView == null) {
			switch (type)	{
			case 0:
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_json_value_header, null);
				break;

			case 1:
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_json_value_single_choice, null);
				break;

            case 2:
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_json_value_multiple_choice, null);
                break;
			}
		}
		
		switch (type)	{
			case 0 : {
                TextView v = (TextView)convertView;
                v.setText(item.getStringValue());
                // Header rows take the themed background, are set clickable and have their tag
                // cleared, while choice rows below are transparent, not clickable and carry their
                // item as the tag, so the tag is null only for headers.
                convertView.setBackgroundColor(getBgColor());
                convertView.setClickable(true);
                convertView.setTag(null);
            } break;
			
			case 1 : {
                CheckedTextView v = (CheckedTextView)convertView;
                v.setText(WordCapitalize.capitalizeEveryWord(item.toDisplayName()));
                ((ListView)parent).setItemChecked(position, isSelected(item));
                convertView.setBackgroundColor(Color.TRANSPARENT);
                convertView.setClickable(false);
                convertView.setTag(item);
			} break;

            case 2 : {
                CheckedTextView v = (CheckedTextView)convertView;
                v.setText(WordCapitalize.capitalizeEveryWord(item.toDisplayName()));
                ((ListView)parent).setItemChecked(position, isSelected(item));
                convertView.setBackgroundColor(Color.TRANSPARENT);
                convertView.setClickable(false);
                convertView.setTag(item);
            } break;
		}
		
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemViewType(getItem(position));
	}

	private int getItemViewType(JSONValue item) {
        if(item != null) {
            // Example: a non-header item gives 2 when multiple is set and 1 when it is cleared; a
            // JSONValueHeader gives 0 either way.
            return !(item instanceof JSONValueHeader) ? (isMultiple() ? 2 : 1) : 0;
        } else {
            return 0;
        }
    }

    public JSONValuesAdapter(Context context) {
        super();
		setContext(context);
	}

    /**
     * Runs once from the static initializer to build the static join point part for the bgColor
     * field read, which getBgColorThemed uses on every call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("JSONValuesAdapter.java", JSONValuesAdapter.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "bgColor", "com.elsanix.library.adapter.JSONValuesAdapter", "int"), 30);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
