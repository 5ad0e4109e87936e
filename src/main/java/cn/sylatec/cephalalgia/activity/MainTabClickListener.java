/*
 * Tab bar click handler keyed on the clicked view's id. Tapping the tab whose id equals
 * currentTabId only refreshes the user info. Any other tab switches the fragment, refreshes the
 * user info and shows a styled toast with that tab's name.
 */
package cn.sylatec.cephalalgia.activity;

import android.support.v4.a.HttpUtils;
import android.view.View;

import cn.sylatec.cephalalgia.R;

final class MainTabClickListener
  implements View.OnClickListener
{
  private MainActivity2 activity;

  MainTabClickListener(MainActivity2 activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.activity.currentTabId == paramView.getId()){
      this.activity.refreshUserInfo();
    }else{
      this.activity.switchFragment(paramView);
      this.activity.refreshUserInfo();
      // Only menu_01 to menu_05 have toasts; any other id switches without one.
      switch (paramView.getId()){
        case R.id.menu_01:{
          HttpUtils.showStyledToast(this.activity, this.activity.getString(R.string.tab_keshi));
          break;	
        }
        case R.id.menu_02:{
          HttpUtils.showStyledToast(this.activity, this.activity.getString(R.string.tab_wenxian));
          break;	
        }
        case R.id.menu_03:{
          HttpUtils.showStyledToast(this.activity, this.activity.getString(R.string.tab_zhishi));
          break;	
        }
        case R.id.menu_04:{
          HttpUtils.showStyledToast(this.activity, this.activity.getString(R.string.tab_xueyuan));
          break;	
        }   
        case R.id.menu_05:{
          HttpUtils.showStyledToast(this.activity, this.activity.getString(R.string.tab_wo));
          break;	
        }    
      }
    }
    
  }
}
