/*
 * A list row showing one centered line of text, optionally over a divider background. setData
 * copies an item's id, its text and the item itself onto the view, and onInitViews centers the
 * text and colors it with the themed value. The textColor field is never read directly:
 * getTextColor builds a join point and hands the read to ThemesAspect, with
 * UniversalListButtonItemView$AjcClosure1 as the path back to the stored field. textView is filled
 * in by UniversalListButtonItemView_ after inflation, so setData and onInitViews need that step to
 * have happened.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UniversalListButtonItemView
  extends RelativeLayout
  implements ViewWithDivider
{
  private static JoinPoint.StaticPart ajc$tjp_0;
  @AThemeColor(vvalue=R.attr.themeListItemMainFontColor)
  private int textColor;
  
  @ACustomFont(vvalue=R.string.font_helvetica_neue_light)
  protected PatchedTextView textView;
  
  static
  {
    ajc$preClinit();
  }
  
  // Join point metadata for the woven read of textColor.
  private static void ajc$preClinit()
  {
    Factory localFactory = new Factory("UniversalListButtonItemView.java", UniversalListButtonItemView.class);
    ajc$tjp_0 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("2", "textColor", "com.elsanix.library.view.UniversalListButtonItemView", "int"), 33);
  }
  
  // Field read routed through ThemesAspect, which supplies the themed color.
  private int getTextColor()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    ThemesAspect localThemesAspect = ThemesAspect.aspectOf();
    Object[] arrayOfObject = { this, this, localJoinPoint };
    return localThemesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new UniversalListButtonItemView$AjcClosure1(arrayOfObject), localJoinPoint);
  }
  
  /**
   * Returns the stored field of paramTarget without going through the aspect; the closure calls it
   * when ThemesAspect proceeds.
   */
  static final int textColor_aroundBody0(UniversalListButtonItemView paramView, UniversalListButtonItemView paramTarget, JoinPoint paramJoinPoint)
  {
    return paramTarget.textColor;
  }
  
  protected PatchedTextView getTextView()
  {
    return this.textView;
  }
  
  public UniversalListButtonItemView(Context paramContext)
  {
    super(paramContext);
  }
  
  public UniversalListButtonItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public UniversalListButtonItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * A null item leaves the view unchanged; otherwise the item is kept as the tag so it can be read
   * back with getTag.
   */
  public void setData(UniversalListItem paramUniversalListItem)
  {
    if (paramUniversalListItem != null)
    {
      setId(paramUniversalListItem.getId());
      // When isHtml is true the text is parsed with HtmlHelper.fromHtml; otherwise it is set as
      // plain text.
      getTextView().setText(paramUniversalListItem.isHtml() ? HtmlHelper.fromHtml(paramUniversalListItem.getText()) : paramUniversalListItem.getText());
      setTag(paramUniversalListItem);
    }
  }
  
  protected void onInitViews()
  {
    getTextView().setGravity(Gravity.CENTER);
    getTextView().setTextColor(getTextColor());
  }
  
  @Override
  public void setDividerEnabled(boolean paramBoolean)
  {
    // true makes the divider drawable the whole background; false removes any background,
    // including one set elsewhere.
    if (paramBoolean) {
      setBackgroundResource(R.drawable.ic_background_divider);
    } else {
      Compatibility.setBackgroundForView(this, null);
    }
  }
}
