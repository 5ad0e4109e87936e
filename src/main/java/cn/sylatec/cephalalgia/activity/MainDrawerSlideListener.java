/*
 * As the drawer slides, shifts the action bar icon by -20 times the offset minus its left edge: a
 * left edge of 16 and an offset of 0.5 give -26. This only happens on Honeycomb or later, where
 * setTranslationX exists.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class MainDrawerSlideListener extends DrawerLayout.SimpleDrawerListener
{
  private MainActivity2 activity;

  MainDrawerSlideListener(MainActivity2 activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDrawerSlide(View paramView, float paramFloat)
  {
    super.onDrawerSlide(paramView, paramFloat);
    int i = this.activity.actionBarIcon.getLeft();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      this.activity.actionBarIcon.setTranslationX(-20.0F * paramFloat - i);
  }
}
