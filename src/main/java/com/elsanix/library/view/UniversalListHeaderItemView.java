/*
 * A section header row: text on a themed background bar, centered vertically. The themed fields
 * textColor and backgroundBarDrawable are never read directly. getTextColor and
 * getBackgroundBarDrawable each build a join point and pass the read to ThemesAspect, with
 * UniversalListHeaderItemView$AjcClosure1 and UniversalListHeaderItemView$AjcClosure3 leading back
 * to the stored values. onInit runs during construction, while onInitViews runs once the layout is
 * in place and textView has been set by UniversalListHeaderItemView_. Unlike the button row,
 * setDividerEnabled does nothing, so the bar background set in onInitViews stays.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UniversalListHeaderItemView
  extends RelativeLayout
  implements ViewWithDivider
{
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  @AThemeDrawable(vvalue=R.attr.themeBackgroundSplit)
  private Drawable backgroundBarDrawable;
  @AThemeColor(vvalue=R.attr.themeListItemMainFontColor)
  private int textColor;
  
  @ACustomFont(vvalue=R.string.font_helvetica_neue_light)
  protected PatchedTextView textView;
  
  static
  {
    ajc$preClinit();
  }
  
  // Join point metadata for the woven reads of textColor and backgroundBarDrawable.
  private static void ajc$preClinit()
  {
    Factory localFactory = new Factory("UniversalListHeaderItemView.java", UniversalListHeaderItemView.class);
    ajc$tjp_0 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("2", "textColor", "com.elsanix.library.view.UniversalListHeaderItemView", "int"), 38);
    ajc$tjp_1 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("2", "backgroundBarDrawable", "com.elsanix.library.view.UniversalListHeaderItemView", "android.graphics.drawable.Drawable"), 46);
  }
  
  // Field read routed through ThemesAspect, which supplies the themed color.
  private int getTextColor()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    ThemesAspect localThemesAspect = ThemesAspect.aspectOf();
    Object[] arrayOfObject = { this, this, localJoinPoint };
    return localThemesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new UniversalListHeaderItemView$AjcClosure1(arrayOfObject), localJoinPoint);
  }
  
  /**
   * Raw read of the stored color, used when ThemesAspect proceeds through the closure.
   */
  static final int textColor_aroundBody0(UniversalListHeaderItemView paramView, UniversalListHeaderItemView paramTarget, JoinPoint paramJoinPoint)
  {
    return paramTarget.textColor;
  }
  
  protected PatchedTextView getTextView()
  {
    return this.textView;
  }
  
  /**
   * Raw read of the stored drawable, reached the same way through
   * UniversalListHeaderItemView$AjcClosure3.
   */
  static final Drawable backgroundBarDrawable_aroundBody2(UniversalListHeaderItemView paramView, UniversalListHeaderItemView paramTarget, JoinPoint paramJoinPoint)
  {
    return paramTarget.backgroundBarDrawable;
  }
  
  // Field read routed through ThemesAspect, which supplies the themed drawable.
  private Drawable getBackgroundBarDrawable()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
    ThemesAspect localThemesAspect = ThemesAspect.aspectOf();
    Object[] arrayOfObject = { this, this, localJoinPoint };
    return localThemesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new UniversalListHeaderItemView$AjcClosure3(arrayOfObject), localJoinPoint);
  }
  
  public UniversalListHeaderItemView(Context paramContext)
  {
    super(paramContext);
  }
  
  public UniversalListHeaderItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public UniversalListHeaderItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * Called during construction, before the layout is inflated, so it must not touch child views.
   */
  protected void onInit()
  {
    // Sets gravity on the RelativeLayout itself, which works before any children exist.
    setGravity(Gravity.CENTER_VERTICAL);
  }
  
  /**
   * A null item is ignored. Otherwise the view takes the item's id, shows its text parsed as HTML
   * when isHtml is true, and keeps the item as its tag for getTag.
   */
  public void setData(UniversalListItem paramUniversalListItem)
  {
    if (paramUniversalListItem != null)
    {
      setId(paramUniversalListItem.getId());
      getTextView().setText(paramUniversalListItem.isHtml() ? HtmlHelper.fromHtml(paramUniversalListItem.getText()) : paramUniversalListItem.getText());
      setTag(paramUniversalListItem);
    }
  }
  
  protected void onInitViews()
  {
    getTextView().setTextColor(getTextColor());
    // Replaces any background set earlier with the themed bar drawable.
    Compatibility.setBackgroundForView(this, getBackgroundBarDrawable());
  }
  
  @Override
  public void setDividerEnabled(boolean paramBoolean) {}
  
  /**
   * Overrides the themed color. onInitViews runs only on the first onFinishInflate, so a color set
   * after build or inflation stays; a call before then finds textView not yet assigned by
   * onViewChanged.
   */
  public void setTextColor(int paramInt)
  {
    getTextView().setTextColor(paramInt);
  }
}
